/*
 * Receives the result of an app-open ad load and hands the loaded ad to the object it was built
 * for, chosen by kind. Kind 0 stores the ad on an AppOpenAdManager. Any other kind stores it on a
 * SplashScreenActivity and sets that activity's isAdLoaded flag. On failure only kind 1 logs the
 * error message, and every other kind ignores it.
 */
package app.ui;

import android.util.Log;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    /**
     * Selects the target type: 0 means AppOpenAdManager and any other value means
     * SplashScreenActivity, so a mismatched target throws ClassCastException in onAdLoaded.
     */
    public final int kind;
    public final Object target;

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        switch (this.kind) {
            case 1:
                String tag = "ContentValues";
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("App Open Ad failed to load: ");
                stringBuilder.append(adError.getMessage());
                Log.e(tag, stringBuilder.toString());
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        switch (this.kind) {
            case 0:
                ((AppOpenAdManager) this.target).appOpenAd = appOpenAd;
                return;
            default:
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.target;
                splashScreenActivity.appOpenAd = appOpenAd;
                splashScreenActivity.isAdLoaded = true;
                return;
        }
    }

    public AdLoadCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
