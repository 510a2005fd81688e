/*
 * Click handler for a VideoMakerActivity. It hides the feature container and the play-done
 * overlay, and clears the current sticker from both static sticker views. It then bounces the text
 * layout and attaches an AnimationEndListener built with this listener and kind 1.
 */
package app.callbacks;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;

/**
 * Hides the feature container and the play-done overlay, resets both sticker
 * views, then plays the button animation on the text layout.
 */
public final class PlaybackStopClickListener implements View.OnClickListener {
    public final VideoMakerActivity activity;
    public PlaybackStopClickListener(VideoMakerActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View fadeIn) {
        // Only a visible container gets hidden.
        if (activity.featureContainer.getVisibility() == View.VISIBLE) {
            activity.featureContainer.setVisibility(View.GONE);
        }

        // The overlay is looked up by id on every click, so no reference to it is kept in this
        // listener.
        activity.findViewById(R.id.video_play_animation_done).setVisibility(View.GONE);

        // Both sticker views are static fields of VideoMakerActivity and may be null. Each one is
        // checked on its own, so either can be cleared while the other is missing.
        if (VideoMakerActivity.secondaryStickerView != null) {
            VideoMakerActivity.secondaryStickerView.clearSelection();
            VideoMakerActivity.secondaryStickerView.currentSticker = null;
        }
        if (VideoMakerActivity.primaryStickerView != null) {
            VideoMakerActivity.primaryStickerView.clearSelection();
            VideoMakerActivity.primaryStickerView.currentSticker = null;
        }

        Animation bounce = AnimationUtils.loadAnimation(activity, R.anim.button_anim);
        activity.textLayout.startAnimation(bounce);
        // The listener is set after startAnimation is called. The animation only advances as
        // frames are drawn, so the end callback still reaches the listener.
        bounce.setAnimationListener(new AnimationEndListener(this, 1));
    }
}
