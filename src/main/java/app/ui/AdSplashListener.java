package app.ui;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;
import com.google.android.gms.ads.nativead.NativeAd;

// Function: second ad slot loading callback - stores the loaded native ad
public final class AdSplashListener implements NativeAd.OnNativeAdLoadedListener {

    public final SplashScreenActivity activity;

    public AdSplashListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    // Handles second ad slot loading
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdHolder secondAdSlot = this.activity.secondAdSlot;
        secondAdSlot.nativeAd = nativeAd;
        secondAdSlot.loaded = true;
    }
}
