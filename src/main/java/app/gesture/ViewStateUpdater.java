/*
 * When run, sets a background resource and an enabled flag on one image view and writes a number
 * into its label.
 */
package app.gesture;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.erasing.EraserActivity;

public final class ViewStateUpdater implements Runnable {

    public final ImageView view;
    public final int backgroundRes;
    public final boolean enabled;
    public final TextView label;
    public final int value;

    /**
     * Arguments come in a different order from the fields: background resource, then the number
     * for the label, then the image view, the label and the enabled flag.
     */
    public ViewStateUpdater(int backgroundRes, int value, ImageView view, TextView label, boolean enabled) {
        this.view = view;
        this.backgroundRes = backgroundRes;
        this.enabled = enabled;
        this.label = label;
        this.value = value;
    }

    @Override
    public final void run() {
        Bitmap bitmap = EraserActivity.cutoutBitmap;
        View target = this.view;
        target.setBackgroundResource(this.backgroundRes);
        target.setEnabled(this.enabled);
        // String.valueOf turns the number into its decimal text, so 3 shows as "3".
        String str = String.valueOf(this.value);
        this.label.setText(str);
    }
}
