/*
 * Closes a dialog after storing true under isDialogShown in the given SharedPreferences, so other
 * code can check the flag later.
 */
package app.photoframe;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

public final class DismissAndRememberListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SharedPreferences preferences;

    public DismissAndRememberListener(SharedPreferences sharedPreferences, Dialog dialog) {
        this.preferences = sharedPreferences;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putBoolean("isDialogShown", true);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        edit.apply();
        this.dialog.dismiss();
    }
}
