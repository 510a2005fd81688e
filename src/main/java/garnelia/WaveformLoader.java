/*
 * Runnable for an ImportTask whose target is a GarneLiaActivity; the constructor used fixes the
 * mode. Mode 1 gives the loaded sound file and screen density to the waveform view and resets
 * scroll and drag state. It then selects the first 15 seconds, or less if the track is shorter,
 * redraws, and when playOnLoad is set starts playback a second later. Mode 0 only looks up a
 * string on the activity and changes no state.
 */
package garnelia;

import android.os.Handler;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.GarneLiaActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.WaveformView;

import app.callbacks.DelayedTask;
import app.gallery2.ImportTask;

public final class WaveformLoader implements Runnable {
    public final int mode;
    public final ImportTask owner;

    public WaveformLoader(ImportTask importTask, String errorMessage) {
        this.mode = 0;
        this.owner = importTask;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                GarneLiaActivity garneLiaActivity = (GarneLiaActivity) this.owner.target;
                garneLiaActivity.getString(R.string.unex);
                new Exception();
                garneLiaActivity.getClass();
                return;
            default:
                GarneLiaActivity garneLiaActivity2 = (GarneLiaActivity) this.owner.target;
                garneLiaActivity2.waveformView.setSoundFile(garneLiaActivity2.soundFile);
                garneLiaActivity2.waveformView.applyDensity(garneLiaActivity2.displayDensity);
                WaveformView waveformView = garneLiaActivity2.waveformView;
                // Waveform length in pixels at the current zoom level; it caps endPos below.
                garneLiaActivity2.maxPos = waveformView.zoomLevelLengths[waveformView.zoomLevel];
                // -1 matches no pixel position, so these cached values cannot equal the new
                // startPos or endPos.
                garneLiaActivity2.lastDisplayedStartPos = -1;
                garneLiaActivity2.lastDisplayedEndPos = -1;
                garneLiaActivity2.touchDragging = false;
                garneLiaActivity2.scrollOffset = 0;
                garneLiaActivity2.scrollOffsetGoal = 0;
                garneLiaActivity2.scrollVelocity = 0;
                garneLiaActivity2.startPos = waveformView.secondsToPixels(0.0);
                garneLiaActivity2.endPos = garneLiaActivity2.waveformView.secondsToPixels(15.0);
                int endPos = garneLiaActivity2.endPos;
                int maxPos = garneLiaActivity2.maxPos;
                // Example: for a 10-second track, secondsToPixels(15.0) lies beyond maxPos, so the
                // end marker is pulled back to the track's end.
                if (endPos > maxPos) {
                    garneLiaActivity2.endPos = maxPos;
                }
                garneLiaActivity2.updateDisplay();
                if (garneLiaActivity2.playOnLoad) {
                    int startPos = garneLiaActivity2.startPos;
                    synchronized (garneLiaActivity2) {
                        // DelayedTask receives the start position captured now and runs 1000 ms
                        // later on the looper of the thread that created this Handler.
                        new Handler().postDelayed(new DelayedTask(startPos, 4, garneLiaActivity2), 1000L);
                    }
                    return;
                }
                return;
        }
    }

    public WaveformLoader(ImportTask importTask) {
        this.mode = 1;
        this.owner = importTask;
    }
}
