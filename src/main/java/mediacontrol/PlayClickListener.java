/*
 * Click listener for the play/pause button. It flips the attached video view between playing and
 * paused, then refreshes the icon and shows the controls again.
 */
package mediacontrol;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.universalvideoview.UniversalMediaController;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.universalvideoview.UniversalVideoView;

/** The controller's play/pause button: toggles playback and keeps the controls up a while. */
public final class PlayClickListener implements View.OnClickListener {
    public final UniversalMediaController controller;

    public PlayClickListener(UniversalMediaController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        UniversalMediaController c = this.controller;
        // With no player attached, the tap does nothing, and the controls are not shown either.
        if (c.mediaPlayer == null) {
            return;
        }
        UniversalVideoView player = (UniversalVideoView) c.mediaPlayer;
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        // The icon is updated after the toggle so that it matches the new state, and then the
        // controls get a fresh stay-up period.
        c.updatePlayButton();
        c.showControlsBriefly();
    }
}
