package app.ui;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;
import com.google.android.gms.ads.nativead.NativeAd;

// Function: ad loading callback - stores the loaded native ad in the first or fifth ad slot
public final class AdLoadListener implements NativeAd.OnNativeAdLoadedListener {

    public final int mode;
    public final SplashScreenActivity activity;

    public AdLoadListener(SplashScreenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Handles ad loading completion by type/mode
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        switch (this.mode) {
            case 0:
                NativeAdHolder firstAdSlot = this.activity.firstAdSlot;
                firstAdSlot.nativeAd = nativeAd;
                firstAdSlot.loaded = true;
                return;

            default:
                NativeAdHolder fifthAdSlot = this.activity.fifthAdSlot;
                fifthAdSlot.nativeAd = nativeAd;
                fifthAdSlot.loaded = true;
                return;
        }
    }
}
