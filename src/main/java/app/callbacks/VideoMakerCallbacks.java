/*
 * Passes AnimationView events back to VideoMakerActivitySingle, reading and writing many of its
 * fields directly. onProgress drives the progress bar and the elapsed-time label. While
 * defaultSelection is 1, it also drives the save dialog's progress and message, and it starts a
 * VideoEncodeTask once progress passes 98000. onReset refreshes the duration label and hides the
 * play image, and onResult completes a save. defaultSelection acts as the shared switch:
 * VideoMakerStartListener sets it to 1 and onResult with code 0 sets it back to 0.
 */
package app.callbacks;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sharing_act;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.Animation.AnimationView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;

import app.feature.DimensionUtils;
import app.slideshow.motion.AnimationListener;
import app.util.BitmapStore;
import app.video.ResultListener;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class VideoMakerCallbacks implements ResultListener, AnimationListener {
    public final VideoMakerActivitySingle activity;

    public VideoMakerCallbacks(VideoMakerActivitySingle activity) {
        this.activity = activity;
    }

    // runs when the Video Animation is rendered [in progress]
    @Override
    public void onProgress(AnimationView view, float progressFraction) {
        // Every path through the animated branch returns, so the bar is reset to 0 at the end only
        // when the view is not animating.
        if (view.isAnimated()) {
            activity.progressBar.setProgress((int) (progressFraction * activity.progressBar.getMax()));
            // The elapsed label reuses the bar's scaled value and splits it into minutes and
            // seconds: 125 gives 125 / 60 = 2 and 125 % 60 = 5, shown as 02:05.
            int totalSecs = (int) (progressFraction * activity.progressBar.getMax());
            int mins = totalSecs / 60;
            int secs = totalSecs % 60;
            activity.durationTextSecondary.setText(String.format("%02d:%02d", mins, secs));
            activity.durationMs = TimeUnit.SECONDS.toSeconds(secs);
            // only while the video is being saved
            if (activity.defaultSelection == 1) {
                // reserveIndex is the progress divided by 1000 and truncated, so 61500 gives 61.
                // It sets the dialog's progress, and once it is above 60 the message switches to
                // the adding-audio string.
                activity.reserveIndex = (int) (activity.progressBar.getProgress() / 1000.0d);
                if (activity.animationTask != null) {
                    activity.animationTask.setProgress(activity.reserveIndex);
                }
                if (activity.reserveIndex > 60) {
                    if (activity.animationTask != null) {
                        activity.animationTask.setMessage(activity.getResources().getString(R.string.addingaudio));
                    }
                }
                try {
                    File dir = new File(activity.getFilesDir().getPath() + File.separator + "BirthdayVideos" + File.separator + "images" + File.separator);
                    if (dir.isDirectory()) {
                        dir.listFiles();
                    }
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                }
                // Above 98000 the animation is refreshed with false and a VideoEncodeTask in mode
                // 0 starts encoding.
                if (activity.progressBar.getProgress() > 98000) {
                    activity.refreshAnimation(false);
                    new VideoEncodeTask(activity, 0).execute(new String[0]);
                    return;
                }
                return;
            }
            return;
        }
        activity.progressBar.setProgress(0);
    }

    /***** Video Animation Listener *********/

    @Override
    public void onReset(AnimationView view) {
        // getDuration is multiplied by 1000 and cast to int before BitmapStore.formatDuration
        // formats it, so 12.5 becomes 12500.
        activity.cachedLabel = BitmapStore.formatDuration((int) (view.getDuration() * 1000.0f));
        // A view that is not animating overwrites that label with the one formatted from 0.
        if (!view.isAnimated()) {
            activity.cachedLabel = BitmapStore.formatDuration(0);
        }
        activity.durationText.setText(activity.cachedLabel);
        if (activity.findViewById(R.id.video_play_image).getVisibility() == View.VISIBLE) {
            activity.findViewById(R.id.video_play_image).setVisibility(View.GONE);
        }
    }

    @Override
    public void onPrepare() {
        DimensionUtils feature = activity.currentFeature;
    }

    // called with 0 once saving has finished
    @Override
    public void onResult(int eventCode) {
        // Code 0 has the finished video scanned, closes the dialog and sets defaultSelection
        // back to 0, which ends the save branch
        // in onProgress. It also restores audio muted for saving and opens the sharing screen with
        // pendingTitle as videoUrl. Other codes only call finishSaving.
        if (eventCode == 0) {
            // The finished file path held in pendingTitle goes to the media scanner with a
            // MediaScanListener of type 1.
            MediaScannerConnection.scanFile(activity, new String[]{activity.pendingTitle}, null, new MediaScanListener(1));
            activity.finishSaving();
            try {
                // Clearing the progress animation is attempted only while the dialog is showing. A
                // failure here is printed and does not stop the remaining steps.
                if (activity.animationTask.dialog != null && activity.animationTask.dialog.isShowing()) {
                    activity.animationTask.progressView.clearAnimation();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.animationTask.dismissDialog();
            activity.defaultSelection = 0;
            activity.watermarkHidden = false;
            if (activity.isMuted) {
                activity.unmuteAudio();
            }
            Intent sharingIntent = new Intent(activity, Sharing_act.class);
            sharingIntent.putExtra("videoUrl", activity.pendingTitle);
            sharingIntent.putExtra("navigation", "fromvideomaker");
            activity.startActivity(sharingIntent);
            return;
        }
        // A nonzero code leaves defaultSelection at 1, so onProgress keeps taking its saving
        // branch.
        activity.finishSaving();
    }
}
