/*
 * Handles a click on the eraser screen. Mode 0 hides eraseHintLayout1 but keeps its layout space.
 * Any other mode resets the image from a new background thread.
 */
package app.gesture;

import android.graphics.Bitmap;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.erasing.EraserActivity;

public final class EraserClickListener implements View.OnClickListener {

    public final int mode;
    public final EraserActivity activity;

    public EraserClickListener(EraserActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EraserActivity act = this.activity;
        int visibility;
        switch (this.mode) {
            case 0: {
                visibility = View.INVISIBLE;
                break;
            }
            default: {
                Bitmap bitmap = EraserActivity.cutoutBitmap;
                act.getClass();
                // A separate thread runs EraserUiUpdater mode 1, which posts the reset to the UI
                // thread and then sleeps for a second. Running it here keeps that sleep off the UI
                // thread.
                Thread uiThread = new Thread(new EraserUiUpdater(act, 1));
                uiThread.start();
                return;
            }
        }
        act.eraseHintLayout1.setVisibility(visibility);
    }
}
