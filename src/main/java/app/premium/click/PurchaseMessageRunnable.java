/*
 * Shows a short toast on the premium page reporting a purchase restore, with the message picked by
 * the code that PurchaseListener passes in.
 */
package app.premium.click;

import android.widget.Toast;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;

public final class PurchaseMessageRunnable implements Runnable {
    /**
     * Set once in the constructor; only 0 and 1 have their own messages.
     */
    public final int resultCode;
    public final PremiumPageActivity activity;

    /**
     * The activity serves both as the toast context and for the string lookup.
     */
    public PurchaseMessageRunnable(PremiumPageActivity activity, int i) {
        this.resultCode = i;
        this.activity = activity;
    }

    // 0: purchase restored, 1: nothing to restore, anything else: failure
    @Override
    public final void run() {
        PremiumPageActivity activity = this.activity;
        // Each branch shows one string resource and returns; for example a failed query passes 2,
        // which falls to the default and shows the failedtopurchase message.
        switch (this.resultCode) {
            case 0:
                int i = PremiumPageActivity.DEFAULT_INT;
                Toast.makeText(activity, activity.getResources().getString(R.string.purchaserestored), Toast.LENGTH_SHORT).show();
                return;
            case 1:
                int i2 = PremiumPageActivity.DEFAULT_INT;
                Toast.makeText(activity, activity.getResources().getString(R.string.nopurchasetorestore), Toast.LENGTH_SHORT).show();
                return;
            default:
                int defaultInt = PremiumPageActivity.DEFAULT_INT;
                Toast.makeText(activity, activity.getResources().getString(R.string.failedtopurchase), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
