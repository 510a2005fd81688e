/*
 * Click listener that closes the dialog it was given, whatever view was tapped.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
