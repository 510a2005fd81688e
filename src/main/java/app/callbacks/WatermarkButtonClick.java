/*
 * Click handler for the two cards in the watermark bottom sheet that WatermarkClick builds. Kind 0
 * bounces the activity's positive card and kind 1 its negative card. Each attaches a
 * PremiumAnimListener with the matching kind, so the premium page or the rewarded ad follows only
 * after the bounce has finished. The cards are read from the activity's fields, which
 * WatermarkClick sets to the views of the sheet it shows most recently.
 */
package app.callbacks;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class WatermarkButtonClick implements View.OnClickListener {
    public final int kind;
    public final WatermarkClick owner;
    public final BottomSheetDialog dialog;

    public WatermarkButtonClick(WatermarkClick watermarkClick, BottomSheetDialog bottomDialog, int i) {
        this.kind = i;
        this.owner = watermarkClick;
        this.dialog = bottomDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WatermarkClick watermarkClick = this.owner;
                VideoMakerActivity videoMakerActivity = watermarkClick.activity;
                BottomSheetDialog bottomDialog = this.dialog;
                // The listener is attached right after startAnimation, still inside this click
                // handling. That is before the animation's first frame, so its end callback still
                // arrives.
                Animation loadAnimation = AnimationUtils.loadAnimation(videoMakerActivity.getApplicationContext(), R.anim.bounce);
                videoMakerActivity.positiveCard.startAnimation(loadAnimation);
                loadAnimation.setAnimationListener(new PremiumAnimListener(watermarkClick, bottomDialog, 0));
                return;
            default:
                WatermarkClick watermarkClick2 = this.owner;
                VideoMakerActivity videoMakerActivity2 = watermarkClick2.activity;
                BottomSheetDialog bottomDialog2 = this.dialog;
                Animation loadAnimation2 = AnimationUtils.loadAnimation(videoMakerActivity2.getApplicationContext(), R.anim.bounce);
                videoMakerActivity2.negativeCard.startAnimation(loadAnimation2);
                // Kind 1 makes PremiumAnimListener dismiss the sheet and take the rewarded-ad
                // path.
                loadAnimation2.setAnimationListener(new PremiumAnimListener(watermarkClick2, bottomDialog2, 1));
                return;
        }
    }
}
