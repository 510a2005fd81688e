/*
 * Wraps one lazily created ProgressDialog that the user can't cancel: showProgressDialog makes it
 * on first use and shows it, setDialogText changes its message, and dismissProgressDialog hides
 * it, with the last two doing nothing before the first show.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import android.app.ProgressDialog;
import android.content.Context;

/** A modal "please wait" dialog with a changeable message. */
public class ProgressBuilder {
    private final Context context;
    private ProgressDialog dialog;

    public ProgressBuilder(Context context) {
        this.context = context;
    }

    public void showProgressDialog() {
        // The dialog is made once and reused, so a later show keeps the last message set.
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            // Back presses and outside taps can't close it, so only dismissProgressDialog does.
            dialog.setCancelable(false);
        }
        dialog.show();
    }

    public void setDialogText(String text) {
        if (dialog != null) {
            dialog.setMessage(text);
        }
    }

    public void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
