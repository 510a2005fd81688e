/*
 * Runs the step that follows a card's bounce animation in the watermark dialog. Index 0 opens
 * PremiumPageActivity, and any other index shows the rewarded ad held on MainActivity. Both paths
 * dismiss the bottom sheet, and only the end of the animation triggers anything.
 */
package app.ui;

import android.content.Intent;
import android.view.animation.Animation;
import android.widget.Toast;

import app.callbacks.AdEventDispatcher;
import app.callbacks.MultiCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardAnimationListener implements Animation.AnimationListener {

    public final int index;
    public final WatermarkDialogListener host;
    public final BottomSheetDialog dialog;

    public RewardAnimationListener(WatermarkDialogListener host, BottomSheetDialog dialog, int index) {
        this.index = index;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationStart(Animation anim) {
        int index = this.index;
    }

    @Override
    public final void onAnimationRepeat(Animation anim) {
        int index = this.index;
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        switch (this.index) {
            case 0:
                // The premium page is started through the application context, and then the dialog
                // is closed.
                host.activity.startActivity(new Intent(host.activity.getApplicationContext(), PremiumPageActivity.class));
                dialog.dismiss();
                break;
            default:
                // The sheet is dismissed first, so it is gone before the full-screen ad appears.
                dialog.dismiss();
                MainActivity activity = host.activity;
                // A null ad means none is available on the activity, so the videonotloaded toast
                // is shown instead.
                RewardedAd rewardedAd = activity.rewardedAd;
                if (rewardedAd != null) {
                    // AdEventDispatcher receives the ad's full-screen content events and
                    // MultiCallback the earned-reward callback; each is built with this listener
                    // and a fixed index.
                    rewardedAd.setFullScreenContentCallback(new AdEventDispatcher(this, 8));
                    rewardedAd.show(activity, new MultiCallback(this, 25));
                } else Toast.makeText(activity, activity.getResources().getString(R.string.videonotloaded), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
