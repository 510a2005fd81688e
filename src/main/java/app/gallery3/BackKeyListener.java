/*
 * Key listener for ImageAdapter's popup dialog that hands the adapter's popupView, popupDialog and
 * fullImageView to ImageAdapter.revealPopup with false when back is pressed.
 */
package app.gallery3;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final ImageAdapter owner;

    public BackKeyListener(ImageAdapter imageAdapter) {
        this.owner = imageAdapter;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        boolean handled = false;
        ImageAdapter imageAdapter = this.owner;
        // Back closes the popup and consumes the key. Other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // revealPopup is static, so the adapter's current popup fields are read at key time,
            // not when the listener was built.
            ImageAdapter.revealPopup(imageAdapter.popupView, false, imageAdapter.popupDialog, imageAdapter.fullImageView);
            handled = true;
            return true;
        }
        imageAdapter.getClass();
        return handled;
    }
}
