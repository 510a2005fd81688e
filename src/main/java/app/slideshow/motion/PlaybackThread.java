/*
 * Steps an AnimationTask from a background thread: until stopped is set or counter passes limit,
 * it posts a TaskRunnable to its Handler, waits for it to finish, then sleeps 3 ms. At most one
 * step is pending at a time. run never changes counter or stopped itself.
 */
package app.slideshow.motion;

import android.os.Handler;

import app.task.TaskRunnable;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class PlaybackThread extends Thread {
    public final AnimationTask animation;
    public int counter;
    public boolean stopped;
    public final int limit;
    public final Handler handler;

    public PlaybackThread(AnimationTask task, int duration) {
        this.stopped = false;
        this.animation = task;
        this.limit = duration;
        // A Handler made with no arguments binds to the Looper of the thread running this
        // constructor, so steps run there rather than on this thread.
        this.handler = new Handler();
    }

    @Override
    public final void run() {
        while (!stopped && counter <= limit) {
            FutureTask futureTask = new FutureTask(new TaskRunnable(this, 16), null);
            handler.post(futureTask);

            try {
                // Blocks until the posted step has run; failures are printed and the loop
                // continues.
                futureTask.get();
            } catch (InterruptedException | ExecutionException e) {
                System.out.println("Errorrrrr My3" + e.getMessage());
            }

            try {
                Thread.sleep(3L);
            } catch (Exception e) {
                System.out.println("Errorrrrr My4" + e.getMessage());
            }
        }
    }

}
