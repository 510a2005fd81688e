/*
 * Click listener that restarts the song edit screen's playback from the activity's startPos,
 * logging any exception instead of letting it escape the click.
 */
package app.music;

import android.util.Log;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;

public final class SongEditClickListener2 implements View.OnClickListener {
    public final SongEditActivity activity;

    public SongEditClickListener2(SongEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            SongEditActivity activity = this.activity;
            // startPos is read at click time, so the latest value set on the activity is used.
            activity.startPlayback(activity.startPos);
        } catch (Exception e) {
            Log.e("ContentValues", "An error occurred", e);
        }
    }
}
