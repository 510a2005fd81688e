/*
 * Acts when an animation in the watermark-close flow ends, choosing the action by kind. Kind 0
 * opens PremiumPageActivity from the owner's VideoMakerActivity and then dismisses the bottom
 * sheet. Any other kind dismisses the sheet first and then shows the activity's rewarded ad. If no
 * ad is held, it calls onRewardAdMissing instead. The owner is a WatermarkCloseClick, which set up
 * the sheet and started the ad load.
 */
package app.callbacks;

import android.content.Intent;
import android.view.animation.Animation;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class WatermarkAnimListener implements Animation.AnimationListener {
    /**
     * 0 means the premium page; any other value means the rewarded ad.
     */
    public final int kind;
    public final WatermarkCloseClick owner;
    public final BottomSheetDialog dialog;

    public WatermarkAnimListener(WatermarkCloseClick watermarkCloseClick, BottomSheetDialog bottomDialog, int i) {
        this.kind = i;
        this.owner = watermarkCloseClick;
        this.dialog = bottomDialog;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int i = this.kind;
        BottomSheetDialog bottomDialog = this.dialog;
        switch (i) {
            case 0:
                WatermarkCloseClick watermarkCloseClick = this.owner;
                // The intent uses the application context, but it is started from the activity
                // itself.
                watermarkCloseClick.activity.startActivity(new Intent(watermarkCloseClick.activity.getApplicationContext(), PremiumPageActivity.class));
                bottomDialog.dismiss();
                break;
            default:
                bottomDialog.dismiss();
                VideoMakerActivity videoMakerActivity = this.owner.activity;
                // A null value means no rewarded ad is available at the moment, so the else branch
                // takes over.
                RewardedAd adLoader = videoMakerActivity.nativeAdLoader;
                if (adLoader != null) {
                    // Kind 1 tells the shared AdEventDispatcher and MultiCallback that this
                    // listener called them; PremiumAnimListener passes 2 for the same steps.
                    AdEventDispatcher adEventDispatcher = new AdEventDispatcher(this, 1);
                    adLoader.setFullScreenContentCallback(adEventDispatcher);
                    adLoader.show(videoMakerActivity, new MultiCallback(this, 1));
                    return;
                } else {
                    VideoMakerActivity.onRewardAdMissing(videoMakerActivity);
                    return;
                }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        int i = this.kind;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int i = this.kind;
    }
}
