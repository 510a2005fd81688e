/*
 * Click handler that hides the song editor's overlay by setting it to GONE, which also takes it
 * out of layout instead of only making it invisible.
 */
package app.music;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;

public final class HideViewClickListener implements View.OnClickListener {
    public final SongEditActivity activity;

    public HideViewClickListener(SongEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.overlayView.setVisibility(View.GONE);
    }
}
