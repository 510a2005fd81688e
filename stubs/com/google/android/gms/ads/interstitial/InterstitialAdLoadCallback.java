// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: in this build every load ends in
// onAdFailedToLoad (no fill).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
