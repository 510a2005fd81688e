package app.editor.listeners;

import android.view.View;

import app.dialog.BottomDialog;

/**
 * Any click on the attached view closes the one bottom dialog given here.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final BottomDialog dialog;

    public DismissClickListener(BottomDialog bottomDialog) {
        this.dialog = bottomDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
