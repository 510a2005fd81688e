/*
 * Drives a progress display on a timer. start shows the given progress view in a bare dialog, then
 * schedules a new task that fires at once and then every 10 ms on a Timer thread. Each run posts a
 * TaskRunner, carrying this task and the bitmap, to the UI thread of the target screen. The kind
 * field picks both the screen type and the TaskRunner code.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import app.callbacks.TaskRunner;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;

import java.util.Timer;
import java.util.TimerTask;

public final class BitmapTimerTask extends TimerTask {
    public final Bitmap bitmap;
    public final AppCompatActivity target;
    public final int kind;

    public BitmapTimerTask(AppCompatActivity target, Bitmap bitmap, int kind) {
        this.kind = kind;
        this.target = target;
        this.bitmap = bitmap;
    }

    /**
     * Shows progressView alone in a bare dialog that can't be cancelled, and starts the ticks
     * (every 10 ms) that count it up; the screen keeps the dialog to dismiss it.
     */
    public static Dialog start(AppCompatActivity target, Bitmap bitmap, int kind, View progressView) {
        Dialog dialog = null;
        try {
            dialog = new Dialog(target);
            // requestFeature has to come before setContentView, or Android throws.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The view is fixed at 300 by 300 pixels and centred.
            dialog.setContentView(progressView, new FrameLayout.LayoutParams(300, 300, Gravity.CENTER));
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        new Timer().schedule(new BitmapTimerTask(target, bitmap, kind), 0L, 10L);
        return dialog;
    }

    @Override
    public void run() {
        // Kind 0 requires target to be a MainActivity, and any other kind requires a
        // Statusmaker_editpage; a mismatch throws ClassCastException on the timer thread.
        switch (kind) {
            case 0:
                // run executes on the Timer thread, so the work is handed to runOnUiThread.
                TaskRunner t = new TaskRunner(this, 17, this.bitmap);
                ((MainActivity) this.target).runOnUiThread(t);
                break;
            default:
                TaskRunner r = new TaskRunner(this, 26, this.bitmap);
                ((Statusmaker_editpage) this.target).runOnUiThread(r);
                break;
        }
    }
}
