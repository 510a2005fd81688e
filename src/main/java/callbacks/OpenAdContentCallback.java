package callbacks;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Openads;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback of the app-open ad shown by Openads: once the ad shows, the used ad is
 * dropped and the next one requested, so the next foreground start has a fresh ad.
 */
public final class OpenAdContentCallback extends FullScreenContentCallback {
    public final Openads openads;

    public OpenAdContentCallback(Openads openads) {
        this.openads = openads;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Openads openads = this.openads;
        openads.appOpenAd = null;
        openads.loadAd();
    }
}
