/*
 * Links the seek bar to the player through the controller. Starting a drag pins the controls and
 * pauses the progress loop, moves by the user seek, and ending the drag restores the normal
 * timeout and restarts the loop.
 */
package mediacontrol;

import android.widget.SeekBar;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.universalvideoview.UniversalMediaController;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.universalvideoview.UniversalVideoView;

/**
 * The controller's seek bar (0..1000). While dragging, the controls stay up and the progress
 * updates stop; a user move seeks the player to the same fraction of the duration.
 */
public final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final UniversalMediaController controller;

    public SeekListener(UniversalMediaController controller) {
        this.controller = controller;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        UniversalMediaController c = this.controller;
        // At 3600000 ms, or one hour, the controls stay up for the whole drag. Removing message 2
        // stops FrameHandler from moving the bar under the finger.
        c.showControls(3600000);
        c.dragging = true;
        c.messageHandler.removeMessages(2);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        UniversalMediaController c = this.controller;
        // Progress set from code arrives with fromUser false and must not seek.
        if (!fromUser || c.mediaPlayer == null) {
            return;
        }
        // The multiplication is done in long so that duration times progress cannot overflow. For
        // example, a 90000 ms video at progress 250 seeks to 22500 ms.
        int position = (int) ((long) c.mediaPlayer.getDuration() * progress / 1000L);
        ((UniversalVideoView) c.mediaPlayer).seekTo(position);
        if (c.playedText != null) {
            c.playedText.setText(c.formatTime(position));
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        UniversalMediaController c = this.controller;
        c.dragging = false;
        c.updateProgress();
        c.updatePlayButton();
        c.showControlsBriefly();
        // This restarts the refresh loop that onStartTrackingTouch stopped. It comes after
        // dragging is cleared, because FrameHandler only reschedules when not dragging.
        c.messageHandler.sendEmptyMessage(2);
    }
}
