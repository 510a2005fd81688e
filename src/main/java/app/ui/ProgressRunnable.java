/*
 * Drives the splash screen's 0 to 100 percent loading count. A worker loop increments
 * activity.backPressCount and posts a mode 2 or mode 4 instance carrying the new value to
 * activity.handler. That instance updates the progress bar and label and, at 100, shows the app
 * open ad or moves to the next screen. Mode 0 runs the loop paced by adDelaySeconds and takes the
 * ad path. Mode 1 starts mode 3 on a new single-thread executor, which paces at 50 ms per step and
 * only navigates.
 */
package app.ui;

import android.util.Log;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.callbacks.AdEventDispatcher;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Function: splash screen sequencing runnable with phased switch logic
public final class ProgressRunnable implements Runnable {

    public final int mode;
    public final SplashScreenActivity activity;
    /**
     * Holds the value captured when the runnable was posted. The public constructor sets it to -1,
     * in which case backPressCount is read instead.
     */
    private final int postedProgress;

    public ProgressRunnable(SplashScreenActivity activity, int mode) {
        this(activity, mode, -1);
    }

    private ProgressRunnable(SplashScreenActivity activity, int mode, int postedProgress) {
        this.mode = mode;
        this.activity = activity;
        this.postedProgress = postedProgress;
    }

    // Multi-phase splash logic: progress increment, navigation, or thread posting
    @Override
    public final void run() {
        SplashScreenActivity activity = this.activity;

        switch (this.mode) {
            case 0:
                while (true) {
                    int progress = activity.backPressCount;
                    if (progress >= 100) {
                        return;
                    }
                    // The count is written before posting, so the posted runnable carries the same
                    // value. For example, at 99 it stores 100 and posts 100, and the next pass
                    // returns.
                    activity.backPressCount = progress + 1;
                    activity.handler.post(new ProgressRunnable(activity, 2, progress + 1));

                    try {
                        // Thread.sleep takes milliseconds, so adDelaySeconds acts as the per-step
                        // delay in ms. An interrupt is only logged, and the loop keeps counting.
                        Thread.sleep(activity.adDelaySeconds);
                    } catch (InterruptedException e) {
                        Log.e("ContentValues", "Error in progress thread: " + e.getMessage());
                    }
                }

            case 1:
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new ProgressRunnable(activity, 3));
                executor.shutdown();
                return;

            case 2:
                activity.progressBar.setProgress(activity.backPressCount);
                activity.loadingText.setText(activity.getString(R.string.loading) + " " + activity.backPressCount + " %");

                // The check uses the value this runnable was posted with, because backPressCount
                // may already be 100 when earlier posts run. Only the runnable carrying 100 goes
                // on, and only while isSplashActive is true.
                if ((postedProgress >= 0 ? postedProgress : activity.backPressCount) == 100 && activity.isSplashActive) {
                    AppOpenAdManager.adShowing = true;

                    if (activity.isAdLoaded) {
                        AppOpenAd appOpenAd = activity.appOpenAd;
                        // The ad is shown only when isAdLoaded is set, appOpenAd is non-null and
                        // com.bumptech.glide.e_2.e is false. Otherwise the code falls through to
                        // navigateToNextScreen.
                        if (appOpenAd != null && !com.bumptech.glide.e_2.e) {
                            appOpenAd.show(activity);
                            activity.appOpenAd.setFullScreenContentCallback(
                                new AdEventDispatcher(activity, 12));
                            return;
                        }
                    }
                    activity.navigateToNextScreen();
                }
                return;

            case 3:
                while (true) {
                    int progress = activity.backPressCount;
                    if (progress >= 100) {
                        return;
                    }
                    activity.backPressCount = progress + 1;
                    activity.handler.post(new ProgressRunnable(activity, 4, progress + 1));

                    try {
                        // At 50 ms per step, counting from 0 to 100 takes about 5 seconds.
                        Thread.sleep(50L);
                    } catch (InterruptedException e) {
                        Log.e("ContentValues", "Error in progress thread: " + e.getMessage());
                    }
                }

            default:
                activity.progressBar.setProgress(activity.backPressCount);
                activity.loadingText.setText(activity.getString(R.string.loading) + " " + activity.backPressCount + " %");
                int reached = postedProgress >= 0 ? postedProgress : activity.backPressCount;
                if (reached == 100) {
                    activity.navigateToNextScreen();
                    return;
                }
                return;
        }
    }
}
