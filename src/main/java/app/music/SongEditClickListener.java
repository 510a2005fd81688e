/*
 * Click handler that first pauses the song editor's playback if it is running and then saves the
 * current selection. An exception from either step is printed by the inner catch, and the outer
 * catch logs anything thrown outside it.
 */
package app.music;

import android.util.Log;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;

public final class SongEditClickListener implements View.OnClickListener {
    public final SongEditActivity activity;

    public SongEditClickListener(SongEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            SongEditActivity activity = this.activity;

            try {
                if (activity.isPlaying) {
                    // Pausing first means the selection is saved with the player stopped.
                    activity.pausePlayback();
                }

                activity.saveSelection();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            Log.e("ContentValues", "An error occurred", e);
        }
    }
}
