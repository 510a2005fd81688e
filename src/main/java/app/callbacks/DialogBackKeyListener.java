package app.callbacks;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Cancels the dialog when the back key is released and always consumes the key event.
 * Every kind behaves the same.
 */
public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    public final int kind;

    public DialogBackKeyListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Acting only on an uncanceled release means one back press cancels the dialog once.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP
                && !event.isCanceled()) {
            dialog.cancel();
        }
        // Always true, so every key is consumed, back key down included, and the dialog's default
        // key handling never sees it.
        return true;
    }
}
