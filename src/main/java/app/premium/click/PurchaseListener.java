/*
 * Turns Play Billing callbacks into work on the premium page activity. Purchase updates and
 * purchase query results both pass every purchase to handlePurchase. Query results then post a
 * PurchaseMessageRunnable to the UI thread to toast the outcome. A successful acknowledgement sets
 * e_2.e to true and closes the activity.
 */
package app.premium.click;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;

import java.util.List;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

public final class PurchaseListener implements PurchasesUpdatedListener, PurchasesResponseListener, AcknowledgePurchaseResponseListener {
    public final PremiumPageActivity activity;

    public PurchaseListener(PremiumPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchasesUpdated(BillingResult iVar, List list) {
        int i = PremiumPageActivity.DEFAULT_INT;
        PremiumPageActivity activity = this.activity;
        // Any exception thrown while handling stops the loop and is dropped, so later purchases in
        // the list go unhandled and nothing is logged.
        try {
            int responseCode = iVar.getResponseCode();
            // Code 0 is the OK response; an OK result with a null list does nothing and is not
            // logged.
            if (responseCode == 0 && list != null) {
                for (Purchase purchase : (List<Purchase>) list) {
                    activity.handlePurchase(purchase);
                }
            } else if (responseCode != 1) {
                // 1 means the user cancelled, which is not logged
                Log.w("PurchasesUpdatedListener", "Error: " + iVar.getDebugMessage());
            }
        } catch (Exception e) {}
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult iVar) {
        int i = PremiumPageActivity.DEFAULT_INT;
        Activity activity = this.activity;
        if (iVar.getResponseCode() == 0) {
            Log.d("Acknowledged", "Successfully acknowledged product");
            // The flag is set before finish, so it already holds when the activity closes; a
            // failed acknowledgement leaves both the flag and the activity untouched.
            com.bumptech.glide.e_2.e = true;
            activity.finish();
        } else {
            Log.w("Acknowledged", "Failed to acknowledge product: " + iVar.getDebugMessage());
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult iVar, List list) {
        int i = PremiumPageActivity.DEFAULT_INT;
        PremiumPageActivity activity = this.activity;
        PurchaseMessageRunnable messageRunnable;
        // Maps the result to a toast code: OK with at least one purchase gives 0, OK with a null
        // or empty list gives 1, and any other response gives 2.
        if (iVar.getResponseCode() == 0) {
            if (list != null && !list.isEmpty()) {
                for (Purchase purchase : (List<Purchase>) list) {
                    activity.handlePurchase(purchase);
                }
                messageRunnable = new PurchaseMessageRunnable(activity, 0);
            } else {
                messageRunnable = new PurchaseMessageRunnable(activity, 1);
            }
        } else {
            messageRunnable = new PurchaseMessageRunnable(activity, 2);
        }
        // Posted through runOnUiThread so the toast is shown on the main thread whatever thread
        // delivers this callback.
        activity.runOnUiThread(messageRunnable);
    }
}
