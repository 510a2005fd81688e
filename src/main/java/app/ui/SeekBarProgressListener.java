/*
 * Rebuilds the current sticker of MainActivity's shared erase sticker view from its trimmed PNG on
 * disk each time the seek bar moves, so every adjustment starts from the saved source image and
 * does not stack on the previous value. The adjusted bitmap is stored in the activity's
 * erasedBitmap and wrapped in an EditableSticker that copies the name and colour settings of the
 * current sticker. That sticker is swapped in with replaceSticker, followed by invalidate. The
 * start and stop tracking callbacks do nothing.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.SeekBar;

import app.runner.TaskRunnable;
import app.sticker.EditableSticker;
import app.sticker.StickerItem;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;

import java.io.File;

/**
 * Applies an erase-screen sticker adjustment as the seek bar moves. Mode 0 sets alpha, and any
 * other mode sets brightness. holder.target must be an ActivityTask.
 */
public final class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {

    public final int mode;

    /**
     * The target is reached through this holder on every event, not cached, so each change acts on
     * whichever ActivityTask the holder points to at that moment.
     */
    public final TaskRunnable holder;

    public SeekBarProgressListener(TaskRunnable taskRunnable, int i) {
        this.mode = i;
        this.holder = taskRunnable;
    }

    private final void onAlphaStartTrackingTouch(SeekBar seekBar) {
    }

    private final void onAlphaStopTrackingTouch(SeekBar seekBar) {
    }

    private final void onBrightnessStartTrackingTouch(SeekBar seekBar) {
    }

    private final void onBrightnessStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (this.mode) {
            case 0:
                // Progress 0 is ignored in the alpha mode: no bitmap is rebuilt and no toast is
                // shown.
                if (i != 0) {
                    try {
                        StickerView stickerView = MainActivity.eraseStickerView;
                        // Before the erase view exists the event does nothing, silently.
                        if (stickerView != null) {
                            StickerItem currentSticker = stickerView.getCurrentSticker();
                            TaskRunnable taskRunnable = this.holder;
                            // With no sticker selected, the user gets the pleaselpiconimage toast
                            // instead of an edit.
                            if (currentSticker != null) {
                                // Source path is <filesDir>/erasedphototrim/<sticker name>.png, so
                                // a sticker named s1 reads erasedphototrim/s1.png.
                                Bitmap decodeFile = BitmapFactory.decodeFile(new File(((ActivityTask) taskRunnable.target).mainActivity.getFilesDir().getAbsolutePath() + "/erasedphototrim/" + currentSticker.name + ".png").getAbsolutePath());
                                MainActivity mainActivity = ((ActivityTask) taskRunnable.target).mainActivity;
                                // brightness 0 is the default of a sticker never brightened
                                if (currentSticker.brightness != 0) {
                                    decodeFile = mainActivity.adjustBrightness(decodeFile, currentSticker.brightness);
                                }
                                // Alpha is applied after brightness, so the stored brightness
                                // survives an alpha change. The progress value goes to
                                // setBitmapAlpha unchanged.
                                mainActivity.erasedBitmap = mainActivity.setBitmapAlpha(decodeFile, i);
                                // The current sticker is read again from the same view to copy its
                                // settings; the new sticker is marked edited and records the
                                // slider value as its alpha.
                                StickerItem currentSticker2 = MainActivity.eraseStickerView.getCurrentSticker();
                                EditableSticker editableSticker = new EditableSticker(((ActivityTask) taskRunnable.target).mainActivity.erasedBitmap);
                                editableSticker.name = currentSticker2.name;
                                editableSticker.edited = true;
                                editableSticker.saturation = currentSticker2.saturation;
                                editableSticker.contrast = currentSticker2.contrast;
                                editableSticker.hue = currentSticker2.hue;
                                editableSticker.brightness = currentSticker2.brightness;
                                editableSticker.alpha = i;
                                // replaceSticker swaps out the sticker currently selected in the
                                // view, and invalidate makes the view redraw with the new bitmap.
                                MainActivity.eraseStickerView.replaceSticker(editableSticker);
                                MainActivity.eraseStickerView.invalidate();
                                return;
                            }
                            MainActivity mainActivity2 = ((ActivityTask) taskRunnable.target).mainActivity;
                            mainActivity2.showToast(mainActivity2.getResources().getString(R.string.pleaselpiconimage));
                        }
                    } catch (OutOfMemoryError e) {
                        Log.e("error", e.getMessage());
                    } catch (Exception e2) {
                        Log.e("error", e2.getMessage());
                    }
                }
                break;
            // Brightness mode has no zero check, so progress 0 is applied like any other value.
            default:
                try {
                    StickerView stickerView2 = MainActivity.eraseStickerView;
                    if (stickerView2 != null) {
                        StickerItem currentSticker3 = stickerView2.getCurrentSticker();
                        TaskRunnable taskRunnable2 = this.holder;
                        if (currentSticker3 != null) {
                            // Brightness is applied to the freshly decoded file, so a new value
                            // replaces the old one. For example, moving from 40 to 20 gives
                            // brightness 20, not 60.
                            Bitmap adjustBrightness = ((ActivityTask) taskRunnable2.target).mainActivity.adjustBrightness(BitmapFactory.decodeFile(new File(((ActivityTask) taskRunnable2.target).mainActivity.getFilesDir().getAbsolutePath() + "/erasedphototrim/" + currentSticker3.name + ".png").getAbsolutePath()), i);
                            ((ActivityTask) taskRunnable2.target).mainActivity.erasedBitmap = adjustBrightness;
                            StickerItem currentSticker4 = MainActivity.eraseStickerView.getCurrentSticker();
                            EditableSticker editableSticker2 = new EditableSticker(((ActivityTask) taskRunnable2.target).mainActivity.erasedBitmap);
                            editableSticker2.name = currentSticker4.name;
                            editableSticker2.saturation = currentSticker4.saturation;
                            editableSticker2.contrast = currentSticker4.contrast;
                            editableSticker2.hue = currentSticker4.hue;
                            editableSticker2.brightness = i;
                            editableSticker2.edited = true;
                            // Alpha is carried over only as the stored field; this branch does not
                            // call setBitmapAlpha on the new bitmap.
                            editableSticker2.alpha = currentSticker4.alpha;
                            MainActivity.eraseStickerView.replaceSticker(editableSticker2);
                            MainActivity.eraseStickerView.invalidate();
                            return;
                        }
                        MainActivity mainActivity3 = ((ActivityTask) taskRunnable2.target).mainActivity;
                        mainActivity3.showToast(mainActivity3.getResources().getString(R.string.pleaselpiconimage));
                    }
                    return;
                } catch (OutOfMemoryError e3) {
                    e3.printStackTrace();
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
        }
    }
}
