/*
 * Finishes a tap on one of the bottom sheet's cards once the card's bounce animation ends. Action
 * 0 opens PremiumPageActivity and then dismisses the sheet. Any other action dismisses the sheet
 * first, then shows the activity's rewardedAd, or a custom toast when no ad is there. When an ad
 * is shown, rewards are reported through ResultCallback type 0, which sets rewardEarned on the
 * activity, and full-screen ad events go to an AdEventDispatcher with code 14.
 */
package app.photoframe;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.AdEventDispatcher;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardAnimationListener implements Animation.AnimationListener {
    /**
     * Set by BounceClickListener: 0 for permanentWatermarkCard, 1 for rewardWatermarkCard.
     */
    public final int action;
    public final RewardAdClickListener clickListener;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public RewardAnimationListener(RewardAdClickListener rewardAdClickListener, com.google.android.material.bottomsheet.BottomSheetDialog bottomDialog, int i) {
        this.action = i;
        this.clickListener = rewardAdClickListener;
        this.dialog = bottomDialog;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (this.action) {
            case 0:
                RewardAdClickListener rewardAdClickListener = this.clickListener;
                // The application context only names the package for the Intent; the launch itself
                // goes through the activity.
                rewardAdClickListener.activity.startActivity(new Intent(rewardAdClickListener.activity.getApplicationContext(), PremiumPageActivity.class));
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                RewardAdClickListener rewardAdClickListener2 = this.clickListener;
                Photoframes_Editpage photoframes_Editpage = rewardAdClickListener2.activity;
                // The activity field is null while the load started by RewardAdClickListener is
                // still pending or has failed, which leads to the toast below.
                RewardedAd rewardedAd = photoframes_Editpage.rewardedAd;
                if (rewardedAd != null) {
                    // The full-screen callback is set before show so no event from the showing is
                    // missed.
                    rewardedAd.setFullScreenContentCallback(new AdEventDispatcher(this, 14));
                    rewardedAd.show(photoframes_Editpage, new ResultCallback(this, 0));
                    return;
                }
                try {
                    View inflate = photoframes_Editpage.getLayoutInflater().inflate(R.layout.custom_toastreward, (ViewGroup) photoframes_Editpage.findViewById(R.id.custom_toast_container));
                    ((TextView) inflate.findViewById(R.id.toast_text)).setText(photoframes_Editpage.getResources().getString(R.string.videonotloaded));
                    Toast toast = new Toast(photoframes_Editpage.getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(inflate);
                    // The toast sits 450 px above the bottom edge.
                    toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 450);
                    toast.show();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }

    private final void onPremiumAnimationRepeat(Animation animation) {
    }

    private final void onPremiumAnimationStart(Animation animation) {
    }

    private final void onRewardAnimationRepeat(Animation animation) {
    }

    private final void onRewardAnimationStart(Animation animation) {
    }

    /**
     * Neither action does anything when the animation repeats or starts.
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {
        int action = this.action;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int action = this.action;
    }
}
