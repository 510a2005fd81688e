/*
 * Dismisses a dialog on click, first recording true under the isDialogShown key in the given
 * SharedPreferences.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final SharedPreferences prefs;
    public final Dialog dialog;

    public DialogDismissListener(SharedPreferences prefs, Dialog dialog) {
        this.prefs = prefs;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean("isDialogShown", true);
        // apply commits in memory and writes to disk in the background, so the dismiss below does
        // not wait for the write.
        ed.apply();
        dialog.dismiss();
    }
}
