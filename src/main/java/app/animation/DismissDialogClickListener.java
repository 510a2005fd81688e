/*
 * Dismisses the given dialog on click; EditorAnimationListener uses it for the second button of
 * the add-text dialog.
 */
package app.animation;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
