package app.callbacks;

import android.view.View;

import app.dialogs.BottomDialog;

/**
 * Dismisses the bottom sheet it was built with on any click.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final BottomDialog dialog;

    public DismissDialogClickListener(BottomDialog bottomsheetdialog) {
        this.dialog = bottomsheetdialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
