/*
 * Turns a back-key release in the popup dialog into the owning grid's hide animation, which
 * receives the dialog and popup views.
 */
package app.gallery2;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final PhotoGridController owner;

    public BackKeyListener(PhotoGridController photoGridController) {
        this.owner = photoGridController;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        if (i != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Back-key down events are consumed too, so the dialog never handles back itself.
        if (keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return true;
        }
        PhotoGridController.animateReveal(this.owner, this.owner.popupView, false, this.owner.popupDialog, this.owner.popupImage);
        return true;
    }
}
