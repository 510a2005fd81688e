package app.photoframe;

import android.view.View;

/**
 * Only closes the given dialog; nothing is saved or launched.
 */
public final class DismissClickListener2 implements View.OnClickListener {
    public final r9.f_2 dialog;

    public DismissClickListener2(r9.f_2 bottomDialog) {
        this.dialog = bottomDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
