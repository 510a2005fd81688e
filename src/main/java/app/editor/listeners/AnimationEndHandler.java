/*
 * Reacts to the end of an animation by dismissing a bottom sheet and following one of two paths
 * chosen by mode. Mode 0 opens the premium page. Every other mode shows the activity's rewarded ad
 * if one is loaded, or a custom toast if none is. The start and repeat callbacks do nothing.
 */
package app.editor.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.AdEventDispatcher;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.photoframe.ResultCallback;

import com.google.android.material.bottomsheet.BottomSheetDialog;
public final class AnimationEndHandler implements Animation.AnimationListener {
    /**
     * 0 selects the premium-page path; any other value selects the rewarded-ad path.
     */
    public final int mode;
    public final BottomSheetDialog dialog;
    public final Statusmaker_editpage activity;

    public AnimationEndHandler(Statusmaker_editpage activity, BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0: {

                // startActivity is called on the activity itself, so the application-context
                // intent needs no new-task flag.
                activity.startActivity(new Intent(activity.getApplicationContext(), PremiumPageActivity.class));

                dialog.dismiss();

                break;
            }
            default:
                // The sheet is closed before the ad is shown, so it is not left open behind the
                // full-screen ad.
                this.dialog.dismiss();
                // A null field means no rewarded ad is loaded, which leads to the toast branch.
                RewardedAd rewardedAd = this.activity.rewardedAd;
                if (rewardedAd != null) {
                    // The full-screen content callback is attached before show() so it is in place
                    // when the ad opens.
                    rewardedAd.setFullScreenContentCallback(new AdEventDispatcher(this, 19));
                    rewardedAd.show(this.activity, new ResultCallback(this, 14));
                } else {
                    try {
                        Context appContext = activity.getApplicationContext();
                        // Inflates the custom toast layout, using the activity's toast container
                        // view as its root.
                        View toastView = activity.getLayoutInflater().inflate(R.layout.custom_toastreward,
                                (ViewGroup) activity.findViewById(R.id.custom_toast_container));
                        TextView toastText = (TextView) toastView.findViewById(R.id.toast_text);
                        // The message comes from a string resource, so it follows the device
                        // language.
                        toastText.setText((CharSequence) activity.getResources().getString(R.string.videonotloaded));
                        Toast toast = new Toast(appContext);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(toastView);
                        // Raised 450 px from the bottom.
                        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 450);
                        toast.show();
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (mode) {
            case 0:
                break;
            default:
                break;

        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    private void runStepA(Animation a) {

    }

    private  void runStepB(Animation animation) {

    }

    private void runStepC(Animation animation) {

    }

    private  void runStepD(Animation animation) {

    }
}
