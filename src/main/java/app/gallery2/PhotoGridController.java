package app.gallery2;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.customgallery.PhotoSelectionActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.util.ArrayList;

/**
 * Holds one photo grid's settings from the constructor, its current scan thread, and the
 * full-screen preview dialog that is rebuilt on each preview.
 */
public final class PhotoGridController {
    public MultiViewAdapter adapter;
    public PhotoSelectionActivity activity;
    public Context context;
    public int columnCount;
    public String emptyMessage;
    public String folderName;
    public ImageScanThread loadTask;
    public String loadingMessage;
    public Dialog popupDialog;
    public ImageView popupImage;
    public View popupView;
    public String query;
    public PhotoSelectionCallback selectionCallback;
    public String sortOrder;
    public String mimeType;
    public boolean loading = false;

    public PhotoGridController(Context context, PhotoSelectionActivity photoSelectionActivity, RecyclerView recyclerView, PhotoSelectionCallback photoSelectionCallback, int columnCount, String emptyMessage, String loadingMessage, String sortOrder, String mimeType, String folderName) {
        try {
            this.context = context;
            this.activity = photoSelectionActivity;
            this.selectionCallback = photoSelectionCallback;
            this.columnCount = columnCount;
            this.emptyMessage = emptyMessage;
            this.loadingMessage = loadingMessage;
            this.sortOrder = sortOrder;
            this.mimeType = mimeType;
            this.folderName = folderName;
            // The adapter is attached here. If anything earlier throws, the exception is only
            // printed, so later fields and the adapter stay null.
            MultiViewAdapter multiViewAdapter = new MultiViewAdapter(this, photoSelectionActivity);
            this.adapter = multiViewAdapter;
            recyclerView.setAdapter(multiViewAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void animateReveal(PhotoGridController controller, View view, boolean expand, Dialog dialog, View anchor) {
        try {
            View rootView = view.findViewById(R.id.rootview);
            // The radius is the root view's diagonal, so a circle centred anywhere inside it
            // covers the whole view. For example, a 300×400 view gives 500.
            int radius = (int) Math.hypot(rootView.getWidth(), rootView.getHeight());
            // The centre is the anchor's midpoint, and the halving is integer division: a width of
            // 101 adds 50.
            int centerX = (int) (anchor.getX() + (anchor.getWidth() / 2));
            int centerY = (int) (anchor.getY() + (anchor.getHeight() / 2));
            Animator revealAnimator = expand ? ViewAnimationUtils.createCircularReveal(rootView, centerX, centerY, 0.0f, radius) : ViewAnimationUtils.createCircularReveal(rootView, centerX, centerY, radius, 0.0f);
            if (expand) {
                // 0 is View.VISIBLE. The root must be visible before the expanding reveal starts;
                // the collapsing branch hands the dialog and root to RevealAnimatorListener for
                // the end of the animation.
                rootView.setVisibility(0);
                revealAnimator.setDuration(400L);
            } else {
                revealAnimator.addListener(new RevealAnimatorListener(dialog, rootView, 0));
                revealAnimator.setDuration(400L);
            }
            revealAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showImagePopup(PhotoGridController controller, String path) {
        Context context = controller.context;
        try {
            // Each call inflates a new view and dialog and overwrites popupView, popupDialog and
            // popupImage.
            controller.popupView = View.inflate(context, R.layout.popupimage, null);
            controller.popupDialog = new Dialog(context, R.style.MyAlertDialogStyle);
            // no title bar
            controller.popupDialog.requestWindowFeature(1);
            // Android requires the window feature to be requested before content is set, so this
            // must follow requestWindowFeature.
            controller.popupDialog.setContentView(controller.popupView);
            controller.popupImage = (ImageView) controller.popupDialog.findViewById(R.id.fullImageView);
            ((RequestBuilder) Glide.with(context).load("file://" + path).k(R.drawable.load_large1)).into(controller.popupImage);
            controller.popupDialog.setOnShowListener(new PopupShowListener(controller, 0));
            controller.popupDialog.setOnKeyListener(new PopupKeyListener(controller));
            // Colour 0 is fully transparent, so only the inflated layout shows and not the
            // dialog's default frame.
            controller.popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            controller.popupDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startLoading(String query) {
        // The old thread is only flagged as cancelled, not interrupted or joined, so it may still
        // be running when the new one starts.
        ImageScanThread previousTask = this.loadTask;
        if (previousTask != null) {
            previousTask.cancelled = true;
        }
        this.loading = false;
        // The query is stored before the new thread is built and started.
        this.query = query;
        this.loadTask = new ImageScanThread(this);
        this.loadTask.helper.k();
        this.loadTask.helper.h(this.context.getResources().getString(R.string.loadingdata));
        this.loadTask.start();
        this.loading = true;
    }

    public static void loadThumbnail(String path, ImageView imageView) {
        try {
            q6.a_2 options = new q6.e_2();
            ArrayList imageList = PhotoSelectionActivity.imageList;
            options.j(150, 150);
            options.t(h6.n_2.d, new h6.g_2());
            options.d(a6.o_2.b);
            // Glide.with(imageView) ties the request to the view's lifecycle. into() on a recycled
            // grid cell replaces that cell's previous request.
            RequestManager requestManager = Glide.with(imageView);
            File file = new File(path);
            ((RequestBuilder) requestManager.as(Drawable.class).load(file).apply(options).k(R.drawable.load_large)).E(new ThumbnailRequestListener()).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
