/*
 * Handles a tap on one of the two watermark cards. It loads a new bounce animation, starts it on
 * the matching card, and attaches a RewardAnimationListener2 with the same mode, so the chosen
 * action runs only after the bounce ends.
 */
package app.photoframe;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;

public final class WatermarkCardClickListener implements View.OnClickListener {

    // 0: permanent-watermark card, anything else: reward card
    public final int mode;
    public final WatermarkButtonListener controller;
    public final BottomSheetDialog dialog;

    public WatermarkCardClickListener(WatermarkButtonListener controller, BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                Photoframes_Editpage activity = controller.activity;
                final Animation anim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.bounce);
                activity.permanentWatermarkCard.startAnimation(anim);
                // Setting the listener after startAnimation is still in time: the animation begins
                // on the next draw, after this click handler returns.
                anim.setAnimationListener(new RewardAnimationListener2(controller, dialog, 0));
                return;
            }
            default: {
                Photoframes_Editpage activity = controller.activity;
                // A new Animation is loaded on every tap, so each tap's listener belongs to its
                // own animation.
                final Animation anim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.bounce);
                activity.rewardWatermarkCard.startAnimation(anim);
                anim.setAnimationListener(new RewardAnimationListener2(controller, dialog, 1));
                return;
            }
        }
    }
}
