/*
 * Click handler that sets the isDialogShown boolean in the given preferences and closes the
 * dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Stores the "isDialogShown" flag in the given preferences, then dismisses the dialog.
 */
public final class ShownDialogClickListener implements View.OnClickListener {
    public final SharedPreferences prefs;
    public final Dialog dialog;
    public ShownDialogClickListener(SharedPreferences prefs, Dialog dialog) {
        this.prefs = prefs;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isDialogShown", true);
        // apply commits in memory at once and writes to disk in the background, so the dismiss
        // does not wait on storage.
        editor.apply();
        dialog.dismiss();
    }
}
