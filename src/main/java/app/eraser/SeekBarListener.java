package app.eraser;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.neweraser.AutoMainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.neweraser.BrushView;

/**
 * The mode picks what the bar controls: 0 brush size, 1 brush offset, any other value the colour
 * tolerance, which is applied only on release.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AutoMainActivity activity;
    public final int mode;

    public SeekBarListener(AutoMainActivity autoMainActivity, int i) {
        this.mode = i;
        this.activity = autoMainActivity;
    }

    private final void applyProgress(SeekBar seekBar, int i, boolean z) {
    }

    private final void clearBar(SeekBar seekBar) {
    }

    private final void refreshBar(SeekBar seekBar) {
    }

    private final void resetBar(SeekBar seekBar) {
    }

    private final void syncBar(SeekBar seekBar) {
    }

    private final void updateBar(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        int i2 = this.mode;
        if (i2 == 0) {
            try {
                AutoMainActivity autoMainActivity = this.activity;
                // The size is progress plus 20 and the circle radius half of that: progress 0
                // gives 20 and radius 10, progress 30 gives 50 and radius 25.
                float f = i + 20.0f;
                autoMainActivity.brushSize = f;
                try {
                    BrushView brushView = autoMainActivity.cursorView;
                    brushView.circleRadius = f / 2.0f;
                    brushView.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception unused) {
            }
        } else if (i2 == 1) {
            try {
                AutoMainActivity autoMainActivity2 = this.activity;
                autoMainActivity2.offsetValue = i;
                try {
                    float f2 = autoMainActivity2.offsetValue;
                    BrushView brushView2 = autoMainActivity2.cursorView;
                    // centerY moves by the change in offset rather than being set outright: going
                    // from 10 to 25 moves it by 15. offsetY then keeps 25 for the next change.
                    float f3 = f2 - brushView2.offsetY;
                    brushView2.centerY += f3;
                    brushView2.offsetY = f2;
                    brushView2.invalidate();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception unused2) {
            }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int i = this.mode;
        // Tolerance is read when the drag ends, so the selection runs once per drag rather than on
        // every step.
        if (i != 0 && i != 1) {
            AutoMainActivity autoMainActivity = this.activity;
            try {
                int i2 = autoMainActivity.editMode;
                // Only modes 3 and 4 use tolerance. With a touch inside, mode 4 restarts the
                // delayed selection and mode 3 reruns the flood fill from the colour at the stored
                // touch start.
                if (i2 == 3 || i2 == 4) {
                    autoMainActivity.colorTolerance = seekBar.getProgress();
                    if (autoMainActivity.isTouchInside) {
                        int i3 = autoMainActivity.editMode;
                        if (i3 == 4) {
                            autoMainActivity.hasMoved = true;
                            autoMainActivity._Handler1();
                        } else if (i3 == 3) {
                            Bitmap bitmap = autoMainActivity.editBitmap;
                            autoMainActivity.floodFill(bitmap, bitmap.getPixel(autoMainActivity.touchStartX, autoMainActivity.touchStartY));
                        }
                    }
                }
            } catch (Exception unused) {
            }
        }
    }
}
