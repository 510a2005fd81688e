/*
 * Closes the bottom sheet dialog it was built with whenever the view is clicked, and does nothing
 * else.
 */
package app.editor.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
public final class DismissClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public DismissClickListener(BottomSheetDialog bottomDialog) {
        this.dialog = bottomDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
