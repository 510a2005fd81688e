/*
 * Closes the bottom sheet given at construction whenever the view this listener is attached to is
 * clicked.
 */
package app.callbacks;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public DismissClickListener(BottomSheetDialog bottomDialog) {
        this.dialog = bottomDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
