package app.callbacks;

import android.view.View;

import app.dialog.BottomDialog;

/**
 * Dismisses the dialog it was built with, whatever view was clicked.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final BottomDialog dialog;
    public DismissClickListener(BottomDialog bottomDialog) {
        this.dialog = bottomDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
