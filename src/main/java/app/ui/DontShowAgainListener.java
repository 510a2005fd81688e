/*
 * Click handler that stores isDialogShown = true in the given preferences and then dismisses the
 * dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

public final class DontShowAgainListener implements View.OnClickListener {
    public final SharedPreferences prefs;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean("isDialogShown", true);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the dismiss that follows does not wait on storage.
        edit.apply();
        this.dialog.dismiss();
    }

    public DontShowAgainListener(SharedPreferences sharedPreferences, Dialog dialog) {
        this.prefs = sharedPreferences;
        this.dialog = dialog;
    }
}
