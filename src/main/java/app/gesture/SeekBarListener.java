/*
 * Applies seek bar values to eraserView, picking the setting by mode: offset in mode 0, radius in
 * mode 1 and threshold in any other mode. Each branch first checks eraserView for null, so moving
 * a bar before the view exists does nothing.
 */
package app.gesture;

import android.widget.SeekBar;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.erasing.EraserActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final EraserActivity activity;
    public final int mode;

    public SeekBarListener(EraserActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (this.mode) {
            case 0: {
                EraserActivity activity = this.activity;
                if (activity.eraserView != null) {
                    // Progress is shifted by 150, so 150 gives offset 0, 0 gives -150 and 300
                    // gives 150.
                    activity.eraserView.setOffset(i - 150);
                    activity.eraserView.invalidate();
                }
                return;
            }
            case 1: {
                EraserActivity activity = this.activity;
                if (activity.eraserView != null) {
                    // Adding 2 keeps the radius at 2 or more for any non-negative progress;
                    // progress 0 gives 2.
                    activity.eraserView.setRadius(i + 2);
                    activity.eraserView.invalidate();
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            default: {
                if (this.activity.eraserView != null) {
                    // The threshold is set only when the drag ends, not on every change, as
                    // progress plus 10; progress 40 gives 50.
                    this.activity.eraserView.setThreshold(seekBar.getProgress() + 10);
                    return;
                }
                return;
            }
        }
    }
}
