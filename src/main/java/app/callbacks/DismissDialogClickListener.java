/*
 * Click listener that dismisses the bottom sheet dialog passed to its constructor, ignoring which
 * view sent the click.
 */
package app.callbacks;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public DismissDialogClickListener(BottomSheetDialog bottomsheetdialog) {
        this.dialog = bottomsheetdialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
