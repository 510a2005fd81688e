package app.animation;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
/**
 * Closes the given BottomSheetDialog on click and does nothing else.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public DismissClickListener(BottomSheetDialog bottomDialog) {
        this.dialog = bottomDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
