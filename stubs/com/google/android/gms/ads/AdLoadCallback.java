// Stand-in for Google Mobile Ads' AdLoadCallback: the outcome of a full-screen ad load. In this
// build every load ends in onAdFailedToLoad with a no-fill LoadAdError.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
