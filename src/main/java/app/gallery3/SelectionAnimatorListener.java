/*
 * Finishes a tapped photo's animated flight into the selected strip: when the animation ends, the
 * flying ImageView leaves the root, the path joins the strip adapter's list, the strip scrolls to
 * the new last item and the count label shows the total.
 */
package app.gallery3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.GalleryActivity;

import java.util.ArrayList;

/**
 * Ends the flight of a tapped photo: the flying copy is removed and the photo joins the selected
 * strip, whose count label is updated.
 */
public final class SelectionAnimatorListener extends AnimatorListenerAdapter {
    public final GalleryPanel panel;
    public final FrameLayout root;
    public final ImageView imageView;
    public final String imagePath;

    public SelectionAnimatorListener(GalleryPanel panel, FrameLayout root, ImageView imageView, String imagePath) {
        this.panel = panel;
        this.root = root;
        this.imageView = imageView;
        this.imagePath = imagePath;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        root.removeView(imageView);
        // The path goes straight into the adapter's own list, so notifyDataSetChanged must follow
        // for the strip to show it.
        ArrayList selected = (ArrayList) panel.imageAdapter.items;
        selected.add(imagePath);
        panel.imageAdapter.notifyDataSetChanged();
        panel.horizontalList.scrollToPosition(selected.size() - 1);
        GalleryActivity activity = panel.activity;
        if (activity != null) {
            // The label is the selectimages text followed by the count; with three paths selected
            // it ends in 3.
            activity.selectedCountView.setText(activity.getResources().getString(R.string.selectimages) + selected.size());
        }
    }
}
