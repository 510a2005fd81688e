/*
 * Click listener that hides the arrange screen's hint layout with GONE, so it no longer takes
 * space; the same step ends ActionClickListener's default case for the gallery.
 */
package app.gallery3;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.ArrangePhotosActivity;

public final class HideViewClickListener implements View.OnClickListener {
    public final ArrangePhotosActivity activity;

    public HideViewClickListener(ArrangePhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.hintLayout.setVisibility(View.GONE);
    }
}
