package app.gallery3;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.ui.ActionClickListener;

import app.gallery2.DialogShowListener;
import app.gallery2.DismissAnimatorListener;
import touch.TouchListener;

import java.util.ArrayList;

public final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final GalleryPanel owner;
    public Context context;
    public View popupView;
    public Dialog popupDialog;
    public ImageView fullImageView;

    /**
     * items is not kept; the adapter always reads its rows from owner.images.
     */
    public ImageAdapter(GalleryPanel owner, Context context, ArrayList items) {
        this.owner = owner;
        try {
            this.context = context;
            LayoutInflater.from(owner.activity);
            new SparseBooleanArray();
            new ArrayList();
            MyApplication.getInstance();

        } catch (Exception e) {
            Log.e("ContentValues", "An error occurred", e);
        }
    }

    /**
     * The radius is the view's diagonal, so the circle covers the whole view from any centre; a
     * 300 by 400 view gives 500. Hiding also attaches a DismissAnimatorListener holding the
     * dialog. Exceptions, such as createCircularReveal on a detached view, are logged.
     */
    public static void revealPopup(View rootView, boolean reveal, Dialog dialog, View viewLine) {
        try {
        View view = rootView.findViewById(R.id.rootview);
        int radius = (int) Math.hypot(view.getWidth(), view.getHeight());
        int cx = (int) (viewLine.getX() + viewLine.getWidth() / 2);
        int cy = (int) (viewLine.getY() + viewLine.getHeight() / 2);

        Animator animator;
        if (reveal) {
            animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0.0f, radius);
            view.setVisibility(View.VISIBLE);
            animator.setDuration(400L);
        } else {
            animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, radius, 0.0f);
            animator.addListener(new DismissAnimatorListener(dialog, view, 1));
            animator.setDuration(400L);
        }
        animator.start();
        }
        catch (Exception e) {
            Log.e("ContentValues", "An error occurred", e);
        }
    }

    /**
     * Each call inflates a new view and dialog and overwrites the three popup fields, so they
     * always refer to the most recent popup.
     */
    public final void showPopup(String imagePath) {
        try {
        this.popupView = View.inflate(this.context, R.layout.popupimage, null);
        this.popupDialog = new Dialog(this.context, R.style.MyAlertDialogStyle);
        this.popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.popupDialog.setContentView(this.popupView);
        this.fullImageView = this.popupDialog.findViewById(R.id.fullImageView);

            com.bumptech.glide.Glide.with(this.context).load("file://" + imagePath).placeholder(R.drawable.load_large1).into(this.fullImageView);
        this.popupDialog.setOnShowListener(new DialogShowListener(this, 1));
        this.popupDialog.setOnKeyListener(new BackKeyListener(this));
        Window window = this.popupDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        this.popupDialog.show();
    }
        catch (Exception e) {
        Log.e("ContentValues", "An error occurred", e);
    }
    }

    @Override
    public final int getItemCount() {
        // Throws if owner.images is null.
        return owner.images.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PreviewHolder previewHolder = (PreviewHolder) holder;
        com.bumptech.glide.RequestManager glide;
        try {

            glide = com.bumptech.glide.Glide.with(context);

            // getAdapterPosition can be -1 while the list is changing, and then get throws and the
            // exception is logged. That leaves the cell without an image or listeners.
            glide.load("file://" + (String) owner.images.get(previewHolder.getAdapterPosition())).placeholder(R.drawable.load_large1).into(previewHolder.imageView);
            previewHolder.imageView.setOnLongClickListener(new LongPressListener(this, previewHolder));
            previewHolder.imageView.setOnTouchListener(new TouchListener(this, 3));
            previewHolder.imageView.setOnClickListener(new ActionClickListener(this, 9, previewHolder));

        } catch (Exception e) {
            Log.e("ContentValues", "An error occurred", e);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.vid_grid_collage_row_multiple, parent, false);

        PreviewHolder holder = new PreviewHolder(view);
        holder.imageView = view.findViewById(R.id.imageView1);
        return holder;
    }
}
