/*
 * Runs a watermark dialog choice once its card's bounce animation ends; the start and repeat
 * callbacks do nothing. Mode 0 opens the premium page and then dismisses the dialog. Any other
 * mode dismisses the dialog first, then shows the activity's rewarded ad with an AdEventDispatcher
 * for full-screen events and a ResultCallback for the reward. When no ad is stored, it shows the
 * videonotloaded message in a custom toast instead.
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

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardAnimationListener2 implements Animation.AnimationListener {

    // 0: open the premium page, anything else: show the rewarded ad
    public final int mode;
    /**
     * Gives access to the editor activity and its rewardedAd field.
     */
    public final WatermarkButtonListener controller;
    public final BottomSheetDialog dialog;

    public RewardAnimationListener2(WatermarkButtonListener controller, BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0: {
                // The intent is built with the application context, and the activity itself starts
                // it before the dialog closes.
                controller.activity.startActivity(new Intent(controller.activity.getApplicationContext(), PremiumPageActivity.class));
                dialog.dismiss();
                return;
            }
            default: {
                dialog.dismiss();
                Photoframes_Editpage activity = controller.activity;
                RewardedAd rewardedAd = activity.rewardedAd;
                // A null field takes the toast path instead of showing an ad.
                if (rewardedAd != null) {
                    // The full-screen callback is set before show so events from this showing
                    // reach the dispatcher.
                    AdEventDispatcher dispatcher = new AdEventDispatcher(this, 15);
                    rewardedAd.setFullScreenContentCallback(dispatcher);
                    // ResultCallback with mode 1 is the reward listener passed to show.
                    rewardedAd.show(activity, new ResultCallback(this, 1));
                } else {
                    // No ad loaded yet: tell the user with a custom toast
                    try {
                        View view = activity.getLayoutInflater()
                                .inflate(R.layout.custom_toastreward,
                                        (ViewGroup) controller.activity.findViewById(R.id.custom_toast_container));
                        ((TextView) view.findViewById(R.id.toast_text))
                                .setText(controller.activity.getResources().getString(R.string.videonotloaded));
                        Toast toast = new Toast(controller.activity.getApplicationContext());
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(view);
                        // Raised 450 px from the bottom edge.
                        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 450);
                        toast.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
