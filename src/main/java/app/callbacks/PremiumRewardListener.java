/*
 * Acts when an animation ends on a bottom sheet that belongs to a WatermarkDialogClickListener,
 * whose VideoMakerActivitySingle is the context for everything here. Kind 0 opens
 * PremiumPageActivity and then dismisses the sheet. Any other kind dismisses the sheet first and
 * then shows the activity's rewarded ad if one is loaded, or a custom toast saying videonotloaded
 * if not. Start and repeat events do nothing.
 */
package app.callbacks;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PremiumRewardListener implements Animation.AnimationListener {
    public final BottomSheetDialog dialog;
    public final int kind;
    public final WatermarkDialogClickListener parent;
    public PremiumRewardListener(WatermarkDialogClickListener watermarkDialogClickListener, BottomSheetDialog bottomDialog, int kind) {
        this.kind = kind;
        this.parent = watermarkDialogClickListener;
        this.dialog = bottomDialog;
    }

    private final void onPremiumOpenRepeat(Animation animation) {
    }

    private final void onPremiumOpenStart(Animation animation) {
    }

    private final void onRewardAdRepeat(Animation animation) {
    }

    private final void onRewardAdStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 0:
                // The premium page is started from the parent activity before the sheet is
                // dismissed.
                this.parent.activity.startActivity(new Intent(this.parent.activity.getApplicationContext(), PremiumPageActivity.class));
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                VideoMakerActivitySingle videoMakerActivitySingle = this.parent.activity;
                // adLoader is null until an ad has loaded, which selects the toast path below.
                RewardedAd ad = videoMakerActivitySingle.adLoader;
                if (ad != null) {
                    // The full-screen callback is set before show() so that events raised while
                    // the ad is shown reach AdEventDispatcher kind 3. The MultiCallback kind 3
                    // passed to show receives the earned reward.
                    ad.setFullScreenContentCallback(new AdEventDispatcher(this, 3));
                    ad.show(videoMakerActivitySingle, new MultiCallback(this, 3));
                    return;
                }
                try {
                    // The layout is inflated against the activity's custom_toast_container, and
                    // its toast_text gets the videonotloaded string.
                    View inflate = videoMakerActivitySingle.getLayoutInflater().inflate(R.layout.custom_toastreward, (ViewGroup) videoMakerActivitySingle.findViewById(R.id.custom_toast_container));
                    ((TextView) inflate.findViewById(R.id.toast_text)).setText(videoMakerActivitySingle.getResources().getString(R.string.videonotloaded));
                    Toast toast = new Toast(videoMakerActivitySingle.getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(inflate);
                    // Raised 450 px from the bottom.
                    toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 450);
                    toast.show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        // No kind has a case, so repeat events do nothing.
        switch (this.kind) {
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
        }
    }
}
