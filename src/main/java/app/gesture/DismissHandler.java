/*
 * Decides what happens when a dialog closes: leave the screen if work is still marked as running,
 * otherwise set up the eraser.
 */
package app.gesture;

import android.content.DialogInterface;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.erasing.EraserActivity;

public final class DismissHandler implements DialogInterface.OnDismissListener {

    public final EraserActivity activity;

    public DismissHandler(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        EraserActivity activity = this.activity;
        if (activity.isProcessing) {
            String msg = activity.getResources().getString(R.string.imer);
            activity.showToast(msg);
            activity.finish();
        } else {
            try {
                // An OutOfMemoryError from initEraser is caught and logged like any exception, so
                // the dismiss does not take down the activity.
                EraserActivity.initEraser(activity);
            } catch (OutOfMemoryError | Exception e) {
                e.printStackTrace();
            }
        }
    }
}
