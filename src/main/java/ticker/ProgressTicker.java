package ticker;

import android.os.Handler;
import android.os.Looper;

import app.task.TaskRunnable;

/**
 * A save's progress tick: each run posts TaskRunnable kind 6 to the main thread, which reads the
 * percent through callback (a screen.ExportProgressListener) and puts it on the save's dialog.
 */
public final class ProgressTicker implements Runnable {
    public final Object callback;

    public ProgressTicker(Object callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 6));
    }
}
