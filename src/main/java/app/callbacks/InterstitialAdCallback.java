/*
 * Receives the result of an interstitial ad load and keeps SplashScreenActivity's shared static
 * interstitialAd field in step with it. A successful load stores the ad there and a failed load
 * sets the field to null. adType only selects a switch branch. Every branch for a given event
 * makes the same assignment, so the last load to finish, of whatever type, decides what the field
 * holds. Type 5 is the only one that logs the failure message.
 */
package app.callbacks;

import android.util.Log;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialAdCallback extends InterstitialAdLoadCallback {
    /**
     * Any int is accepted; values outside 0 to 7 take the default branches, which act like the
     * numbered ones.
     */
    public final int adType;

    public InterstitialAdCallback(int type) {
        this.adType = type;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (this.adType) {
            case 0:
            case 6:
                // Clearing on failure means that readers of the static field see null after a
                // failed load, even if an earlier load had stored an ad.
                SplashScreenActivity.interstitialAd = null;
                break;
            case 1:
                SplashScreenActivity.interstitialAd = null;
                break;
            case 2:
                SplashScreenActivity.interstitialAd = null;
                break;
            case 3:
                SplashScreenActivity.interstitialAd = null;
                break;
            case 4:
                SplashScreenActivity.interstitialAd = null;
                break;
            case 5:
                Log.e("ContentValues", "Interstitial Ad failed to load: " + adError.getMessage());
                SplashScreenActivity.interstitialAd = null;
                break;
            case 7:
                SplashScreenActivity.interstitialAd = null;
                break;
            default:
                SplashScreenActivity.interstitialAd = null;
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        switch (this.adType) {
            case 0:
                // The new ad replaces any ad already stored, whatever adType is.
                SplashScreenActivity.interstitialAd = ad;
                break;
            case 1:
                SplashScreenActivity.interstitialAd = ad;
                break;
            case 2:
                SplashScreenActivity.interstitialAd = ad;
                break;
            case 3:
                SplashScreenActivity.interstitialAd = ad;
                break;
            case 4:
                SplashScreenActivity.interstitialAd = ad;
                break;
            case 5:
                SplashScreenActivity.interstitialAd = ad;
                break;
            case 6:
                SplashScreenActivity.interstitialAd = ad;
                break;
            case 7:
                SplashScreenActivity.interstitialAd = ad;
                break;
            default:
                SplashScreenActivity.interstitialAd = ad;
                break;
        }
    }
}
