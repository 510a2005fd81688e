package app.timer;

import android.view.Choreographer;

import app.action.ActionListener;

/**
 * Times one phase of the slideshow preview on the display's frames: onFrame runs on every frame
 * while elapsed < duration, onEnd once when the phase is over.
 */
public final class FrameTimer implements Choreographer.FrameCallback {
    public long duration;
    public long elapsed;
    public long lastTime;
    public long startTime;
    public boolean running;
    public boolean started;
    public ActionListener onFrame;
    public ActionListener onEnd;

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!this.running) {
            return;
        }
        this.lastTime = this.elapsed;
        this.elapsed = android.os.SystemClock.uptimeMillis() - this.startTime;
        if (this.onFrame != null) {
            this.onFrame.onTimerFrame(this);
        }
        if (this.elapsed >= this.duration) {
            this.running = false;
            if (this.onEnd != null) {
                this.onEnd.onTimerFrame(this);
            }
            return;
        }
        Choreographer.getInstance().postFrameCallback(this);
    }

    public void stop() {
        this.running = false;
        this.started = false;
        Choreographer.getInstance().removeFrameCallback(this);
    }
}
