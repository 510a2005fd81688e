/*
 * Click handler that hides the loading view and the second hint layout on the given photo
 * selection screen.
 */
package app.gallery2;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.customgallery.PhotoSelectionActivity;

public final class HideBannerListener implements View.OnClickListener {
    public final PhotoSelectionActivity activity;

    public HideBannerListener(PhotoSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final PhotoSelectionActivity activity = this.activity;
        // Both views are hidden together, so a tap dismisses the loading view even if a load is
        // still running.
        activity.loadingLayout.setVisibility(View.GONE);
        activity.secondHintLayout.setVisibility(View.GONE);
    }
}
