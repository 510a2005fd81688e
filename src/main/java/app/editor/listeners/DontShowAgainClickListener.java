/*
 * On click, stores true under "isDialogShown" in the given preferences and then dismisses the
 * dialog; apply() saves asynchronously, so the dialog closes without waiting for the write.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

public final class DontShowAgainClickListener implements View.OnClickListener {
    public final SharedPreferences prefs;
    public final Dialog dialog;

    public DontShowAgainClickListener(SharedPreferences prefs, Dialog dialog) {
        this.prefs = prefs;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("isDialogShown", true);
        editor.apply();
        this.dialog.dismiss();
    }
}
