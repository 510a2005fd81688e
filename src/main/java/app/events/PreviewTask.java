package app.events;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.preference.PreferenceManager;
import android.util.Log;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sharing_act;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.erasing.EraserActivity;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.Callable;

import app.callbacks.FilterIntensityFragment;
import app.callbacks.MediaScanListener;

/**
 * One type for several small jobs, picked by kind:
 * 0 holds the app's preference store in target (made by forPreferences);
 * 1 holds the consent information in target (made from a context, kept in consent);
 * 2 hands FilterIntensityFragment's bitmap to its preview (call);
 * 3 ends a VideoMakerActivity export when ffmpeg returns (apply);
 * 22 redraws the eraser once its mask is committed (onComplete).
 */
public final class PreviewTask implements Callable<Bitmap>, ExecuteCallback {
    /** The process-wide consent holder. */
    public static PreviewTask consent;

    public final int kind;
    public final Object target;

    public PreviewTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public PreviewTask(Context context) {
        this.kind = 1;
        this.target = UserMessagingPlatform.getConsentInformation(context);
    }

    /** A holder of the app's preference store. */
    public static PreviewTask forPreferences(Context context) {
        return new PreviewTask(PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()), 0);
    }

    /** Kind 2: the bitmap the filter preview shows. */
    @Override
    public Bitmap call() {
        return ((FilterIntensityFragment) target).bitmap;
    }

    /** Kind 3: ffmpeg finished; a zero return code scans the video and opens the share screen. */
    @Override
    public void apply(long executionId, int returnCode) {
        final VideoMakerActivity activity = (VideoMakerActivity) target;
        final boolean success = returnCode == 0;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    activity.themeApplier.dismissDialog();
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                }
                if (success) {
                    MediaScannerConnection.scanFile(activity, new String[]{activity.lastText}, null, new MediaScanListener(0));
                    Intent intent = new Intent(activity, Sharing_act.class);
                    intent.putExtra("videoUrl", activity.lastText);
                    intent.putExtra("navigation", "fromvideomaker");
                    activity.startActivity(intent);
                } else {
                    Log.e("ContentValues", "ffmpeg failed with return code " + returnCode);
                }
            }
        });
    }

    /** Kind 22: the eraser mask is committed, so the eraser view is drawn again. */
    public void onComplete() {
        ((EraserActivity) target).eraserView.invalidate();
    }

    public void onError(Throwable throwable) {
        Log.e("ContentValues", "An error occurred", throwable);
    }
}
