package viewer;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Openads;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.creations.ImageViewPager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The viewer leaves only once the interstitial shown on back is closed (or fails to show), the
 * same steps the other screens take: count the ad, restart the countdown, preload the next one.
 */
public final class BackAdCallback extends FullScreenContentCallback {
    public final ImageViewPager activity;

    public BackAdCallback(ImageViewPager activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Openads.adShown = false;
        SplashScreenActivity.adCount++;
        SplashScreenActivity.countDownTimer.start();
        activity.loadInterstitialAd();
        activity.navigateBack();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        SplashScreenActivity.adCount++;
        SplashScreenActivity.countDownTimer.start();
        activity.loadInterstitialAd();
        activity.navigateBack();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        SplashScreenActivity.interstitialAd = null;
    }
}
