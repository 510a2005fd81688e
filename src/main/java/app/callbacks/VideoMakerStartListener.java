/*
 * Starts a video save on click. It mutes the audio, sets defaultSelection to 1 so that
 * VideoMakerCallbacks.onProgress takes its saving branch, stores a new Thread wrapping
 * TaskRunnable action 11 in workerThread, and runs a VideoEncodeTask in mode 1.
 */
package app.callbacks;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;

import app.task.TaskRunnable;

public final class VideoMakerStartListener implements View.OnClickListener {
    public final VideoMakerActivitySingle activity;

    public VideoMakerStartListener(VideoMakerActivitySingle activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Muting here pairs with onResult, which unmutes after a successful save when isMuted is
        // set.
        activity.muteAudio();
        activity.defaultSelection = 1;
        activity.workerThread = new Thread(new TaskRunnable(activity, 11));
        new VideoEncodeTask(activity, 1).execute(new String[0]);
    }
}
