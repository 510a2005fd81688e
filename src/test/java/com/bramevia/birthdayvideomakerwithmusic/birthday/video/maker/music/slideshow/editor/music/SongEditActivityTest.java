/*
 * Tests the song trimmer SongEditActivity on a 6 s tone made with ffmpeg: 1 s at 330 Hz, then 5 s
 * at 550 Hz. MediaStoreWithOneSong, registered under the media store's authority, lists that file
 * as the device's only song, and the trimmer's start and end markers are then moved to 1 s and 4
 * s. The tests play the marked part, then save it and check its length with ffprobe and the pitch
 * of the next video. They also check the messages shown when SongEditActivity or
 * GarneLiaActivity's MultiTask finds no songs. Both ffmpeg and ffprobe must be on the path.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Screens;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.fakes.RoboCursor;
import app.gallery2.MultiTask;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.GarneLiaActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SongEditActivityTest {
    /**
     * Every query returns one row of path, "tone" and 6000 ms; MatrixCursor requires the
     * projection to have exactly three columns to hold them.
     */
    public static class MediaStoreWithOneSong extends ContentProvider {
        /**
         * Static so the test can set it after the provider is created and before the trimmer
         * queries it.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor songs = new MatrixCursor(projection);
            songs.addRow(new Object[]{path, "tone", 6000L});
            return songs;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }


    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Reads all output before waitFor, so a process with much output cannot block on a full
        // pipe; a non-zero exit fails the test with that output as the message.
        String out = new String(process.getInputStream().readAllBytes()).trim();
        assertEquals(out, 0, process.waitFor());
        return out;
    }

    /** The trimmer on a 6 s device song, read, with the part from 1 s to 4 s marked. */
    private static SongEditActivity trimmerOnASixSecondSong() throws Exception {
        File tone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tone.mp3");
        // 1 s at 330 Hz, then 5 s at 550 Hz.
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=330:duration=1", "-f", "lavfi", "-i",
                "sine=frequency=550:duration=5", "-filter_complex", "concat=n=2:v=0:a=1", tone.getPath());
        // The device's only song, as the media store lists it.
        Robolectric.buildContentProvider(MediaStoreWithOneSong.class).create(MediaStore.AUTHORITY);
        MediaStoreWithOneSong.path = tone.getPath();

        SongEditActivity trimmer = Robolectric.buildActivity(SongEditActivity.class).setup().get();
        // maxPos turns positive once the song's waveform has been read.
        assertTrue(Screens.waitFor(() -> trimmer.maxPos > 0));
        // Markers move by pixel offsets: the start marker goes 1 s forward from 0 s and the end
        // marker 2 s back from 6 s, leaving 1 s to 4 s, which is 3 s long.
        trimmer.onMarkerMoved(trimmer.startMarker, trimmer.waveformView.secondsToPixels(1.0));
        trimmer.onMarkerMoved(trimmer.endMarker, -trimmer.waveformView.secondsToPixels(2.0));
        return trimmer;
    }

    private static void click(SongEditActivity trimmer, String text) {
        ArrayList<View> buttons = new ArrayList<>();
        // Clicks the first view whose text matches.
        trimmer.getWindow().getDecorView().findViewsWithText(buttons, text, View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
    }

    @Test
    public void playPlaysTheMarkedPartAndStopsAtTheEndMarker() throws Exception {
        // The player's stand-in knows no file: it is told the song's length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6000, 0));
        SongEditActivity trimmer = trimmerOnASixSecondSong();

        click(trimmer, ">");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(trimmer.isPlaying);
        // Playback starts at the start marker, 1000 ms, within 30 ms.
        assertEquals(1000, trimmer.mediaPlayer.getCurrentPosition(), 30);

        assertTrue(Screens.waitFor(() -> !trimmer.isPlaying));
        // Playback stops near the end marker at 4000 ms, within 150 ms, and not before
        // playEndMillis.
        assertEquals(4000, trimmer.mediaPlayer.getCurrentPosition(), 150);
        assertTrue(trimmer.mediaPlayer.getCurrentPosition() >= trimmer.playEndMillis);
    }

    @Test
    public void aDeviceSongIsTrimmedToTheChosenStartAndEnd() throws Exception {
        // The saved song's length is read back with a MediaPlayer, whose stand-in knows no file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        SongEditActivity trimmer = trimmerOnASixSecondSong();
        // Save trims the song to the markers and finishes with the new file's path in setmusic.
        click(trimmer, "Save");

        assertTrue(Screens.waitFor(trimmer::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(trimmer).getResultCode());
        String saved = shadowOf(trimmer).getResultIntent().getStringExtra("setmusic");
        double seconds = Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", saved));
        // ffprobe reads the file's real length, which must be 3 s within 0.1 s.
        assertEquals(3.0, seconds, 0.1);
        // The next video's sound is the part from 1 s on.
        assertEquals(550, VideoMakerTest.tone(VideoMakerTest.onePhotoVideo()), 15);
    }

    @Test
    public void aDeviceWithoutSongsSaysSo() throws Exception {
        // No provider is registered here, so the trimmer finds no songs and shows the
        // nomusicfoundinsdcard message.
        SongEditActivity trimmer = Robolectric.buildActivity(SongEditActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals(trimmer.getString(R.string.nomusicfoundinsdcard), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSecondPickerWithoutMp3SongsSaysSo() throws Exception {
        GarneLiaActivity picker = Robolectric.buildActivity(GarneLiaActivity.class).setup().get();
        // An empty cursor with the media columns the picker reads, served for external audio.
        RoboCursor noSongs = new RoboCursor();
        noSongs.setColumnNames(Arrays.asList("_id", "title", "_data", "_display_name", "duration"));
        shadowOf(picker.getContentResolver()).setCursor(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, noSongs);
        new MultiTask(picker, 5).execute();
        // MultiTask reports the empty list with the nofm message.
        assertTrue(Screens.waitFor(() -> picker.getString(R.string.nofm).equals(ShadowToast.getTextOfLatestToast())));
    }
}
