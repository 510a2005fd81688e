/*
 * Routes the full-screen ad lifecycle callbacks from the Google Mobile Ads SDK to one of many
 * screens or listeners, chosen by the integer type given at construction and the matching target
 * object. Each callback switches on type, casts target to the class that type expects, and then
 * updates shared static state in AppOpenAdManager and SplashScreenActivity, or the target's own ad
 * field. Interstitial types reload the next ad and continue the screen's flow after the ad ends,
 * whether it closed or failed to show. Rewarded and loader types mostly track the adShowing flag
 * and drop the used ad reference. Type and target must agree, or the cast throws
 * ClassCastException.
 */
package app.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.view.View;
import android.widget.LinearLayout;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.AgeCalculator.AgeCalculator_fragment;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sharing_act;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;

import app.animation.BounceAnimationListener;
import app.editor.listeners.AnimationEndHandler;
import app.photoframe.RewardAnimationListener2;
import app.ui.AppOpenAdManager;
import app.ui.WatermarkAnimationListener;
import app.util.StringUtils;

import java.util.ArrayList;

/**
 * Type values with a case somewhere run from 0 to 19, except 5. Type 5 has no case in any
 * callback, so a dispatcher built with it does nothing on every event.
 */
public final class AdEventDispatcher extends FullScreenContentCallback {
    /**
     * Selects the case that runs in every callback. It is fixed at construction, so one instance
     * always acts for the same screen.
     */
    public final int type;
    /**
     * The object that the chosen case casts to. Its class must match the type: for example, type 9
     * expects a MainActivity, type 10 an AppOpenAdManager and type 12 a SplashScreenActivity.
     */
    public final Object target;


    /**
     * Called by the SDK after the user closes the ad. Interstitial types resume the host screen
     * here. The other types reset adShowing and null the ad field they used, which then stays null
     * until AdFieldSetter stores a newly loaded ad.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.type) {
            case 0:
                VideoMakerActivity videoMakerActivity = (VideoMakerActivity) this.target;
                // adDismissed is set only on this path; the matching branch in onAdFailedToShowFullScreenContent resumes the
                // same way without setting it.
                videoMakerActivity.adDismissed = true;
                // Interstitial types never set this flag in onAdShowedFullScreenContent, so
                // clearing it here only undoes a value left by some other ad.
                AppOpenAdManager.adShowing = false;
                System.out.println("qqqqqqqqqqqqqww: onAdDismissedFullScreenContent()");
                // Interstitial types 0, 6, 9, 11, 13 and 16 all bump adCount and restart
                // countDownTimer. onAdFailedToShowFullScreenContent repeats this step, so the count and the timer move the same
                // way whether the ad closed or failed to show.
                SplashScreenActivity.adCount++;
                SplashScreenActivity.countDownTimer.start();
                // Requests the next interstitial first, then brings back the editor's audio for
                // the user.
                videoMakerActivity.loadInterstitialAd();
                videoMakerActivity.unmuteAudio();
                return;
            case 1:
                // Rewarded and loader types set adShowing to true in onAdShowedFullScreenContent,
                // and this line undoes it.
                AppOpenAdManager.adShowing = false;
                WatermarkAnimListener watermarkAnimListener = (WatermarkAnimListener) this.target;
                // Clears the holder's ad field once the ad is gone. Cases 1 to 4 clear
                // nativeAdLoader or adLoader, and 7, 8, 14, 15 and 17 to 19 clear rewardedAd, each
                // after resetting adShowing.
                watermarkAnimListener.owner.activity.nativeAdLoader = null;
                return;
            case 2:
                AppOpenAdManager.adShowing = false;
                PremiumAnimListener premiumAnimListener = (PremiumAnimListener) this.target;
                premiumAnimListener.owner.activity.nativeAdLoader = null;
                return;
            case 3:
                AppOpenAdManager.adShowing = false;
                ((PremiumRewardListener) this.target).parent.activity.adLoader = null;
                return;
            case 4:
                AppOpenAdManager.adShowing = false;
                ((RewardAnimationListener) this.target).owner.activity.adLoader = null;
                return;
            case 7:
                AppOpenAdManager.adShowing = false;
                ((WatermarkAnimationListener) this.target).owner.activity.rewardedAd = null;
                return;
            case 8:
                AppOpenAdManager.adShowing = false;
                app.ui.RewardAnimationListener rewardAnimationListener = (app.ui.RewardAnimationListener) this.target;
                rewardAnimationListener.host.activity.rewardedAd = null;
                return;
            case 9:
                AppOpenAdManager.adShowing = false;
                SplashScreenActivity.adCount++;
                SplashScreenActivity.countDownTimer.start();
                LinearLayout linearLayout = MainActivity.bottomBar;
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.loadInterstitialAd();
                // Follows the same order as case 0: the reload is requested before the screen
                // moves on to sharing.
                mainActivity.openSharingScreen();
                return;
            case 11:
                AppOpenAdManager.adShowing = false;
                SplashScreenActivity.adCount++;
                SplashScreenActivity.countDownTimer.start();
                int defaultCode = Sharing_act.DEFAULT_CODE;
                Sharing_act sharing_act = (Sharing_act) this.target;
                sharing_act.loadInterstitialAd();
                // isAdPending is set only when the ad closes; the branch in onAdFailedToShowFullScreenContent plays the video
                // without setting it.
                sharing_act.isAdPending = true;
                // The play button leaves the layout while the video plays.
                // Background color 0 makes the view transparent.
                sharing_act.playButton.setVisibility(View.GONE);
                sharing_act.videoView.start();
                sharing_act.videoView.setBackgroundColor(0);
                return;
            case 12:
                try {
                    // adShowing is marked only on a normal close. Any exception from navigation is
                    // logged and swallowed, so the callback still returns normally.
                    AppOpenAdManager.adShowing = true;
                    SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.target;
                    ArrayList list = SplashScreenActivity.dataList;
                    // If navigation throws, dataList and the screen stay as they were, and only
                    // the log records the error.
                    splashScreenActivity.navigateToNextScreen();
                    return;
                } catch (Exception e) {
                    StringUtils.logError(e, new StringBuilder("Error: "), "TAG");
                    return;
                }
            case 13:
                AppOpenAdManager.adShowing = false;
                SplashScreenActivity.adCount++;
                SplashScreenActivity.countDownTimer.start();
                int noValue = AgeCalculator_fragment.NO_VALUE;
                AgeCalculator_fragment ageCalculator_fragment = (AgeCalculator_fragment) this.target;
                ageCalculator_fragment.loadInterstitialAd();
                // finish() runs after loadInterstitialAd, so the next ad request is made before
                // the age calculator screen closes.
                ageCalculator_fragment.finish();
                return;
            case 14:
                AppOpenAdManager.adShowing = false;
                ((app.photoframe.RewardAnimationListener) this.target).clickListener.activity.rewardedAd = null;
                return;
            case 15:
                AppOpenAdManager.adShowing = false;
                ((RewardAnimationListener2) this.target).controller.activity.rewardedAd = null;
                return;
            case 16:
                AppOpenAdManager.adShowing = false;
                SplashScreenActivity.adCount++;
                SplashScreenActivity.countDownTimer.start();
                LinearLayout linearLayout2 = Photoframes_Editpage.optionsLayout;
                Photoframes_Editpage photoframes_Editpage = (Photoframes_Editpage) this.target;
                photoframes_Editpage.loadInterstitialAd();
                // The next interstitial is requested before the photo frame editor goes on with
                // the step that was interrupted by the ad.
                photoframes_Editpage.continueAfterAd();
                return;
            case 17:
                AppOpenAdManager.adShowing = false;
                BounceAnimationListener bounceAnimationListener = (BounceAnimationListener) this.target;
                bounceAnimationListener.closeListener.activity.rewardedAd = null;
                return;
            case 19:
                AppOpenAdManager.adShowing = false;
                ((AnimationEndHandler) this.target).activity.rewardedAd = null;
                return;
            // Types 5, 6, 10 and 18 reach this point, so nothing happens when their ad is
            // dismissed.
            default:
                return;
        }
    }

    /**
     * Called by the SDK when an ad cannot be presented, in place of onAdShowedFullScreenContent.
     * Most branches do the same work as on dismissal, so the screen continues as if the ad had
     * closed. They skip the adShowing reset, because the showed callback never ran to set it.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.type) {
            case 0:
                System.out.println("qqqqqqqqqqqqqww: onAdFailedToShowFullScreenContent(@NonNull AdError adError)");
                SplashScreenActivity.adCount++;
                SplashScreenActivity.countDownTimer.start();
                // Only reads the static sticker view; the work that follows matches the dismissed
                // branch, except that adDismissed is not set.
                StickerView stickerView = VideoMakerActivity.primaryStickerView;
                VideoMakerActivity videoMakerActivity = (VideoMakerActivity) this.target;
                videoMakerActivity.loadInterstitialAd();
                videoMakerActivity.unmuteAudio();
                return;
            case 1:
                WatermarkAnimListener watermarkAnimListener = (WatermarkAnimListener) this.target;
                watermarkAnimListener.owner.activity.nativeAdLoader = null;
                return;
            case 2:
                PremiumAnimListener premiumAnimListener = (PremiumAnimListener) this.target;
                premiumAnimListener.owner.activity.nativeAdLoader = null;
                return;
            case 3:
                ((PremiumRewardListener) this.target).parent.activity.adLoader = null;
                return;
            case 4:
                ((RewardAnimationListener) this.target).owner.activity.adLoader = null;
                return;
            // Types 5, 6 and 18 end here. Where default sits among the cases has no effect on
            // which case matches.
            default:
                return;
            case 7:
                ((WatermarkAnimationListener) this.target).owner.activity.rewardedAd = null;
                return;
            case 8:
                app.ui.RewardAnimationListener rewardAnimationListener = (app.ui.RewardAnimationListener) this.target;
                rewardAnimationListener.host.activity.rewardedAd = null;
                return;
            // The failed interstitial still counts toward adCount and restarts the timer, so the
            // count moves the same way as when the ad is dismissed.
            case 9:
                SplashScreenActivity.adCount++;
                SplashScreenActivity.countDownTimer.start();
                LinearLayout linearLayout = MainActivity.bottomBar;
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.loadInterstitialAd();
                mainActivity.openSharingScreen();
                return;
            // A failed app-open show is ignored, so appOpenAd keeps its reference and no new load
            // starts from here.
            case 10:
                return;
            case 11:
                SplashScreenActivity.adCount++;
                SplashScreenActivity.countDownTimer.start();
                int defaultCode = Sharing_act.DEFAULT_CODE;
                Sharing_act sharing_act = (Sharing_act) this.target;
                sharing_act.loadInterstitialAd();
                // Same as onAdDismissedFullScreenContent, but isAdPending is left unchanged.
                sharing_act.playButton.setVisibility(View.GONE);
                sharing_act.videoView.start();
                sharing_act.videoView.setBackgroundColor(0);
                return;
            // This path does not touch adShowing and has no try block, unlike the dismissed
            // branch. An exception from navigateToNextScreen therefore propagates out of the
            // callback.
            case 12:
                ArrayList list = SplashScreenActivity.dataList;
                ((SplashScreenActivity) this.target).navigateToNextScreen();
                return;
            case 13:
                SplashScreenActivity.adCount++;
                SplashScreenActivity.countDownTimer.start();
                int noValue = AgeCalculator_fragment.NO_VALUE;
                AgeCalculator_fragment ageCalculator_fragment = (AgeCalculator_fragment) this.target;
                ageCalculator_fragment.loadInterstitialAd();
                ageCalculator_fragment.finish();
                return;
            case 14:
                // Cases 14, 15, 17 and 19 null rewardedAd exactly as on dismissal, but leave
                // adShowing unchanged.
                app.photoframe.RewardAnimationListener rewardAnimationListener2 = (app.photoframe.RewardAnimationListener) this.target;
                rewardAnimationListener2.clickListener.activity.rewardedAd = null;
                return;
            case 15:
                RewardAnimationListener2 rewardAnimationListener22 = (RewardAnimationListener2) this.target;
                rewardAnimationListener22.controller.activity.rewardedAd = null;
                return;
            case 16:
                SplashScreenActivity.adCount++;
                SplashScreenActivity.countDownTimer.start();
                LinearLayout linearLayout2 = Photoframes_Editpage.optionsLayout;
                Photoframes_Editpage photoframes_Editpage = (Photoframes_Editpage) this.target;
                photoframes_Editpage.loadInterstitialAd();
                photoframes_Editpage.continueAfterAd();
                return;
            case 17:
                BounceAnimationListener bounceAnimationListener = (BounceAnimationListener) this.target;
                bounceAnimationListener.closeListener.activity.rewardedAd = null;
                return;
            case 19:
                AnimationEndHandler animationEndHandler = (AnimationEndHandler) this.target;
                animationEndHandler.activity.rewardedAd = null;
                return;
        }
    }

    /**
     * Called by the SDK once the ad covers the screen. Interstitial types 0, 6, 9, 11, 13 and 16
     * drop the shared SplashScreenActivity.interstitialAd, since a shown interstitial cannot be
     * shown again. Types 1 to 4, 7, 8, 14, 15 and 17 to 19 set adShowing to true.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.type) {
            case 0:
                System.out.println("qqqqqqqqqqqqqww: onAdShowedFullScreenContent()");
                // Nulling the shared field means later code finds no interstitial until
                // loadInterstitialAd stores a new one.
                SplashScreenActivity.interstitialAd = null;
                return;
            case 1:
                AppOpenAdManager.adShowing = true;
                return;
            case 2:
                AppOpenAdManager.adShowing = true;
                return;
            case 3:
                AppOpenAdManager.adShowing = true;
                return;
            case 4:
                AppOpenAdManager.adShowing = true;
                return;
            case 6:
                SplashScreenActivity.interstitialAd = null;
                return;
            case 7:
                AppOpenAdManager.adShowing = true;
                return;
            case 8:
                AppOpenAdManager.adShowing = true;
                return;
            case 9:
                SplashScreenActivity.interstitialAd = null;
                return;
            case 10:
                // Type 10 does all its work here; the dismissed and failed callbacks ignore it. It drops the used
                // app-open ad, clears the flag, counts the ad and restarts the timer, so loadAd
                // runs only after appOpenAd is already null.
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.target;
                appOpenAdManager.appOpenAd = null;
                AppOpenAdManager.adShowing = false;
                SplashScreenActivity.adCount++;
                SplashScreenActivity.countDownTimer.start();
                appOpenAdManager.loadAd();
                return;
            case 11:
                SplashScreenActivity.interstitialAd = null;
                return;
            // Type 12 takes no action when shown. Its adShowing change happens only in the
            // dismissed callback.
            case 12:
                return;
            case 13:
                SplashScreenActivity.interstitialAd = null;
                return;
            case 14:
                AppOpenAdManager.adShowing = true;
                return;
            case 15:
                AppOpenAdManager.adShowing = true;
                return;
            case 16:
                SplashScreenActivity.interstitialAd = null;
                return;
            case 17:
                AppOpenAdManager.adShowing = true;
                return;
            case 18:
                AppOpenAdManager.adShowing = true;
                return;
            case 19:
                AppOpenAdManager.adShowing = true;
                return;
            // Type 5 is the only value from 0 to 19 without a case here.
            default:
                return;
        }
    }

    /**
     * Takes the target first and the type second, the same order that AdFieldSetter uses.
     */
    public AdEventDispatcher(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }
}
