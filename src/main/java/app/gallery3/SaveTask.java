/*
 * Starts a save step for the gallery's chosen images off the main thread. run shows a progress
 * dialog with the loading text only in "single" selection mode. It then hands SaveOverlayRunnable,
 * which receives this task, to a single-thread executor made in the constructor, and shuts that
 * executor down. Because of the shutdown, run can be called only once per instance; a second call
 * is rejected by the executor. The Handler is bound to the main looper, so work posted to it runs
 * on the UI thread.
 */
package app.gallery3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.GalleryActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.ProgressBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SaveTask {
    public final List imageList;
    public final GalleryActivity activity;
    public final MyApplication application;
    public final String selectionMode;
    public final ExecutorService executor;
    public final Handler handler;
    public final ProgressBuilder adHelper;
    public final int mode;
    public final View view;

    public SaveTask(Context context, int mode, String selectionMode, GalleryActivity activity, ArrayList list, View view, MyApplication application) {
        this.mode = mode;
        this.selectionMode = selectionMode;
        this.activity = activity;
        this.imageList = list;
        this.view = view;
        this.application = application;
        this.adHelper = new ProgressBuilder(context);
        this.executor = Executors.newSingleThreadExecutor();
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void run() {
        ProgressBuilder adHelper = this.adHelper;
        String mode = this.selectionMode;

        // A failure while showing the dialog is only logged, and the save still starts below.
        try {
            if ("single".equals(mode)) {
                adHelper.showProgressDialog();
                adHelper.setDialogText(this.activity.getResources().getString(R.string.loading));
            }
        } catch (Exception e) {
            Log.e("Saveoverlay", "An error occurred", e);
        }

        SaveOverlayRunnable runnable = new SaveOverlayRunnable(this, 0);
        this.executor.execute(runnable);
        this.executor.shutdown();
    }
}
