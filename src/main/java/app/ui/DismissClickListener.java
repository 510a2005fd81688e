package app.ui;

import android.view.View;

import app.dialogs.BottomDialog;

/**
 * Closes the given sheet on any click. It is attached to the close header of the watermark sheet.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final BottomDialog dialog;

    public DismissClickListener(BottomDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
