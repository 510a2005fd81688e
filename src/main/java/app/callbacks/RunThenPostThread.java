/*
 * Thread that runs the first runnable on itself and then posts a TaskRunner of kind 3, which wraps
 * this thread object, to the activity's handler. That way the follow-up work runs on the handler's
 * thread once the first step has finished.
 */
package app.callbacks;

import app.dispatch.TaskRunner;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoProcessingDialogActivity;

public final class RunThenPostThread extends Thread {
    public final VideoProcessingDialogActivity activity;
    public final Runnable first;
    public final Runnable second;

    public RunThenPostThread(VideoProcessingDialogActivity videoProcessingDialogActivity, Runnable runnable, Runnable runnable2) {
        this.activity = videoProcessingDialogActivity;
        this.first = runnable;
        this.second = runnable2;
    }

    @Override
    public final void run() {
        this.first.run();
        // Posting happens only if first.run() returns normally. If it throws, the thread ends and
        // nothing is posted.
        activity.handler.post(new TaskRunner(this, 3));
    }
}
