/*
 * Applies a seek bar's value to the sticker currently selected in Statusmaker_editpage's shared
 * stickerView. Each change reloads the sticker's source image from
 * files/erasedphototrim/<name>.png and runs it through the edit page's adjustment methods. It then
 * builds a new EditableSticker from the result, copies the other settings over and swaps it in
 * with replaceSticker. Mode 0 drives alpha through applyFifthSetting; any other mode drives
 * brightness through applyFourthSetting. The edit page is reached through the TaskRunnable's
 * target, which must be a MultiTask whose own target is the Statusmaker_editpage.
 */
package app.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.SeekBar;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;

import app.music.MultiTask;
import app.sticker.EditableSticker;
import app.sticker.StickerItem;
import app.tasks.TaskRunnable;

import java.io.File;

public final class StickerAdjustListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * 0 selects the alpha bar; any other value selects the brightness bar.
     */
    public final int mode;
    /**
     * Its target is cast to MultiTask and that one's target to Statusmaker_editpage; any other
     * pairing throws ClassCastException, which onProgressChanged catches and prints.
     */
    public final TaskRunnable task;

    public StickerAdjustListener(TaskRunnable taskRunnable, int i) {
        this.mode = i;
        this.task = taskRunnable;
    }

    private final void onStartTrackingFirst(SeekBar seekBar) {}

    private final void onStopTrackingFirst(SeekBar seekBar) {}

    private final void onStartTrackingSecond(SeekBar seekBar) {}

    private final void onStopTrackingSecond(SeekBar seekBar) {}

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int selected = this.mode;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int selected = this.mode;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0:
                // Progress 0 is ignored on the alpha bar, so the sticker keeps its last non-zero
                // alpha when the bar is dragged to the start.
                if (progress != 0) {
                    try {
                        StickerView stickerView = Statusmaker_editpage.stickerView;
                        // No sticker view yet means there is nothing to edit, so it returns
                        // without a message.
                        if (stickerView == null) {
                            return;
                        }
                        StickerItem currentSticker = stickerView.getCurrentSticker();
                        if (currentSticker == null) {
                            // With nothing selected, the page shows the pleaselpiconimage message
                            // instead of editing.
                            Statusmaker_editpage page = (Statusmaker_editpage) ((MultiTask) this.task.target).target;
                            page.showMessage(page.getResources().getString(R.string.pleaselpiconimage));
                            return;
                        }
                        Statusmaker_editpage page = (Statusmaker_editpage) ((MultiTask) this.task.target).target;
                        // Always starting from the saved source image makes each change replace
                        // the previous one rather than stack on it; moving from 80 to 60 applies
                        // 60 to the original, not 60 on top of 80.
                        String path = page.getFilesDir().getAbsolutePath() + "/erasedphototrim/"
                                + currentSticker.name + ".png";
                        Bitmap bitmap = BitmapFactory.decodeFile(new File(path).getAbsolutePath());
                        // brightness 0 is the default of a sticker never brightened (50 is neutral)
                        if (currentSticker.brightness != 0) {
                            bitmap = page.applyFourthSetting(bitmap, currentSticker.brightness);
                        }
                        // Brightness is re-applied first so the alpha step works on the brightened
                        // pixels; contrast, saturation and hue are only copied as values below and
                        // are not applied to these pixels.
                        page.adjustedBitmap = page.applyFifthSetting(bitmap, progress);
                        // Rebuild the selected sticker from the adjusted image, keeping its other settings
                        StickerItem selectedSticker = Statusmaker_editpage.stickerView.getCurrentSticker();
                        EditableSticker sticker = new EditableSticker(page.adjustedBitmap);
                        sticker.name = selectedSticker.name;
                        sticker.edited = true;
                        sticker.contrast = selectedSticker.contrast;
                        sticker.saturation = selectedSticker.saturation;
                        sticker.hue = selectedSticker.hue;
                        sticker.brightness = selectedSticker.brightness;
                        // The stored alpha is the bar value itself; progress 120 stores alpha 120.
                        sticker.alpha = progress;
                        Statusmaker_editpage.stickerView.replaceSticker(sticker);
                        Statusmaker_editpage.stickerView.invalidate();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            default:
                // Brightness bar: runs on every progress value, including 0.
                try {
                    StickerView stickerView = Statusmaker_editpage.stickerView;
                    if (stickerView == null) {
                        return;
                    }
                    StickerItem currentSticker = stickerView.getCurrentSticker();
                    if (currentSticker == null) {
                        Statusmaker_editpage page = (Statusmaker_editpage) ((MultiTask) this.task.target).target;
                        page.showMessage(page.getResources().getString(R.string.pleaselpiconimage));
                        return;
                    }
                    Statusmaker_editpage page = (Statusmaker_editpage) ((MultiTask) this.task.target).target;
                    String path = page.getFilesDir().getAbsolutePath() + "/erasedphototrim/"
                            + currentSticker.name + ".png";
                    Bitmap bitmap = BitmapFactory.decodeFile(new File(path).getAbsolutePath());
                    // Only brightness is applied to this bitmap; alpha is not re-applied here and
                    // is just copied onto the new sticker below.
                    page.adjustedBitmap = page.applyFourthSetting(bitmap, progress);
                    // Rebuild the selected sticker from the adjusted image, keeping its other settings
                    StickerItem selectedSticker = Statusmaker_editpage.stickerView.getCurrentSticker();
                    EditableSticker sticker = new EditableSticker(page.adjustedBitmap);
                    sticker.name = selectedSticker.name;
                    sticker.contrast = selectedSticker.contrast;
                    sticker.saturation = selectedSticker.saturation;
                    sticker.hue = selectedSticker.hue;
                    // The bar value becomes the stored brightness, which the alpha bar re-applies
                    // whenever it is non-zero.
                    sticker.brightness = progress;
                    sticker.edited = true;
                    sticker.alpha = selectedSticker.alpha;
                    Statusmaker_editpage.stickerView.replaceSticker(sticker);
                    Statusmaker_editpage.stickerView.invalidate();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
