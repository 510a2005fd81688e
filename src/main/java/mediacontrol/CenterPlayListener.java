/*
 * Click listener for the centre play button that hides the controller's overlays and then starts
 * the attached video view.
 */
package mediacontrol;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.universalvideoview.UniversalMediaController;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.universalvideoview.UniversalVideoView;

/** The big play button in the middle of the video: hides the overlays and starts playback. */
public final class CenterPlayListener implements View.OnClickListener {
    public final UniversalMediaController controller;

    public CenterPlayListener(UniversalMediaController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        UniversalMediaController c = this.controller;
        // The overlays are hidden even when no player is attached, so the button goes away either
        // way.
        UniversalMediaController.hideOverlays(c);
        if (c.mediaPlayer != null) {
            ((UniversalVideoView) c.mediaPlayer).start();
            // This runs after start so that the play/pause icon shows the new playing state.
            c.updatePlayButton();
        }
    }
}
