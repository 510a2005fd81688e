/*
 * Click listener whose only job is to dismiss the bottom sheet it was given. RewardAdClickListener
 * attaches it to the sheet's close text.
 */
package app.photoframe;

import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public DismissClickListener2(com.google.android.material.bottomsheet.BottomSheetDialog bottomDialog) {
        this.dialog = bottomDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
