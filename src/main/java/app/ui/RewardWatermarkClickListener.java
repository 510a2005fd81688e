/*
 * Click handler for the two cards on the watermark bottom sheet. It plays the bounce animation on
 * the tapped card and attaches a WatermarkAnimationListener with the same kind, so the follow-up
 * action waits for the animation to end. Kind 0 animates cardOverlay, and any other kind animates
 * cardHolder.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class RewardWatermarkClickListener implements View.OnClickListener {
    public final WatermarkDialogClickListener owner;
    public final BottomSheetDialog dialog;
    public final int kind;

    public RewardWatermarkClickListener(WatermarkDialogClickListener watermarkDialogClickListener, BottomSheetDialog bottomSheetDialog, int i) {
        this.kind = i;
        this.owner = watermarkDialogClickListener;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                Animation loadAnimation = AnimationUtils.loadAnimation(owner.activity.getApplicationContext(), R.anim.bounce);
                owner.activity.cardOverlay.startAnimation(loadAnimation);
                // Attaching the listener just after startAnimation is enough, because the
                // animation runs on later frames and its end still reaches the listener.
                loadAnimation.setAnimationListener(new WatermarkAnimationListener(owner, dialog, 0));
                break;
            default:
                Animation loadAnimation2 = AnimationUtils.loadAnimation(owner.activity.getApplicationContext(), R.anim.bounce);
                owner.activity.cardHolder.startAnimation(loadAnimation2);
                loadAnimation2.setAnimationListener(new WatermarkAnimationListener(owner, dialog, 1));
                break;
        }
    }
}
