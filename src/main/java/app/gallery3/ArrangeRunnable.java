/*
 * Runs one of two steps for the arrange screen, chosen by action: 0, queued by
 * ArrangeResultHandler once photoPaths is rebuilt, posts DelayedTask 29 fifty milliseconds later;
 * any other value shows the pleaseselectmaxthreepics toast.
 */
package app.gallery3;

import android.os.Handler;
import android.widget.Toast;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.ArrangePhotosActivity;
import app.callbacks.DelayedTask;

public final class ArrangeRunnable implements Runnable {
    public final int action;
    public final ArrangePhotosActivity activity;

    public ArrangeRunnable(ArrangePhotosActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // A Handler built without a looper binds to the calling thread's looper, so run
                // must be on such a thread, as runOnUiThread ensures.
                Handler handler = new Handler();
                handler.postDelayed(new DelayedTask(29, this, handler, false), 50L);
                return;
            default:
                ArrangePhotosActivity activity = this.activity;
                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.pleaseselectmaxthreepics), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
