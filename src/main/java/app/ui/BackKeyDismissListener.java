/*
 * Dialog key listener that cancels the dialog when the back key (code 4) is released (action 1),
 * unless the event was canceled. Both modes run the same check.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public final int mode;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0:
                // Returning true for every key, ignored ones included, consumes it, so the
                // dialog's default key handling never runs.
                if (keyCode != 4 || keyEvent.getAction() != 1 || keyEvent.isCanceled()) {
                    return true;
                }
                dialogInterface.cancel();
                return true;
            default:
                if (keyCode != 4 || keyEvent.getAction() != 1 || keyEvent.isCanceled()) {
                    return true;
                }
                dialogInterface.cancel();
                return true;
        }
    }

    public BackKeyDismissListener(int mode) {
        this.mode = mode;
    }
}
