/*
 * Handles taps on the two cards of the watermark bottom sheet in VideoMakerActivitySingle. Each
 * tap loads the bounce animation and plays it on the card chosen by kind: 0 for cardViewA, any
 * other value for cardViewB. It then attaches a RewardAnimationListener carrying the same owner
 * and dialog plus 0 or 1, so the follow-up action runs once the bounce ends.
 */
package app.callbacks;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BounceClickListener2 implements View.OnClickListener {
    public final int kind;
    public final WatermarkDialogClickListener2 holder;
    public final BottomSheetDialog dialog;

    public BounceClickListener2(WatermarkDialogClickListener2 singleAdOwnerB, BottomSheetDialog bottomsheetdialog, int i) {
        this.kind = i;
        this.holder = singleAdOwnerB;
        this.dialog = bottomsheetdialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WatermarkDialogClickListener2 owner = this.holder;
                VideoMakerActivitySingle videoMakerActivitySingle = owner.activity;
                final Animation loadAnimation = AnimationUtils.loadAnimation(videoMakerActivitySingle.getApplicationContext(), R.anim.bounce);
                videoMakerActivitySingle.cardViewA.startAnimation(loadAnimation);
                // Setting the listener after startAnimation still works, because the animation
                // only begins on the view's next draw.
                loadAnimation.setAnimationListener(new RewardAnimationListener(owner, this.dialog, 0));
                return;
            default:
                WatermarkDialogClickListener2 owner2 = this.holder;
                VideoMakerActivitySingle videoMakerActivitySingle2 = owner2.activity;
                final Animation loadAnimation2 = AnimationUtils.loadAnimation(videoMakerActivitySingle2.getApplicationContext(), R.anim.bounce);
                videoMakerActivitySingle2.cardViewB.startAnimation(loadAnimation2);
                loadAnimation2.setAnimationListener(new RewardAnimationListener(owner2, this.dialog, 1));
                return;
        }
    }
}
