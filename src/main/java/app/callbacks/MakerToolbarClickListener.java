/*
 * Click handler in VideoMakerActivity that first drops any selection on the shared static sticker
 * and text sticker views. It then hides the text editing panel if it is showing, and finally plays
 * button_anim on stickerLayout. The follow-up work is left to an AnimationEndListener of kind 0
 * that holds this listener.
 */
package app.callbacks;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;

public final class MakerToolbarClickListener implements View.OnClickListener {
    public final VideoMakerActivity activity;

    public MakerToolbarClickListener(VideoMakerActivity videoMakerActivity) {
        this.activity = videoMakerActivity;
    }

    @Override
    public void onClick(View view) {
        if (VideoMakerActivity.stickerView != null) {
            VideoMakerActivity.stickerView.clearSelection();
            // currentSticker is nulled along with clearSelection, so neither view keeps an active
            // sticker.
            VideoMakerActivity.stickerView.currentSticker = null;
        }
        if (VideoMakerActivity.textStickerView != null) {
            VideoMakerActivity.textStickerView.clearSelection();
            VideoMakerActivity.textStickerView.currentSticker = null;
        }
        VideoMakerActivity videoMakerActivity = this.activity;
        // Only a visible text panel is closed. The done icon and container become GONE and
        // the rest INVISIBLE.
        if (videoMakerActivity.textChangesPanel.getVisibility() == View.VISIBLE) {
            videoMakerActivity.textDoneIcon.setVisibility(View.GONE);
            videoMakerActivity.textViewsContainer.setVisibility(View.GONE);
            videoMakerActivity.textColorLayout.setVisibility(View.INVISIBLE);
            videoMakerActivity.fontRecyclerLayout.setVisibility(View.INVISIBLE);
            videoMakerActivity.textChangesPanel.setVisibility(View.INVISIBLE);
        }
        Animation loadAnimation = AnimationUtils.loadAnimation(videoMakerActivity, R.anim.button_anim);
        videoMakerActivity.stickerLayout.startAnimation(loadAnimation);
        // Attaching the listener after startAnimation works, because the animation only begins on
        // the next draw.
        loadAnimation.setAnimationListener(new AnimationEndListener(this, 0));
    }
}
