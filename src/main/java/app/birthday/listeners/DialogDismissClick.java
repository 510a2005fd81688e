/*
 * Dismisses the given dialog on click.
 */
package app.birthday.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClick implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissClick(Dialog dialogObject) {
        dialog = dialogObject;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
