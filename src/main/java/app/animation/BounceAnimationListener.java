/*
 * Runs when the bounce animation started by BounceClickListener ends. Mode 0 opens
 * PremiumPageActivity and closes the bottom sheet. Any other mode closes the sheet, then shows the
 * page's rewarded ad if one is loaded; otherwise it shows the videonotloaded string in a custom
 * toast. The page comes from the CloseClickListener passed in.
 */
package app.animation;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.AdEventDispatcher;
import app.photoframe.ResultCallback;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.material.bottomsheet.BottomSheetDialog;
public final class BounceAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final CloseClickListener closeListener;
    public final BottomSheetDialog bottomDialog;

    public BounceAnimationListener(CloseClickListener closeClickListener, BottomSheetDialog bottomDialog, int n) {
        this.mode = n;
        this.closeListener = closeClickListener;
        this.bottomDialog = bottomDialog;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 0: {
                CloseClickListener closeListener = this.closeListener;
                // The Intent is built with the application context but started from the activity,
                // so no new-task flag is needed.
                closeListener.activity.startActivity(new Intent(closeListener.activity.getApplicationContext(), PremiumPageActivity.class));
                bottomDialog.dismiss();
                return;
            }
            default: {
                // Here the sheet is dismissed first, before the ad or the toast appears over the
                // page.
                bottomDialog.dismiss();
                CloseClickListener closeListener = this.closeListener;
                Gifs_editpage editPage = closeListener.activity;
                RewardedAd rewardedAd = editPage.rewardedAd;
                // A null rewardedAd means none is loaded, and that case falls through to the
                // toast.
                if (rewardedAd != null) {
                    AdEventDispatcher dispatcher = new AdEventDispatcher(this, 17);
                    // The dispatcher is assigned before show is called, and both are bound to this
                    // listener.
                    rewardedAd.setFullScreenContentCallback(dispatcher);
                    // The page is the Activity the ad is shown in; ResultCallback with mode 4 is
                    // the listener for the earned reward.
                    rewardedAd.show(editPage, new ResultCallback(this, 4));
                } else {
                    try {
                        View layout = editPage.getLayoutInflater()
                                .inflate(R.layout.custom_toastreward,
                                (ViewGroup) closeListener.activity.findViewById(R.id.custom_toast_container));
                        ((TextView) layout.findViewById(R.id.toast_text))
                                .setText(closeListener.activity.getResources().getString(R.string.videonotloaded));
                        // The Toast uses the application context, while its look comes from the
                        // view inflated from custom_toastreward.
                        Toast toast = new Toast(closeListener.activity.getApplicationContext());
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(layout);
                        // Placed 450 px above the bottom.
                        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 450);
                        toast.show();
                    } catch (Exception exception) {
                        // Any failure while building or showing the toast is only printed.
                        exception.printStackTrace();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
