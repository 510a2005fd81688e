/*
 * Serves two callbacks for SplashScreenActivity. A loaded native ad goes into thirdAdSlot. A
 * finished billing setup triggers an asynchronous query for subscription purchases, whose results
 * go to a MultiCallback built with this listener and mode 27.
 */
package app.ui;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.ads.nativead.NativeAd;

import app.callbacks.MultiCallback;

// Function: third ad slot callback and billing setup callback that queries purchases
public final class SplashConsentListener implements NativeAd.OnNativeAdLoadedListener, BillingClientStateListener {

    public final SplashScreenActivity activity;

    public SplashConsentListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    // Handles third ad slot loading
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdHolder thirdAdSlot = this.activity.thirdAdSlot;
        thirdAdSlot.nativeAd = nativeAd;
        thirdAdSlot.loaded = true;
    }

    // Queries the purchases once the billing connection is set up successfully
    @Override
    public void onBillingSetupFinished(BillingResult formError) {
        // Response code 0 means the setup succeeded. On any other code, no purchases are queried.
        if (formError.getResponseCode() == 0) {
            BillingClient billingClient = this.activity.billingClient;
            MultiCallback multiCallback = new MultiCallback(this, 27);
            billingClient.getClass();
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), multiCallback);
        }
    }

    /**
     * A lost billing connection is ignored here, so this listener starts no reconnect or query.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }
}
