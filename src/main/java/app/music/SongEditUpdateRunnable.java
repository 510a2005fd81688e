/*
 * Posted task for the song editor, chosen by action code. Codes 0 and 2 show the progress dialog
 * unless the activity is finishing, and 1 redraws the display. Any other code refreshes the start
 * and end time fields from the current positions and posts timerRunnable again after 100 ms.
 */
package app.music;

import android.util.Log;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;

public final class SongEditUpdateRunnable implements Runnable {


    public final int action;
    public final SongEditActivity activity;

    public SongEditUpdateRunnable(SongEditActivity songEditActivity, int action) {

        this.action = action;
        this.activity = songEditActivity;
    }

    @Override
    public final void run() {

        SongEditActivity songEditActivity = this.activity;
        switch (this.action) {
            case 0:
                // Showing a dialog for an activity that is finishing can fail because its window
                // is going away, so the show is skipped then.
                if (songEditActivity.isFinishing()) {
                    return;
                }
                songEditActivity.progressDialog.show();
                return;

            case 1:
                songEditActivity.updateDisplay();
                return;
            case 2:
                if (songEditActivity.isFinishing()) {
                    return;
                }
                songEditActivity.progressDialog.show();
                return;
            default:
                try {
                    // A field is rewritten only when its position differs from the last value
                    // shown and the user is not editing it, so typing is not overwritten; setting
                    // a lastDisplayed value to -1 forces the next rewrite.
                    if (songEditActivity.startPos != songEditActivity.lastDisplayedStartPos && !songEditActivity.startText.hasFocus()) {
                        songEditActivity.startText.setText(songEditActivity.formatTime(songEditActivity.startPos));
                        songEditActivity.lastDisplayedStartPos = songEditActivity.startPos;
                    }
                    if (songEditActivity.endPos != songEditActivity.lastDisplayedEndPos && !songEditActivity.endText.hasFocus()) {
                        songEditActivity.endText.setText(songEditActivity.formatTime(songEditActivity.endPos));
                        songEditActivity.lastDisplayedEndPos = songEditActivity.endPos;
                    }
                    // Posting timerRunnable again keeps the refresh running every 100 ms; an
                    // exception above skips this line, so the cycle stops there.
                    songEditActivity.handler.postDelayed(songEditActivity.timerRunnable, 100);
                    return;
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);

                    return;
                }
        }
    }
}
