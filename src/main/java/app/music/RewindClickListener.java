/*
 * Rewind button handler for SongEditActivity. While playing, it moves the MediaPlayer back five
 * seconds, clamped to the trimmed start; while stopped, it works on the start marker instead.
 */
package app.music;

import android.util.Log;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;

public final class RewindClickListener implements View.OnClickListener {

    public final SongEditActivity songEditActivity;

    public RewindClickListener(SongEditActivity songEditActivity) {
        this.songEditActivity = songEditActivity;
    }

    @Override
    public void onClick(View view) {
        SongEditActivity songEditActivity = this.songEditActivity;
        try {
            if (songEditActivity.isPlaying) {
                // Step back five seconds, but not before the play start position
                int currentPosition = songEditActivity.mediaPlayer.getCurrentPosition() - 5000;
                // Example: at 7000 ms with playStartMillis 4000, 7000 - 5000 = 2000 is below 4000,
                // so playback seeks to 4000.
                int startPosition = songEditActivity.playStartMillis;
                if (currentPosition < startPosition) {
                    currentPosition = startPosition;
                }
                songEditActivity.mediaPlayer.seekTo(currentPosition);
            } else {
                // When not playing, the start marker gets focus and the same touch-start handler
                // used for a drag is called on it.
                songEditActivity.startMarker.requestFocus();
                songEditActivity.onMarkerTouchStart(songEditActivity.startMarker);
            }
        }
        catch (Exception e2) {
            // Any failure is logged under the ContentValues tag and the click is dropped.
            Log.e("ContentValues", "An error occurred", e2);
        }
    }
}
