/*
 * Stores isDialogShown = true in the given preferences, then dismisses the dialog, so callers can
 * read the flag to skip showing it again.
 */
package app.animation;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

public final class DialogShownClickListener implements View.OnClickListener {
    public final SharedPreferences preferences;
    public final Dialog dialog;

    public DialogShownClickListener(SharedPreferences sharedPreferences, Dialog dialog) {
        this.preferences = sharedPreferences;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putBoolean("isDialogShown", true);
        // apply saves in the background, so the dismiss that follows does not wait for the disk
        // write.
        editor.apply();
        this.dialog.dismiss();
    }
}
