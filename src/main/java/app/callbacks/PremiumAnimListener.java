/*
 * Acts when the bounce animation on a card in the watermark bottom sheet ends, choosing the action
 * by kind. Kind 0 opens PremiumPageActivity from the owner's VideoMakerActivity and then dismisses
 * the sheet. Any other kind dismisses the sheet first and then shows the activity's rewarded ad.
 * If no ad is held, it calls onRewardAdMissing instead. WatermarkButtonClick builds this listener
 * with kind 0 for the positive card and kind 1 for the negative card.
 */
package app.callbacks;

import android.content.Intent;
import android.view.animation.Animation;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PremiumAnimListener implements Animation.AnimationListener {
    /**
     * Chosen by the creator. 0 means the premium page; any other value means the rewarded ad.
     */
    public final int kind;
    public final WatermarkClick owner;
    public final BottomSheetDialog dialog;

    public PremiumAnimListener(WatermarkClick watermarkClick, BottomSheetDialog bottomDialog, int i) {
        this.kind = i;
        this.owner = watermarkClick;
        this.dialog = bottomDialog;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int i = this.kind;
        BottomSheetDialog bottomDialog = this.dialog;
        switch (i) {
            case 0:

                WatermarkClick watermarkClick = this.owner;
                // The intent is built with the application context, but it is started from the
                // activity itself.
                Intent intent = new Intent(watermarkClick.activity.getApplicationContext(), PremiumPageActivity.class);
                watermarkClick.activity.startActivity(intent);
                bottomDialog.dismiss();

                break;
            default:

                bottomDialog.dismiss();
                VideoMakerActivity videoMakerActivity = this.owner.activity;
                // A null value means no rewarded ad is available at the moment, so the else branch
                // takes over.
                RewardedAd adLoader = videoMakerActivity.nativeAdLoader;
                if (adLoader != null) {
                    // Kind 2 tells the shared AdEventDispatcher and MultiCallback that this
                    // listener called them; WatermarkAnimListener passes 1 for the same steps.
                    AdEventDispatcher adEventDispatcher = new AdEventDispatcher(this, 2);
                    adLoader.setFullScreenContentCallback(adEventDispatcher);
                    adLoader.show(videoMakerActivity, new MultiCallback(this, 2));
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
