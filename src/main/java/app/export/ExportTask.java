package app.export;

import android.graphics.Bitmap;
import android.os.Handler;

import app.runner.TaskRunnable;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.neweraser.AutoMainActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes the eraser's result (resultBitmap) as a PNG, keeping the erased pixels transparent, to
 * filesDir/erasedphoto/erased_<stickerId>.png off the UI thread, then posts TaskRunnable kind 18,
 * which returns filePath to the editor.
 */
public final class ExportTask implements Runnable {

    public final AutoMainActivity activity;
    public final Handler handler;
    public String filePath;

    public ExportTask(AutoMainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            File dir = new File(this.activity.getFilesDir(), "erasedphoto");
            dir.mkdirs();
            File file = new File(dir, "erased_" + this.activity.stickerId + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                this.activity.resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }
            this.filePath = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.handler.post(new TaskRunnable(this, 18));
    }
}
