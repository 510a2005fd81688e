/*
 * Posted task that finishes loading a sound file into the song editor, which it reads as the
 * ImportTask's target. The one-argument constructor selects action 2. That action binds the loaded
 * SoundFile to the waveform view, resets positions and scroll state, selects the whole track,
 * redraws and, if playOnLoad is set, starts playback. Actions 0 and 1 only log a fatal-error line.
 */
package app.music;

import android.util.Log;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.WaveformView;

import java.io.Serializable;

import app.gallery2.ImportTask;

public final class WaveformLoadRunnable implements Runnable {


    public final int action;
    public final ImportTask loader;

    public WaveformLoadRunnable(ImportTask task) {

        this.action = 2;
        this.loader = task;
    }

    public WaveformLoadRunnable(ImportTask task, Serializable serializable, int action) {

        this.action = action;
        this.loader = task;
    }

    @Override
    public final void run() {

        ImportTask task = this.loader;

        switch (this.action) {
            case 0:
                SongEditActivity activity = (SongEditActivity) task.target;
                new Exception();
                Log.i("Ringdroid", "handleFatalError");

                return;
            case 1:

                ((SongEditActivity) task.target).getResources().getText(R.string.read_error);

                Log.i("Ringdroid", "handleFatalError");
                return;
            default:
                SongEditActivity songEditActivity = (SongEditActivity) task.target;

                try {
                    songEditActivity.waveformView.setSoundFile(songEditActivity.soundFile);

                    songEditActivity.waveformView.applyDensity(songEditActivity.displayDensity);
                    WaveformView waveformView = songEditActivity.waveformView;
                    // maxPos takes the length stored for the current zoom level and is the upper
                    // bound for endPos below.
                    songEditActivity.maxPos = waveformView.zoomLevelLengths[waveformView.zoomLevel];
                    // -1 never matches a real position, so the next timer refresh rewrites both
                    // time fields.
                    songEditActivity.lastDisplayedStartPos = -1;
                    songEditActivity.lastDisplayedEndPos = -1;
                    songEditActivity.touchDragging = false;
                    songEditActivity.scrollOffset = 0;
                    songEditActivity.scrollOffsetGoal = 0;
                    songEditActivity.scrollVelocity = 0;
                    try {

                        // Start goes to 0 seconds and end to maxPos, selecting the whole track; if
                        // the conversion throws, both keep their earlier values and the clamp
                        // below still holds endPos within maxPos.
                        songEditActivity.startPos = waveformView.secondsToPixels(0.0d);
                        songEditActivity.endPos = songEditActivity.maxPos;

                    } catch (Exception e) {
                        Log.e("ContentValues", "An error occurred", e);

                    }

                    int endPos = songEditActivity.endPos;
                    int maxPos = songEditActivity.maxPos;
                    if (endPos > maxPos) {
                        songEditActivity.endPos = maxPos;
                    }
                    songEditActivity.updateDisplay();
                    // If playOnLoad is set, playback starts at the new start position as soon as
                    // loading ends.
                    if (songEditActivity.playOnLoad) {
                        songEditActivity.startPlayback(songEditActivity.startPos);
                    }
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);

                }
                return;
        }
    }
}
