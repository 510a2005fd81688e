/*
 * Opens the add-text panel of VideoMakerActivitySingle: it hides the feature container and the
 * animation done button, drops any selection in the shared image and text sticker views, then
 * plays a button animation on the text layout. The next step waits on that animation through an
 * AnimationEndListener with code 3 and this listener as owner; AddTextClickListener later casts
 * that owner back to reach the activity.
 */
package app.callbacks;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;

public final class OpenPanelClickListener implements View.OnClickListener
{
    public final VideoMakerActivitySingle activity;

    public OpenPanelClickListener(VideoMakerActivitySingle single) {
        this.activity = single;
    }

    @Override
    public void onClick(View v)
    {
        VideoMakerActivitySingle activity = this.activity;
        if (activity.featureContainer.getVisibility() == View.VISIBLE)
        {
            activity.featureContainer.setVisibility(View.GONE);
        }

        activity.findViewById(R.id.video_play_animation_done).setVisibility(View.GONE);
        // Both sticker views are static fields that may not exist yet, so each is checked for
        // null. Clearing currentSticker as well means no sticker counts as current afterwards.
        if (VideoMakerActivitySingle.imageStickerView != null)
        {
            VideoMakerActivitySingle.imageStickerView.clearSelection();
            VideoMakerActivitySingle.imageStickerView.currentSticker = null;
        }

        if (VideoMakerActivitySingle.textStickerView != null)
        {
            VideoMakerActivitySingle.textStickerView.clearSelection();
            VideoMakerActivitySingle.textStickerView.currentSticker = null;
        }

        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.button_anim);
        activity.textLayout.startAnimation(animation);
        // The listener is attached after the animation is started, in the same call.
        animation.setAnimationListener(new AnimationEndListener(this, 3));
    }
}
