/*
 * Shows the shared selected-image list as thumbnails on the preview screen, each with a remove
 * button. While isExpanded is false, the count is padded with 20 extra positions. These report
 * view type 1 and are bound as invisible rows, leaving empty space after the real images. When
 * isExpanded is true, only the real images are counted. Removing an image deletes it from
 * MyApplication's list, tells the optional listener and rebinds every row.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.adapters;

import android.annotation.SuppressLint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.Birthday_Video_preview_activity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.data.ImageData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

public class SelectedImageAdapter1 extends RecyclerView.Adapter<SelectedImageAdapter1.Holder> {
    private DisplayMetrics displayMetrics;
    Birthday_Video_preview_activity activity;
    /**
     * Starts false, so a new adapter reports the 20 padding positions until a caller sets it to
     * true.
     */
    public boolean isExpanded = false;
    private MyApplication application;
    private LayoutInflater inflater;
    private OnItemClickListner<Object> clickListner;
    private RequestManager glide;

    public SelectedImageAdapter1(Birthday_Video_preview_activity activity) {
        this.activity = activity;
        application = MyApplication.getInstance();
        inflater = LayoutInflater.from(activity);
        glide = Glide.with(activity);
    }

    public ImageData getItem(int position) {
        ArrayList<ImageData> images = application.getSelectedImages();

        if (images.size() <= position)
            return new ImageData();

        return images.get(position);
    }

    @Override
    public int getItemCount() {
        ArrayList images = application.getSelectedImages();

        // when collapsed, 20 invisible placeholder items are appended
        if (isExpanded)
            return images.size();
        else
            return images.size() + 20;
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);

        int type = 0;
        ArrayList images = application.getSelectedImages();

        // Example: with 5 images and isExpanded false, the count is 25; positions 0 to 4 are type
        // 0 and 5 to 24 are type 1. When expanded, every position is type 0.
        if (isExpanded) {
            type = 0;
        } else {
            if (position >= images.size()) {
                type = 1;
            } else {
                type = 0;
            }
        }

        return type;
    }

    public void setOnItemClickListner(OnItemClickListner<Object> clickListner) {
        this.clickListner = clickListner;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        int type = getItemViewType(position);

        // Padding rows are only hidden: INVISIBLE, unlike GONE, still takes up room in the layout.
        if (type == 1) {
            holder.root.setVisibility(View.INVISIBLE);
        } else {
            int screenWidth, screenHeight;
            displayMetrics = activity.getResources().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.widthPixels;
            // The size is set from the display metrics on every bind, so a display 1080 pixels
            // wide gives a 540 by 540 thumbnail.
            holder.ivThumb.getLayoutParams().width = screenWidth / 2;
            holder.ivThumb.getLayoutParams().height = screenHeight / 2;
            holder.root.setVisibility(View.VISIBLE);
            final ImageData data = getItem(position);
            glide.load(data.imagePath).into(holder.ivThumb);
            holder.ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressLint("ShowToast")
                public void onClick(View v) {
                    application.getSelectedImages().indexOf(data);
                    application.removeSelectedImage(position);

                    if (clickListner != null) {
                        clickListner.onItemClick(v, data);
                    }

                    // A full refresh is used because the removal changes the count and moves the
                    // boundary between real rows and padding rows.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.videomaker_grid_selected_item1, parent, false);
        Holder holder = new Holder(root);
        int type = getItemViewType(viewType);

        if (type == 1) {
            root.setVisibility(View.INVISIBLE);
        } else {
            root.setVisibility(View.VISIBLE);
        }

        return holder;
    }

    public class Holder extends RecyclerView.ViewHolder {
        View root;
        private View clickableView;
        private ImageView ivThumb;
        private ImageView ivRemove;

        public Holder(View itemView) {
            super(itemView);
            root = itemView;
            ivThumb = (ImageView) itemView.findViewById(R.id.ivThumb);
            ivRemove = (ImageView) itemView.findViewById(R.id.ivRemove);
            clickableView = itemView.findViewById(R.id.clickableView);
        }

        /**
         * Forwards to the adapter's listener only when one has been set.
         */
        public void onItemClick(View clickedView, Object item) {
            if (clickListner != null) {
                clickListner.onItemClick(clickedView, item);
            }
        }
    }
}
