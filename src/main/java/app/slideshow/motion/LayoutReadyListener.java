/*
 * Waits for one global layout pass of the AnimationView, then posts a TaskRunnable to the view's
 * queue and unregisters itself.
 */
package app.slideshow.motion;

import android.view.ViewTreeObserver;

import app.task.TaskRunnable;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.Animation.AnimationView;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AnimationView view;
    public boolean cancelled;

    public LayoutReadyListener(AnimationView view) {
        this.view = view;
        cancelled = false;
    }

    @Override
    public final void onGlobalLayout() {
        view.post(new TaskRunnable(this, 15));
        // Unregistering here keeps later layout passes from posting the runnable again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
