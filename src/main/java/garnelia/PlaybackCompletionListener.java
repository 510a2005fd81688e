/*
 * Completion handler that pauses playback in the owning screen when a MediaPlayer reaches its end;
 * kind decides which activity type owner is cast to before pausePlayback is called.
 */
package garnelia;

import android.media.MediaPlayer;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.GarneLiaActivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Kinds 0 and 1 need a GarneLiaActivity owner, and any other kind needs a SongEditActivity. A
 * mismatch fails the cast.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    /**
     * Held as AppCompatActivity so one listener class can serve both screen types.
     */
    public final AppCompatActivity owner;

    public PlaybackCompletionListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.owner = activity;
    }

    @Override
    public final synchronized void onCompletion(MediaPlayer mediaPlayer) {
        // Kinds 0 and 1 take the same path. The cast runs on each completion, not in the
        // constructor, so a wrong owner only fails once playback ends.
        switch (this.kind) {
            case 0:
                GarneLiaActivity garneLiaActivity = (GarneLiaActivity) this.owner;
                garneLiaActivity.pausePlayback();
                return;
            case 1:
                GarneLiaActivity garneLiaActivity2 = (GarneLiaActivity) this.owner;
                garneLiaActivity2.pausePlayback();
                return;
            default:
                SongEditActivity songEditActivity = (SongEditActivity) this.owner;
                songEditActivity.pausePlayback();
                return;
        }
    }
}
