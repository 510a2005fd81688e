/*
 * Click handler for the song editor. While it is playing, the handler moves playback five seconds
 * forward but never past the play end. When it is stopped, the handler instead focuses the end
 * marker and starts a marker touch on it.
 */
package app.music;

import android.util.Log;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;

public final class SeekForwardClickListener implements View.OnClickListener {
    public final SongEditActivity activity;

    public SeekForwardClickListener(SongEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SongEditActivity activity = this.activity;
       try {
           if (activity.isPlaying) {
               int currentPosition = activity.mediaPlayer.getCurrentPosition() + 5000;
               int i = activity.playEndMillis;
               // The jump is clamped to playEndMillis: at 58000 ms with an end of 60000, the
               // target 63000 becomes 60000.
               if (currentPosition > i) {
                   currentPosition = i;
               }
               activity.mediaPlayer.seekTo(currentPosition);
           } else {
               activity.endMarker.requestFocus();
               activity.onMarkerTouchStart(activity.endMarker);
           }

       } catch (Exception e) {
           Log.e("ContentValues", "An error occurred", e);
       }
    }
}
