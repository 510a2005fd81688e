/*
 * Plays the bounce animation on one of the two cards of a VideoMakerActivitySingle when clicked
 * and hands what follows to a PremiumRewardListener built from the same owner and bottom sheet
 * dialog. The animation is loaded fresh from R.anim.bounce on each click, so every click gets its
 * own Animation and listener.
 */
package app.callbacks;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BounceClickListener implements View.OnClickListener
{
    public final int index;
    public final WatermarkDialogClickListener owner;
    public final BottomSheetDialog ref;

    public BounceClickListener(WatermarkDialogClickListener owner, BottomSheetDialog ref, int index) {
        this.index = index;
        this.owner = owner;
        this.ref = ref;
    }

    @Override
    public final void onClick(View view) {
        WatermarkDialogClickListener holder = owner;
        VideoMakerActivitySingle activity = holder.activity;

        Animation anim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.bounce);

        // Index 0 animates cardViewA and passes 0 on; any other index animates cardViewB and
        // passes 1, so values such as 2 or -1 act as the second card.
        switch (index) {
            case 0:
                activity.cardViewA.startAnimation(anim);
                anim.setAnimationListener(new PremiumRewardListener(holder, ref, 0));
                break;
            default:
                activity.cardViewB.startAnimation(anim);
                anim.setAnimationListener(new PremiumRewardListener(holder, ref, 1));
                break;
        }
    }
}
