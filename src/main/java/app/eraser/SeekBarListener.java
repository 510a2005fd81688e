/*
 * Handles the eraser screen's seek bars, with the mode given at construction choosing which
 * setting a bar drives. Mode 0 sets the brush size and the cursor circle's radius as the bar
 * moves, and mode 1 moves the cursor by a vertical offset as it moves. Any other mode acts only
 * when the finger lifts: it stores a color tolerance and, in edit modes 3 and 4, re-runs the
 * matching operation so the new tolerance shows at once. All state it changes lives on the
 * activity and its cursor view.
 */
package app.eraser;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.neweraser.AutoMainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.neweraser.BrushView;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AutoMainActivity activity;
    public final int mode;

    public SeekBarListener(AutoMainActivity autoMainActivity, int mode) {
        this.mode = mode;
        this.activity = autoMainActivity;
    }

    private final void applyProgress(SeekBar seekBar, int progress, boolean fromUser) {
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
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int mode = this.mode;
        if (mode == 0) {
            try {
                AutoMainActivity autoMainActivity = this.activity;
                // Brush size never drops below 20: progress 0 gives 20, and progress 30 gives 50,
                // which is a circle radius of 25.
                float size = progress + 20.0f;
                autoMainActivity.brushSize = size;
                // The inner catch keeps brushSize set even if updating the cursor view fails.
                try {
                    BrushView brushView = autoMainActivity.cursorView;
                    brushView.circleRadius = size / 2.0f;
                    brushView.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception unused) {
            }
        } else if (mode == 1) {
            try {
                AutoMainActivity autoMainActivity2 = this.activity;
                autoMainActivity2.offsetValue = progress;
                try {
                    float offset = autoMainActivity2.offsetValue;
                    BrushView brushView2 = autoMainActivity2.cursorView;
                    // Shifting by the difference from the previous offset, not by the new value,
                    // keeps the center right across repeated moves: going from 10 to 40 moves
                    // centerY down by 30.
                    float delta = offset - brushView2.offsetY;
                    brushView2.centerY += delta;
                    brushView2.offsetY = offset;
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
        int mode = this.mode;
        if (mode != 0 && mode != 1) {
            AutoMainActivity autoMainActivity = this.activity;
            try {
                int editMode = autoMainActivity.editMode;
                if (editMode == 3 || editMode == 4) {
                    autoMainActivity.colorTolerance = seekBar.getProgress();
                    if (autoMainActivity.isTouchInside) {
                        int currentMode = autoMainActivity.editMode;
                        if (currentMode == 4) {
                            autoMainActivity.hasMoved = true;
                            autoMainActivity._Handler1();
                        } else if (currentMode == 3) {
                            Bitmap bitmap = autoMainActivity.editBitmap;
                            // The flood fill seeds from the color of the pixel at the stored touch
                            // start; a point outside the bitmap makes getPixel throw, and the
                            // outer catch swallows that.
                            autoMainActivity.floodFill(bitmap, bitmap.getPixel(autoMainActivity.touchStartX, autoMainActivity.touchStartY));
                        }
                    }
                }
            } catch (Exception unused) {
            }
        }
    }
}
