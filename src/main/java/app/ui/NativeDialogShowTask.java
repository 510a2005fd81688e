/*
 * Runnable that, when run, casts the b field of the held owner to Dialog and shows it; kind does
 * not change the outcome.
 */
package app.ui;

import android.app.Dialog;

import com.google.android.gms.internal.ads.np;

public final class NativeDialogShowTask implements Runnable {
    public final np owner;
    public final int kind;

    public NativeDialogShowTask(np dialogHolder, int kind) {
        this.kind = kind;
        this.owner = dialogHolder;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((Dialog) owner.b).show();
                break;
            default:
                ((Dialog) owner.b).show();
                break;
        }
    }
}
