/*
 * Runs slow work on a background thread and hands results to the UI of one of three screens,
 * chosen by mode. Mode 0 runs the photo picker step and then queues a UI task. Other modes decode
 * an audio file into a SoundFile and post a waveform runnable through the screen's handler. On
 * failure they post an error message or an error runnable. The target passed in must be the screen
 * class that its mode casts to.
 */
package app.gallery2;

import app.dispatch.TaskRunner;
import app.task.TaskRunnable;
import app.music.WaveformLoadRunnable;
import app.emoji.InitRunnable;
import garnelia.WaveformLoader;
import androidx.appcompat.app.AppCompatActivity;
import soundfile.ProgressListener;
import soundfile.SoundFile;

import android.util.Log;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.customgallery.PhotoSelectionActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.GarneLiaActivity;

public final class ImportTask extends Thread {
    public final int mode;
    public final AppCompatActivity target;
    public final Object task;

    /**
     * Fixes mode at 0; the given runnable is stored but mode 0 never reads task.
     */
    public ImportTask(PhotoSelectionActivity photoSelectionActivity, InitRunnable initRunnable) {
        this.mode = 0;
        this.target = photoSelectionActivity;
        this.task = initRunnable;
    }


    @Override
    public final void run() {
        // mode 0 serves the photo picker, 1 the song editor, anything else the music storage screen.
        switch (mode) {
            case 0:
                try {
                    // Runs on the worker thread; an exception here is printed by the catch below
                    // and the UI task is never queued.
                    processFirstItem();
                    ((PhotoSelectionActivity) target).runOnUiThread(new TaskRunnable(this, 27));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                SongEditActivity songEdit = (SongEditActivity) target;
                try {
                    // Decoding runs here on the worker thread, reporting progress to task; the
                    // result is stored on the activity before anything is posted, so posted
                    // runnables can read it.
                    songEdit.soundFile = SoundFile.create(songEdit.file.getAbsolutePath(), (ProgressListener) task);
                    // A null result is treated as an unreadable file.
                    if (songEdit.soundFile == null) {
                        songEdit.progressDialog.dismiss();
                        // The extension is the last dot-separated piece, lowercased:
                        // "Party.Song.MP3" gives "mp3" and a message of the bexe string, a space,
                        // and "mp3". "track" has no dot, gives one piece, and uses the noeee
                        // string instead.
                        String[] ss = songEdit.file.getName().toLowerCase().split("\\.");
                        String s = ss.length < 2 ? songEdit.getResources().getString(R.string.noeee) : (new StringBuilder(String.valueOf(songEdit.getResources().getString(R.string.bexe)))).append(" ").append(ss[ss.length - 1]).toString();
                        songEdit.handler.post(new WaveformLoadRunnable(this, s, 0));
                    } else {
                        songEdit.progressDialog.dismiss();
                        // If the screen no longer wants the load, it is closed instead of drawing
                        // the waveform.
                        if (songEdit.keepLoading) {
                            songEdit.handler.post(new WaveformLoadRunnable(this));
                        } else {
                            songEdit.finish();
                        }
                    }
                } catch (Exception e) {
                    // The dialog is dismissed on every path, so the screen never stays blocked
                    // after this thread ends.
                    songEdit.progressDialog.dismiss();
                    Log.e("ContentValues", "An error occurred", e);
                    songEdit.handler.post(new WaveformLoadRunnable(this, e, 1));
                }
                break;
            default:
                // Any mode other than 0 or 1 needs a GarneLiaActivity target. Its error path
                // posts a TaskRunner rather than a waveform runnable.
                GarneLiaActivity garneLia = (GarneLiaActivity) target;
                try {
                    // Same decode as mode 1, but results go to a GarneLiaActivity through
                    // WaveformLoader runnables.
                    garneLia.soundFile = SoundFile.create(garneLia.file.getAbsolutePath(), (ProgressListener) task);
                    if (garneLia.soundFile == null) {
                        garneLia.progressDialog.dismiss();
                        String[] ss = garneLia.file.getName().toLowerCase().split("\\.");
                        String s = ss.length < 2 ? garneLia.getResources().getString(R.string.noeee) : (new StringBuilder(String.valueOf(garneLia.getResources().getString(R.string.bexe)))).append(" ").append(ss[ss.length - 1]).toString();
                        garneLia.handler.post(new WaveformLoader(this, s));
                    } else {
                        garneLia.progressDialog.dismiss();
                        if (garneLia.keepLoading) {
                            garneLia.handler.post(new WaveformLoader(this));
                        } else {
                            garneLia.finish();
                        }
                    }
                } catch (Exception e) {
                    garneLia.progressDialog.dismiss();
                    e.printStackTrace();
                    garneLia.handler.post(new TaskRunner(this, e, 28));
                }
                break;
        }
    }

    /**
     * Does nothing while the shared selectedPhotos list is empty.
     */
    public static void processFirstItem() {
        try {
            if (PhotoSelectionActivity.selectedPhotos.size() > 0) {
                throw null;
            }
        } catch (Exception e2) {
            Log.e("error", e2.getMessage());
        }
    }

    /**
     * Used for the audio modes: mode 1 needs a SongEditActivity target, any mode besides 0 and 1 a
     * GarneLiaActivity, and task is the progress listener for decoding.
     */
    public ImportTask(AppCompatActivity target, ProgressListener task, int mode) {
        this.mode = mode;
        this.target = target;
        this.task = task;
    }
}
