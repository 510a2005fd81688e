/*
 * Finishes a navigation after a full-screen interstitial closes or fails to show, so the screen
 * change waits for the ad. Both of those callbacks increase the shared
 * SplashScreenActivity.adCount, restart its countDownTimer, and load the next interstitial on the
 * calling activity. They then call that activity's own navigation method with the stored position.
 * Once the ad is on screen, the shared interstitial reference is cleared.
 */
package app.ui;

import android.widget.RelativeLayout;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.PhotoEditorActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sharing_act;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Navigation held back until the interstitial is dismissed (or fails to show). mode picks the target screen
 * and activity is cast to that screen's class, so the two must match or run throws
 * ClassCastException.
 */
public final class DeferredNavigation extends FullScreenContentCallback {

    public final AppCompatActivity activity;
    /**
     * position is passed unchanged to openFeature, goToHomeOrExit or openTool, whichever one mode
     * selects.
     */
    public final int position;

    // 0: LaunchPage, 1: Sharing_act, otherwise PhotoEditorActivity
    public final int mode;

    /**
     * Used for LaunchPage with mode 0 or Sharing_act with mode 1; any other mode sends the
     * callbacks to the PhotoEditorActivity branch. data becomes position.
     */
    public DeferredNavigation(AppCompatActivity activity, int data, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
        this.position = data;
    }

    /**
     * Fixes mode at 2, which falls to the default branch, so openTool on photoEditorActivity gets
     * position; fileName is not stored.
     */
    public DeferredNavigation(PhotoEditorActivity photoEditorActivity, int position, String fileName) {
        super();
        this.mode = 2;
        this.activity = photoEditorActivity;
        this.position = position;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int mode = this.mode;
        int position = this.position;
        AppCompatActivity activity = this.activity;
        switch (mode) {
            case 0:
                // AppOpenAdManager.adShowing is cleared only on this dismissal path.
                AppOpenAdManager.adShowing = false;
                int launchCount = SplashScreenActivity.adCount;
                // Example: adCount 3 becomes 4, and then the countDownTimer starts again.
                SplashScreenActivity.adCount = launchCount + 1;
                SplashScreenActivity.countDownTimer.start();
                String str = LaunchPage.jsonDataFilePath;
                LaunchPage launchPageDaily = (LaunchPage) activity;
                // A new interstitial is requested before navigating, because a shown interstitial
                // cannot be shown again; openFeature then receives the stored position.
                launchPageDaily.loadInterstitialAd();
                launchPageDaily.openFeature(position);
                return;
            case 1:
                AppOpenAdManager.adShowing = false;
                int sharingCount = SplashScreenActivity.adCount;
                SplashScreenActivity.adCount = sharingCount + 1;
                SplashScreenActivity.countDownTimer.start();
                Sharing_act sharing_act = (Sharing_act) activity;
                int defaultCode = Sharing_act.DEFAULT_CODE;
                sharing_act.loadInterstitialAd();
                // goToHomeOrExit receives the position given at construction.
                sharing_act.goToHomeOrExit(position);
                return;
            default:
                AppOpenAdManager.adShowing = false;
                int editorCount = SplashScreenActivity.adCount;
                SplashScreenActivity.adCount = editorCount + 1;
                SplashScreenActivity.countDownTimer.start();
                RelativeLayout rootLayout = PhotoEditorActivity.progressLayout;
                PhotoEditorActivity editorActivity = (PhotoEditorActivity) activity;
                editorActivity.loadInterstitialAd();
                // openTool runs last, after the next ad load has been requested.
                editorActivity.openTool(position);
                return;
        }
    }

    /**
     * Same steps as onAdDismissedFullScreenContent, except that AppOpenAdManager.adShowing is left as it is.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int mode = this.mode;
        int position = this.position;
        AppCompatActivity activity = this.activity;
        switch (mode) {
            case 0:
                int launchCount = SplashScreenActivity.adCount;
                SplashScreenActivity.adCount = launchCount + 1;
                // The timer also restarts on failure, and a failed show counts toward adCount just
                // as a dismissed one does.
                SplashScreenActivity.countDownTimer.start();
                String str = LaunchPage.jsonDataFilePath;
                LaunchPage dailyLaunchPage = (LaunchPage) activity;
                dailyLaunchPage.loadInterstitialAd();
                dailyLaunchPage.openFeature(position);
                return;
            case 1:
                int sharingCount = SplashScreenActivity.adCount;
                SplashScreenActivity.adCount = sharingCount + 1;
                SplashScreenActivity.countDownTimer.start();
                Sharing_act sharingAct = (Sharing_act) activity;
                int defaultCode = Sharing_act.DEFAULT_CODE;
                sharingAct.loadInterstitialAd();
                sharingAct.goToHomeOrExit(position);
                return;
            default:
                int editorCount = SplashScreenActivity.adCount;
                SplashScreenActivity.adCount = editorCount + 1;
                SplashScreenActivity.countDownTimer.start();
                RelativeLayout rootLayout = PhotoEditorActivity.progressLayout;
                PhotoEditorActivity editorActivity = (PhotoEditorActivity) activity;
                editorActivity.loadInterstitialAd();
                editorActivity.openTool(position);
                return;
        }
    }

    /**
     * Once the ad shows, every mode only drops the shared interstitial reference. No navigation
     * happens.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.mode) {
            case 0:
                SplashScreenActivity.interstitialAd = null;
                return;
            case 1:
                SplashScreenActivity.interstitialAd = null;
                return;
            default:
                // Mode 2 from the PhotoEditorActivity constructor lands in this default branch.
                SplashScreenActivity.interstitialAd = null;
                return;
        }
    }
}
