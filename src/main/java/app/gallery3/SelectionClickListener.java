package app.gallery3;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.ImageSelectionActivity;

/**
 * Forwards every click to the activity's onSelectionClick and ignores which view was clicked, so
 * one instance can be shared by several views.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final ImageSelectionActivity activity;

    public SelectionClickListener(ImageSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSelectionClick();
    }
}
