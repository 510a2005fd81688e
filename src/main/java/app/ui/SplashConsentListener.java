package app.ui;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;
import com.google.android.gms.internal.ads.uo;

import app.ads.NativeAdLoadListener;
import app.billing.BillingConnection;
import app.billing.SetupListener;
import app.callbacks.MultiCallback;
import app.events.Event;

// Function: third ad slot callback and billing setup callback that queries purchases
public final class SplashConsentListener implements NativeAdLoadListener, SetupListener {

    public final SplashScreenActivity activity;

    public SplashConsentListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    // Handles third ad slot loading
    @Override
    public void onNativeAdLoaded(uo nativeAd) {
        NativeAdHolder thirdAdSlot = this.activity.thirdAdSlot;
        thirdAdSlot.nativeAd = nativeAd;
        thirdAdSlot.loaded = true;
    }

    // Queries the purchases once the billing connection is set up successfully
    @Override
    public void onFormResult(Event formError) {
        if (formError.code == 0) {
            BillingConnection billingClient = this.activity.billingClient;
            MultiCallback multiCallback = new MultiCallback(this, 27);
            billingClient.getClass();
            billingClient.queryPurchases(multiCallback);
        }
    }
}
