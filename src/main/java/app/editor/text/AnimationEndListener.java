/*
 * Reacts to the end of an animation in the photo editor by running one of three follow-ups, chosen
 * by the action code given at construction. Action 0 starts a MultiTask with code 7. Action 1
 * starts a PhotoEditorTask in mode 1 and closes the adjust panel. Every other code commits the
 * stickers and closes the sticker panels. Both panel-closing paths slide the tools list back up,
 * show the save controls and set the activity's state to 1. Start and repeat events do nothing.
 */
package app.editor.text;

import android.view.View;
import android.view.animation.Animation;

import app.gallery2.MultiTask;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.PhotoEditorActivity;

public final class AnimationEndListener implements Animation.AnimationListener {
    /**
     * Selects the branch in onAnimationEnd and stays fixed for the listener's lifetime.
     */
    public final int action;
    public final PhotoEditorActivity activity;

    public AnimationEndListener(PhotoEditorActivity activity, int type) {
        this.action = type;
        this.activity = activity;
    }

    private final void animationPhaseA(Animation anim) {
    }

    private final void animationPhaseB(Animation anim) {
    }

    private final void animationPhaseC(Animation anim) {
    }

    private final void animationPhaseD(Animation anim) {
    }

    private final void animationPhaseE(Animation anim) {
    }

    private final void animationPhaseF(Animation anim) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        PhotoEditorActivity activity = this.activity;
        switch (this.action) {
            case 0:
                new MultiTask(activity, 7).execute(new String[0]);
                return;
            case 1:
                try {
                    // The task runs asynchronously, so the panel below starts closing before the
                    // filtered bitmap is read back.
                    new PhotoEditorTask(activity, 1).execute(new Void[0]);
                    activity.iv_compare_adjust.setVisibility(View.GONE);
                    activity.slideDown(activity.constraintLayoutAdjust);
                    activity.slideUp(activity.recycler_view_tools);
                    activity.showSaveControls();
                    activity.resetZoomConstraints();
                    activity.scheduleDelayedRefresh();
                    // state is set last inside the try, so if any earlier step throws it keeps
                    // its old value.
                    activity.state = 1;
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    activity.photoEditorView.setHandlingSticker(null);
                    activity.photoEditorView.updateStickerState(true);
                    activity.relativeLayoutSaveSticker.setVisibility(View.GONE);
                    activity.addstickerIv.setVisibility(View.GONE);
                    // The sticker snapshot task (mode 2) starts only when stickers exist; with
                    // none, the panels close without replacing the image.
                    if (!activity.photoEditorView.getStickers().isEmpty()) {
                        new PhotoEditorTask(activity, 2).execute(new Void[0]);
                    }
                    activity.scheduleDelayedRefresh();
                    activity.resetZoomConstraints();
                    activity.slideDown(activity.sticketLinearWrapper);
                    activity.slideDown(activity.constraintLayoutSticker);
                    activity.slideUp(activity.recycler_view_tools);
                    activity.showSaveControls();
                    activity.state = 1;
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.action) {
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.action) {
        }
    }
}
