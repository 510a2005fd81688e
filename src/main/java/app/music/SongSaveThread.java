/*
 * Background writer for a trimmed audio range that reports back to the screen that started it.
 * run() writes part of the host's SoundFile into the file at path and, on success, calls
 * SoundFile.notifyFileWritten with a MediaScanListener. Whether the write succeeds or fails, it
 * dismisses the host's progress dialog and posts a result task to the host's handler, so follow-up
 * work runs on that handler's thread rather than this one. The editor gets SongLoadRunnable for
 * both outcomes, and the other screen gets TaskRunner or DispatchRunnable.
 */
package app.music;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.MediaScanListener;
import app.dispatch.TaskRunner;
import app.emoji.DispatchRunnable;
import soundfile.SoundFile;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.GarneLiaActivity;

import java.io.File;
import java.util.Objects;

/**
 * Background thread that writes a range of a SoundFile to path. Kind 0 serves SongEditActivity and
 * any other kind serves GarneLiaActivity, so host must have the matching type.
 */
public final class SongSaveThread extends Thread {


    public final AppCompatActivity host;
    public final String path;
    public final int endOffset;
    public final int startOffset;
    public final int kind;
    /**
     * Only stores the arguments; nothing is written until start() runs run() on the new thread.
     */
    public SongSaveThread(AppCompatActivity host, String path, int startOffset, int endOffset, int kind) {
        super();

        this.kind = kind;
        this.host = host;
        this.path = path;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        String str = this.path;
        switch (kind) {
            case 0:
                SongEditActivity songEditActivity = (SongEditActivity) this.host;

                File file = new File(str);

                try {
                    SoundFile soundFile = songEditActivity.soundFile;
                    int start = this.startOffset;
                    // The third argument is a length, not an end index: startOffset 100 with
                    // endOffset 350 writes 250 starting at 100.
                    soundFile.writeFile(file, start, this.endOffset - start);
                    // The scan notice is sent only after writeFile returns without an exception.
                    SoundFile.notifyFileWritten(str, new MediaScanListener(25));
                } catch (Exception e) {
                    songEditActivity.progressDialog.dismiss();

                    // A failure whose message is exactly "No space left on device" gets the npse
                    // text and no exception attached; any other failure gets write_error and keeps
                    // the exception.
                    CharSequence text = Objects.equals(e.getMessage(), "No space left on device") ? songEditActivity.getResources().getText(R.string.npse) : songEditActivity.getResources().getText(R.string.write_error);
                    SongLoadRunnable songLoadRunnable = new SongLoadRunnable(this, text, Objects.equals(e.getMessage(), "No space left on device") ? null : e);

                    // Posting hands the report to the handler's thread, and the return skips the
                    // success report below.
                    songEditActivity.handler.post(songLoadRunnable);
                    return;
                }
                // Reached only when both the write and the scan notice completed without an
                // exception.
                songEditActivity.progressDialog.dismiss();
                SongLoadRunnable songLoadRunnable2 = new SongLoadRunnable(this);

                songEditActivity.handler.post(songLoadRunnable2);
                return;
            default:
                // Any kind other than 0 lands here, so the host must be a GarneLiaActivity or this
                // cast throws ClassCastException at the start of run.
                GarneLiaActivity garneLiaActivity = (GarneLiaActivity) this.host;

                File file2 = new File(str);

                try {
                    System.out.println("chjhcdbcs    2222222    " + file2);
                    SoundFile soundFile2 = garneLiaActivity.soundFile;
                    int start2 = this.startOffset;
                    soundFile2.writeFile(file2, start2, this.endOffset - start2);
                    SoundFile.notifyFileWritten(str, new MediaScanListener(27));
                } catch (Exception e) {
                    garneLiaActivity.progressDialog.dismiss();

                    CharSequence text = Objects.equals(e.getMessage(), "No space left on device") ? garneLiaActivity.getResources().getText(R.string.npse) : garneLiaActivity.getResources().getText(R.string.write_error);
                    // Same error path as kind 0, but reported through DispatchRunnable with action 5.
                    DispatchRunnable dispatchRunnable = new DispatchRunnable(this, text, Objects.equals(e.getMessage(), "No space left on device") ? null : e, 5);

                    garneLiaActivity.handler.post(dispatchRunnable);
                    return;
                }
                garneLiaActivity.progressDialog.dismiss();
                // Success is reported through TaskRunner with code 26.
                TaskRunner taskRunner = new TaskRunner(this, 26);

                garneLiaActivity.handler.post(taskRunner);
                return;
        }
    }
}
