package app.animation;

import android.view.View;

import app.dialog.BottomDialog;

/**
 * Closes the given BottomDialog on click and does nothing else.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final BottomDialog dialog;

    public DismissClickListener(BottomDialog bottomDialog) {
        this.dialog = bottomDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
