/*
 * Handles taps on the two cards of the watermark bottom sheet. Each tap plays the bounce animation
 * on the tapped card and attaches a RewardAnimationListener; when the animation ends, that
 * listener opens the premium page or shows a rewarded ad.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class BounceClickListener implements View.OnClickListener {

    /**
     * 0 selects the cardOverlay card and the premium path; any other value selects cardHolder and
     * the rewarded-ad path.
     */
    public final int index;
    public final WatermarkDialogListener host;
    public final BottomSheetDialog dialog;

    public BounceClickListener(WatermarkDialogListener host, BottomSheetDialog dialog, int index) {
        this.index = index;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                MainActivity activity1 = host.activity;
                // Both cards are views that WatermarkDialogListener stored on the activity when it
                // built the dialog.
                Animation bounceAnimation = AnimationUtils.loadAnimation(activity1.getApplicationContext(), R.anim.bounce);
                activity1.cardOverlay.startAnimation(bounceAnimation);
                // The next step runs only when the bounce ends, so the whole animation plays
                // before the dialog closes.
                bounceAnimation.setAnimationListener(new RewardAnimationListener(host, dialog, 0));
                break;
            default:
                MainActivity activity0 = host.activity;
                Animation perminentBounceAnim = AnimationUtils.loadAnimation(activity0.getApplicationContext(), R.anim.bounce);
                activity0.cardHolder.startAnimation(perminentBounceAnim);
                perminentBounceAnim.setAnimationListener(new RewardAnimationListener(host, dialog, 1));
                break;
        }
    }

}
