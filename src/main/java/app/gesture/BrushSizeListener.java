/*
 * Writes the seek bar's progress into the static EraserActivity.defaultBrushSize, with a floor for
 * small values.
 */
package app.gesture;

import android.widget.SeekBar;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.erasing.EraserActivity;

public final class BrushSizeListener implements SeekBar.OnSeekBarChangeListener {

    public BrushSizeListener() {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        int defaultBrushSize;
        try {
            // Progress below 10 is replaced by 5, so progress 7 gives 5 and progress 10 gives 10.
            if (i >= 10) {
                defaultBrushSize = i;
            } else {
                defaultBrushSize = 5;
            }
            EraserActivity.defaultBrushSize = defaultBrushSize;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}
}
