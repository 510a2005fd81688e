/*
 * Plays the bounce animation on one of two cards of the activity behind a WatermarkCloseClick,
 * then hands the outcome to a WatermarkAnimListener together with the bottom sheet. actionId 0
 * animates positiveCard and passes 0 on. Every other value animates negativeCard and passes 1, so
 * the listener only ever receives these two codes.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;

public final class BounceClickListener3 implements View.OnClickListener
{
    public final BottomSheetDialog dialog;
    public final WatermarkCloseClick owner;
    public final int actionId;

    public BounceClickListener3(WatermarkCloseClick view, BottomSheetDialog dialog, int actionId2) {
        this.actionId = actionId2;
        this.owner = view;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View view)
    {
        WatermarkCloseClick owner = this.owner;
        VideoMakerActivity activity = owner.activity;
        Context context = owner.activity.getApplicationContext();
        Animation anim_a;

        switch(this.actionId)
        {
            case 0:
                anim_a = AnimationUtils.loadAnimation(context, R.anim.bounce);
                activity.positiveCard.startAnimation(anim_a);
                // The listener is attached right after the start call, within the same click, and
                // receives the same owner and dialog this click holder was built with.
                anim_a.setAnimationListener(new WatermarkAnimListener(this.owner, this.dialog, 0));

                break;

            default:
                anim_a = AnimationUtils.loadAnimation(context, R.anim.bounce);
                activity.negativeCard.startAnimation(anim_a);
                anim_a.setAnimationListener(new WatermarkAnimListener(this.owner, this.dialog, 1));
                break;
        }



    }
}
