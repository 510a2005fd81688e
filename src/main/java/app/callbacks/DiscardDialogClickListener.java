package app.callbacks;

import android.app.Dialog;
import android.view.View;

/**
 * The "no" button of a confirmation dialog (delete a creation, leave the editor without saving,
 * drop the arranged photos): it only closes the dialog. kind tells which dialog it belongs to.
 */
public final class DiscardDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DiscardDialogClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
