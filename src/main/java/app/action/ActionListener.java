package app.action;

import app.dispatch2.DispatchingHandler;
import app.slideshow.motion.AnimationPresenter;
import app.slideshow.motion.AnimationTask;
import app.timer.FrameTimer;

/**
 * Frame timer callback of a preview phase (AnimationTask): kind 6 moves the presenter to the
 * phase's progress, kind 8 ends the phase through the task's listener.
 */
public final class ActionListener {
    public final AnimationTask task;
    public final int kind;

    public ActionListener(AnimationTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    public void onTimerFrame(FrameTimer timer) {
        DispatchingHandler listener = this.task.listener;
        if (listener == null) {
            return;
        }
        switch (this.kind) {
            case 6:
                float progress = timer.duration <= 0L ? 1.0f : Math.min(1.0f, timer.elapsed / (float) timer.duration);
                ((AnimationPresenter) listener.target).updateFrame(progress);
                return;
            default:
                listener.tickAnimation();
        }
    }
}
