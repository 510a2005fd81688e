/*
 * Acts when a watermark card's bounce animation ends. Kind 0 opens PremiumPageActivity and closes
 * the sheet. Any other kind closes the sheet and shows the rewarded ad held by MainActivity. If
 * that ad is still null, the user gets the videonotloaded toast instead.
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

public final class WatermarkAnimationListener implements Animation.AnimationListener {
    public final WatermarkDialogClickListener owner;
    public final BottomSheetDialog dialog;
    public final int kind;

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    public WatermarkAnimationListener(WatermarkDialogClickListener watermarkDialogClickListener, BottomSheetDialog bottomSheetDialog, int i) {
        this.kind = i;
        this.owner = watermarkDialogClickListener;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 0:
                // The premium screen starts from the application context, and the sheet is
                // dismissed afterwards.
                this.owner.activity.startActivity(new Intent(this.owner.activity.getApplicationContext(), PremiumPageActivity.class));
                this.dialog.dismiss();
                return;
            default:
                // The sheet is closed before the ad appears over the activity.
                this.dialog.dismiss();
                MainActivity mainActivity = owner.activity;
                if (mainActivity.rewardedAd != null) {
                    RewardedAd rewardedAd = mainActivity.rewardedAd;
                    MultiCallback multiCallback = new MultiCallback(this, 24);
                    // The full-screen callback is set before show so it gets the show events; the
                    // reward itself goes to the MultiCallback built with code 24.
                    rewardedAd.setFullScreenContentCallback(new AdEventDispatcher(this, 7));
                    rewardedAd.show(mainActivity, multiCallback);
                } else {
                    Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.videonotloaded), Toast.LENGTH_SHORT).show();
                }
        }

    }
}
