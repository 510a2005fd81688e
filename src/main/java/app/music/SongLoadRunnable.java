/*
 * Runs on the song editor's handler after a SongSaveThread has tried to write the trimmed file.
 * The one-argument constructor selects action 1, the success path, and the three-argument one
 * selects action 0, which only logs. On success the task measures the saved file's duration with a
 * temporary MediaPlayer, stores a MusicTrackInfo as the application's current music and releases
 * the editor's own player. It then either returns the path as an OK result and finishes the
 * editor, or shows a please-select message when the duration is 0.
 */
package app.music;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;

import java.io.File;

import music.MusicTrackInfo;

public final class SongLoadRunnable implements Runnable {


    public final int action;
    public final SongSaveThread saveTask;

    public SongLoadRunnable(SongSaveThread saveTask) {
        this.action = 1;
        this.saveTask = saveTask;
    }

    public SongLoadRunnable(SongSaveThread saveTask, CharSequence charSequence, Exception exc) {
        this.action = 0;
        this.saveTask = saveTask;
    }

    @Override
    public final void run() {
        SongSaveThread saveTask = this.saveTask;

        switch (this.action) {
            case 0:
                Log.i("Ringdroid", "handleFatalError");

                return;
            default:
                MusicTrackInfo musicTrackInfo = new MusicTrackInfo();

                // host must be a SongEditActivity; SongSaveThread posts this runnable only from
                // its kind 0 path, whose host is that type.
                SongEditActivity songEditActivity = (SongEditActivity) saveTask.host;

                musicTrackInfo.title = songEditActivity.savedFilePath;

                int duration = 0;
                try {
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    try {
                        Object obj = songEditActivity.savedFilePath;
                        // The source may be a raw resource id, a path string or a File; any other
                        // type leaves the player without a source so prepare fails, and a null
                        // path throws here, in both cases leaving duration 0.
                        Class<?> sourceClass = obj.getClass();
                        if (sourceClass == Integer.class) {

                            // Raw resources are read through a file descriptor with offset and
                            // length, and the descriptor is closed once setDataSource has used it.
                            AssetFileDescriptor openRawResourceFd = songEditActivity.getResources().openRawResourceFd(((Integer) obj).intValue());
                            mediaPlayer.setDataSource(openRawResourceFd.getFileDescriptor(), openRawResourceFd.getStartOffset(), openRawResourceFd.getLength());

                            openRawResourceFd.close();

                        } else if (sourceClass == String.class) {
                            mediaPlayer.setDataSource((String) obj);

                        } else if (sourceClass == File.class) {
                            mediaPlayer.setDataSource(((File) obj).getAbsolutePath());

                        }
                        // prepare() is synchronous, so getDuration is valid right after it; any
                        // failure is ignored and duration stays 0.
                        mediaPlayer.prepare();
                        duration = mediaPlayer.getDuration();
                    } catch (Exception ignored) {
                    } finally {
                        // The probe player is released whether or not preparation worked.
                        mediaPlayer.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                musicTrackInfo.duration = duration;

                MyApplication.getInstance().currentMusic = musicTrackInfo;

                // The editor's player is released and nulled before leaving, so later code cannot
                // use a released instance.
                if (songEditActivity.mediaPlayer != null) {
                    songEditActivity.mediaPlayer.release();
                    songEditActivity.mediaPlayer = null;
                }
                try {

                    // A duration of 0 means the saved file could not be read as audio, so the
                    // editor stays open and shows a message instead of returning a result.
                    if (musicTrackInfo.duration != 0) {

                        Intent intent = new Intent();
                        intent.putExtra("setmusic", songEditActivity.savedFilePath);
                        // The saved path is returned under "setmusic".
                        songEditActivity.setResult(Activity.RESULT_OK, intent);
                        songEditActivity.finish();
                    } else {


                        songEditActivity.showMessage(songEditActivity.getResources().getString(R.string.pleaseselectsong));
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
        }
    }
}
