/*
 * Handles taps on the two cards of the bottom sheet that RewardAdClickListener builds. Each tap
 * plays the bounce animation on the tapped card. The real work waits until the animation ends, in
 * a RewardAnimationListener that gets the same click listener, the sheet and an action code.
 */
package app.photoframe;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;

public final class BounceClickListener implements View.OnClickListener {
    /**
     * Action 0 selects permanentWatermarkCard. Any other value selects rewardWatermarkCard; the
     * shown caller passes 1.
     */
    public final int action;
    public final RewardAdClickListener clickListener;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public BounceClickListener(RewardAdClickListener rewardAdClickListener, com.google.android.material.bottomsheet.BottomSheetDialog bottomDialog, int i) {
        this.action = i;
        this.clickListener = rewardAdClickListener;
        this.dialog = bottomDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                RewardAdClickListener rewardAdClickListener = this.clickListener;
                Photoframes_Editpage photoframes_Editpage = rewardAdClickListener.activity;
                Animation loadAnimation = AnimationUtils.loadAnimation(photoframes_Editpage.getApplicationContext(), R.anim.bounce);
                photoframes_Editpage.permanentWatermarkCard.startAnimation(loadAnimation);
                // The animation only runs on later draw passes, so a listener attached right after
                // startAnimation still gets its end callback. Code 0 makes the end handler open
                // the premium page.
                loadAnimation.setAnimationListener(new RewardAnimationListener(rewardAdClickListener, this.dialog, 0));
                return;
            default:
                RewardAdClickListener rewardAdClickListener2 = this.clickListener;
                Photoframes_Editpage photoframes_Editpage2 = rewardAdClickListener2.activity;
                Animation loadAnimation2 = AnimationUtils.loadAnimation(photoframes_Editpage2.getApplicationContext(), R.anim.bounce);
                photoframes_Editpage2.rewardWatermarkCard.startAnimation(loadAnimation2);
                // Code 1 makes the end handler dismiss the sheet and show the rewarded ad, or a
                // toast when no ad is loaded.
                loadAnimation2.setAnimationListener(new RewardAnimationListener(rewardAdClickListener2, this.dialog, 1));
                return;
        }
    }
}
