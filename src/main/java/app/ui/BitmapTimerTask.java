package app.ui;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;
import app.callbacks.TaskRunner;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;

import java.util.TimerTask;

/**
 * Timer tasks run off the main thread, so the work is handed to the target's UI thread. Kind 0
 * needs a MainActivity target and any other kind needs a Statusmaker_editpage; otherwise the cast
 * throws.
 */
public final class BitmapTimerTask extends TimerTask {
    public final Bitmap bitmap;
    public final AppCompatActivity target;
    public final int kind;

    public BitmapTimerTask(AppCompatActivity target, Bitmap bitmap, int kind) {
        this.kind = kind;
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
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
