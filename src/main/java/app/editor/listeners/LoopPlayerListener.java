/*
 * Turns looping on for a media player once it is prepared. The mode picks between two branches
 * that do the same thing, so every instance behaves alike.
 */
package app.editor.listeners;

import android.media.MediaPlayer;

public final class LoopPlayerListener implements MediaPlayer.OnPreparedListener {
    public final int mode;

    public LoopPlayerListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.mode) {
            case 0:
                mediaPlayer.setLooping(true);
                return;
            default:
                mediaPlayer.setLooping(true);
                return;
        }
    }
}
