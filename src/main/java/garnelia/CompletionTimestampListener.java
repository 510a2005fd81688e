/*
 * Logs each MediaPlayer completion and records the wall-clock time in milliseconds into the shared
 * PlaybackClock.callbackTime.
 */
package garnelia;

import android.media.MediaPlayer;
import android.util.Log;

public final class CompletionTimestampListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final synchronized void onCompletion(MediaPlayer mediaPlayer) {
        Log.i("Ringdroid", "Got callback");
        PlaybackClock.callbackTime = System.currentTimeMillis();
    }
}
