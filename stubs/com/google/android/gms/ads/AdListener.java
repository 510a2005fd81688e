// Stand-in for Google Mobile Ads' AdListener: banner, native and legacy interstitial events. In
// this build only onAdFailedToLoad is ever called, with a no-fill LoadAdError.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
