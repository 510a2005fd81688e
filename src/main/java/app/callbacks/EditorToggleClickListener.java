/*
 * Click handler for the single-video editor. It clears any sticker selection in both static
 * sticker views, hides the text editing panels if they are showing, and plays the button animation
 * on the sticker layout. What runs next is left to AnimationEndListener, which is given this
 * listener and the value 2.
 */
package app.callbacks;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;

public final class EditorToggleClickListener implements View.OnClickListener {
    public final VideoMakerActivitySingle activity;

    public EditorToggleClickListener(VideoMakerActivitySingle videoMakerActivitySingle) {
        this.activity = videoMakerActivitySingle;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Each static sticker view may be null, so it is checked before its selection is cleared.
        StickerView stickerView = VideoMakerActivitySingle.stickerViewSecondary;
        if (stickerView != null) {
            stickerView.clearSelection();
            VideoMakerActivitySingle.stickerViewSecondary.currentSticker = null;
        }
        StickerView stickerView2 = VideoMakerActivitySingle.stickerView;
        if (stickerView2 != null) {
            stickerView2.clearSelection();
            VideoMakerActivitySingle.stickerView.currentSticker = null;
        }
        // The done icon and container go GONE, while the other panels go
        // INVISIBLE and keep their space.
        if (this.activity.textChangesLayout.getVisibility() == View.VISIBLE) {
            this.activity.textDoneIcon.setVisibility(View.GONE);
            this.activity.textViewsContainer.setVisibility(View.GONE);
            this.activity.textColorLayout.setVisibility(View.INVISIBLE);
            this.activity.fontRecyclerLayout.setVisibility(View.INVISIBLE);
            this.activity.textChangesLayout.setVisibility(View.INVISIBLE);
        }
        Animation loadAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.button_anim);
        this.activity.stickerLayout.startAnimation(loadAnimation);
        // The value 2 picks which action AnimationEndListener performs once the animation ends.
        loadAnimation.setAnimationListener(new AnimationEndListener(this, 2));
    }
}
