/*
 * Runs one of three eraser screen updates, chosen by mode. Mode 0 puts eraserView back into mode 0
 * and redraws it. Mode 1 is a background step that posts mode 2 to the UI thread. Any other mode
 * restores eraserView's original bitmap and refreshes the undo and redo controls.
 */
package app.gesture;

import android.graphics.Bitmap;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.erasing.EraserActivity;

public final class EraserUiUpdater implements Runnable {

    public final EraserActivity activity;
    public final int mode;

    public EraserUiUpdater(EraserActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        EraserActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                activity.eraserView.setMODE(0);
                activity.eraserView.invalidate();
                return;
            }
            case 1: {
                Bitmap bitmap = EraserActivity.cutoutBitmap;
                activity.getClass();
                try {
                    activity.runOnUiThread(new EraserUiUpdater(activity, 2));
                    // The one-second sleep comes after the post and blocks only the thread running
                    // this step, not the UI thread that runs mode 2.
                    Thread.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                EraserView eraserView = activity.eraserView;
                eraserView.getClass();
                try {
                    eraserView.setImageBitmap(eraserView.originalBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Undo and redo are refreshed even if setting the bitmap threw, because that
                // failure is caught just above.
                activity.updateStatusOnUi(0, R.drawable.undo_erase, activity.undoButton, activity.undoText, false);
                activity.updateStatusOnUi(0, R.drawable.redo_erase, activity.redoButton, activity.redoText, false);
            }
        }
    }
}
