/*
 * Turns on looping for a MediaPlayer once it is prepared, so playback repeats from the start;
 * every variant value behaves the same.
 */
package app.editor.listeners;

import android.media.MediaPlayer;

public final class LoopPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int variant;

    public LoopPreparedListener(int i) {
        this.variant = i;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.variant) {
            case 0:
                mediaPlayer.setLooping(true);
                return;
            default:
                mediaPlayer.setLooping(true);
                return;
        }
    }
}
