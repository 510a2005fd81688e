// Left out of the build: the Google Mobile Ads mediation role (AbstractAdViewAdapter interstitial listener, type 5) that R8 merged into AdEventDispatcher,
// and the type-6 branches that serve only BgSearchedActivity (from another version; nothing starts it).
// Moved unchanged from src/main/java/app/callbacks/AdEventDispatcher.java; only AdMob adapter code created or called it.
package app.callbacks;

import android.os.RemoteException;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.fn;
import com.google.android.gms.internal.ads.no0;
import o8.a0_2;
import v7.i;
import x7.j_2;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.BgSearchedActivity;

final class AdEventDispatcher {
    /**
     * This constructor always sets type 5, so only the case-5 branches ever run, and target must
     * be the listener passed here.
     */
    public AdEventDispatcher(AbstractAdViewAdapter abstractAdViewAdapter, j_2 mediationListener) {
        this.type = 5;
        this.target = mediationListener;
    }
    // onAdDismissedFullScreenContent (a):
    void a() { switch (this.type) {
            case 5:
                no0 listener = (no0) ((j_2) this.target);
                listener.getClass();
                a0_2.d("#008 Must be called on the main UI thread.");
                i.d("Adapter called onAdClosed.");
                try {
                    // keeps the RemoteException catch legal
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((fn) listener.b).c();
                    return;
                } catch (RemoteException e) {
                    i.k("#007 Could not call remote method.", e);
                    return;
                }
    } }
    // onAdShowedFullScreenContent (e):
    void e() { switch (this.type) {
            case 5:
                no0 listener = (no0) ((j_2) this.target);
                listener.getClass();
                a0_2.d("#008 Must be called on the main UI thread.");
                i.d("Adapter called onAdOpened.");
                try {
                    // keeps the RemoteException catch legal
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((fn) listener.b).r();
                    return;
                } catch (RemoteException e) {
                    i.k("#007 Could not call remote method.", e);
                    return;
                }
    } }
    // BgSearchedActivity (another version, started by nothing) branches of onAdDismissedFullScreenContent (a) and onAdFailedToShowFullScreenContent (c):
    void bgSearched() { switch (this.type) {
            case 6:
                AppOpenAdManager.isShowingAd = false;
                SplashScreenActivity.adCount++;
                SplashScreenActivity.countDownTimer.start();
                int selectedIndex = BgSearchedActivity.selectedIndex;
                BgSearchedActivity bgSearchedActivity = (BgSearchedActivity) this.target;
                bgSearchedActivity.loadInterstitialAd();
                bgSearchedActivity.continueAfterAd();
                return;
    } }
    void bgSearchedFailed() { switch (this.type) {
            case 6:
                SplashScreenActivity.adCount++;
                SplashScreenActivity.countDownTimer.start();
                int selectedIndex = BgSearchedActivity.selectedIndex;
                BgSearchedActivity bgSearchedActivity = (BgSearchedActivity) this.target;
                bgSearchedActivity.loadInterstitialAd();
                bgSearchedActivity.continueAfterAd();
                return;
    } }
}

// Also left out (second wave): the branches for GifAdOwnerB / GifAdHolderB, the second watermark path of Gifs_editpage; nothing creates them (Gifs_editpage wires only CloseClickListener).
// Moved unchanged from src/main/java/app/callbacks/AdEventDispatcher.java.
import app.animation.GifAdHolderB;
            case 18:
                AppOpenAdManager.isShowingAd = false;
                ((GifAdHolderB) this.target).owner.activity.rewardedAd = null;
                return;
            case 18:
                GifAdHolderB gifAdHolderB = (GifAdHolderB) this.target;
                gifAdHolderB.owner.activity.rewardedAd = null;
                return;
