/*
 * Runnable that, when run, casts the c field of the held owner to Dialog and shows it; both kind
 * branches do the same, so kind never changes the result.
 */
package app.ui;

import android.app.Dialog;

import com.google.android.gms.internal.ads.zr;

public final class AdDialogShowTask implements Runnable {
    public final zr owner;
    public final int kind;

    public AdDialogShowTask(zr dialogHolder, int kind) {
        this.kind = kind;
        this.owner = dialogHolder;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((Dialog) owner.c).show();
                break;
            default:
                ((Dialog) owner.c).show();
                break;
        }
    }
}
