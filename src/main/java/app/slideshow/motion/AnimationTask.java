/*
 * Holds one animation run's timing values, its preview FrameTimer or video PlaybackThread, and its
 * callback handler; cancel detaches the timer's callbacks, stops it and drops it.
 */
package app.slideshow.motion;

import app.dispatch2.DispatchingHandler;

import app.timer.FrameTimer;

public final class AnimationTask {

    public float startValue;
    public int endValue;
    public FrameTimer timer;
    public PlaybackThread thread;
    public boolean looping;
    public boolean reversed;
    public DispatchingHandler listener;

    public final void cancel() {
        if (timer != null) {
            timer.onFrame = null;
            timer.onEnd = null;
            timer.stop();
            timer = null;
        }
    }

    public AnimationTask() {

    }

}
