package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.util.StringUtils;

/**
 * The splash's ad badge: a tap shows the native ad loaded for the splash in the ad placeholder and
 * reveals the ad container. Nothing happens while no ad has loaded.
 */
public final class AdLayoutClickListener implements View.OnClickListener {
    public final SplashScreenActivity activity;

    public AdLayoutClickListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SplashScreenActivity activity = this.activity;
        NativeAd nativeAd = SplashScreenActivity.nativeAd;
        if (nativeAd == null) {
            return;
        }
        try {
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, (ViewGroup) null);
            SplashScreenActivity.populateNativeAdView(activity, nativeAd, adView);
            activity.adFrame.removeAllViews();
            activity.adFrame.addView(adView);
            activity.adContainer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            StringUtils.logError(e, new StringBuilder("Error: "), "TAG");
        }
    }
}
