/*
 * Click handler that dismisses the bottom sheet it was built with; the watermark sheet puts it on
 * its close text.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public DismissClickListener(BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
