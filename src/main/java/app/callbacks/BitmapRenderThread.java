/*
 * Renders a batch of slideshow frames on a background thread and hands them back to the thread
 * that built it. Each constructor fixes a mode (0 for the multi-media screen, 1 for the
 * single-image screen) and the activity whose bitmaps, overlay and scale are read. run() blends
 * each source bitmap from startIndex to endIndex with the overlay and then posts a TaskRunner
 * carrying the output array through the handler. Setting cancelled from another thread stops the
 * loop early, and the partly filled array is still posted.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import app.intent.util.BitmapUtil;
import app.ui2.TaggedHolder;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.BaseActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;

public final class BitmapRenderThread extends Thread {
    public final BaseActivity activity;
    public final Runnable callback;
    public final int endIndex;
    /**
     * Built in the constructor, so it posts to the Looper of the constructing thread, which must
     * have one; results therefore reach that thread rather than this worker.
     */
    public final Handler handler;
    public final int mode;
    public final Integer value;
    /**
     * Volatile so that a write from the UI thread is seen by the running loop without extra
     * locking.
     */
    public volatile boolean cancelled;
    public final int startIndex;

    /**
     * Mode 0 always starts at index 0; end is inclusive, so it must be below the activity's
     * mediaCount or the output write overflows.
     */
    public BitmapRenderThread(final VideoMakerActivity instance, final VideoMakerRunnable action, final int end) {
        this.handler = new Handler();
        this.mode=0;
        this.activity =instance;
        this.callback = action;
        this.startIndex = 0;
        this.endIndex = end;
        this.value = null;
    }

    /**
     * Mode 1 keeps the same layout as mode 0; only the activity type and the posted code differ.
     */
    public BitmapRenderThread(final VideoMakerActivitySingle instance, final SingleVideoHideTask task, final int endIndex) {
        this.handler = new Handler();
        this.mode=1;
        this.activity =instance;
        this.callback = task;
        this.startIndex = 0;
        this.endIndex = endIndex;
        this.value = null;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final VideoMakerActivity videoActivity = (VideoMakerActivity)this.activity;
                // Sized from the activity, not from the range, so slots outside
                // startIndex..endIndex stay null; for example, mediaCount 5 with endIndex 2 leaves
                // slots 3 and 4 null.
                final Bitmap[] output = new Bitmap[videoActivity.mediaCount];
                // If cancelled before starting, no blending runs and an all-null array is still
                // posted.
                if (!this.cancelled) {
                    try {
                        final TaggedHolder holder = new TaggedHolder(videoActivity.self);
                        final Bitmap[] sources = videoActivity.collectBitmaps();
                        for (int i = this.startIndex; i <= endIndex; ++i) {
                            if (this.cancelled) {
                                break;
                            }
                            output[i] = holder.blendBitmap(videoActivity.animationModel.overlay, sources[i], videoActivity.scaleValue);
                        }
                        final BitmapUtil bitmapUtil = (BitmapUtil)holder.target;
                        // fails when the holder has no target
                        bitmapUtil.getClass();
                    }
                    catch (RuntimeException ex) {
                        Log.e("ContentValues", "An error occurred", ex);
                    }
                }
                try {
                    // Code 1 tells TaskRunner the array came from the multi-media path.
                    this.handler.post(new TaskRunner(this, 1, output));
                }
                catch (RuntimeException ex) {
                    Log.e("ContentValues", "An error occurred", ex);
                    System.out.println("Errorrrrr 3" + ex.getMessage());
                }
                break;
            }
            default: {
                final VideoMakerActivitySingle singleActivity = (VideoMakerActivitySingle)this.activity;
                final Bitmap[] output = new Bitmap[singleActivity.imageCount];
                if (!this.cancelled) {
                    try {
                        final TaggedHolder holder = new TaggedHolder(singleActivity.activityInstance);
                        final Bitmap[] sources = singleActivity.extractBitmaps();
                        for (int i = this.startIndex; i <= endIndex; ++i) {
                            if (this.cancelled) {
                                break;
                            }
                            output[i] = holder.blendBitmap(singleActivity.animationModel.overlay, sources[i], singleActivity.zoomScale);
                        }
                        final BitmapUtil bitmapUtil2 = (BitmapUtil)holder.target;
                        // fails when the holder has no target
                        bitmapUtil2.getClass();
                    }
                    catch (RuntimeException ex) {
                        Log.e("ContentValues", "An error occurred", ex);
                    }
                }
                try {
                    // Code 2 marks output from the single-image path.
                    this.handler.post(new TaskRunner(this, 2, output));
                }
                catch (RuntimeException ex) {
                    Log.e("ContentValues", "An error occurred", ex);
                    System.out.println("Errorrrrr 3" + ex.getMessage());
                }
                break;
            }
        }
    }
}
