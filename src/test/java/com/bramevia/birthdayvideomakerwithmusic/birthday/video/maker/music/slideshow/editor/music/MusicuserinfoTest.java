/*
 * Checks the uploader screen Musicuserinfo against a ContentServer started on port 8765 over a
 * temporary folder. Before each test, the folder gets the repository's songsdata.txt with one more
 * category, Band Songs, holding a song by another uploader, plus copies of the song files. One
 * test counts the songs listed for Demo Studio. The other taps a song, waits for its download into
 * the app's files folder, confirms it, and checks that the next video's tone comes from it.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import app.music.SongInfo;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerTest;
import contentserver.ContentServer;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MusicuserinfoTest {
    @Rule
    public TemporaryFolder content = new TemporaryFolder();
    private ContentServer server;

    private static String song(String id, String type, String uploader) {
        // Builds one song entry in which the id names both its thumbnail and its mp3 under songs/.
        return "{\"id\":\"" + id + "\",\"type\":\"" + type + "\",\"thumb\":\"{base}songs/" + id + ".jpg\","
                + "\"propic\":\"{base}songs/propic.jpg\",\"name\":\"" + uploader + "\",\"url\":\"{base}songs/" + id + ".mp3\"}";
    }

    /** The content stand-in's songs (all by Demo Studio) and one by another uploader. */
    @Before
    public void startContent() throws Exception {
        String standIn = new String(Files.readAllBytes(new File("stubs/content/songsdata.txt").toPath()));
        // Cuts the text before its last closing brace, then appends the Band Songs array and a new
        // closing brace, so the file must be a JSON object ending in that brace.
        Files.write(new File(content.getRoot(), "songsdata.txt").toPath(), (standIn.substring(0, standIn.lastIndexOf('}'))
                + ",\"Band Songs\":[" + song("9", "English", "Other Band") + "]}").getBytes());
        File songs = content.newFolder("songs");
        for (File song : new File("stubs/content/songs").listFiles()) {
            Files.copy(song.toPath(), new File(songs, song.getName()).toPath());
        }
        // Every test starts a server on this fixed port, so stopContent must free it after each
        // one.
        server = ContentServer.start(content.getRoot(), 8765);
    }

    @After
    public void stopContent() {
        server.stop();
    }


    private Musicuserinfo openUploader() throws InterruptedException {
        Intent intent = new Intent().putExtra("username", "Demo Studio").putExtra("userimage", server.baseUrl() + "songs/propic.jpg");
        Musicuserinfo screen = Robolectric.buildActivity(Musicuserinfo.class, intent).setup().get();
        // The adapter is set only after the song list has loaded, so polling for it waits out the
        // download.
        assertTrue(Screens.waitFor(() -> screen.songRecyclerView.getAdapter() != null));
        return screen;
    }

    @Test
    public void theUploaderScreenListsOnlyThatUploadersSongs() throws Exception {
        Musicuserinfo screen = openUploader();
        // Four songs belong to Demo Studio, and the Other Band song with id 9 must be left out;
        // path holds each song's id, with 101 first and 104 last.
        assertEquals(4, screen.songRecyclerView.getAdapter().getItemCount());
        assertEquals("101", ((SongInfo) screen.songItems.get(0)).path);
        assertEquals("104", ((SongInfo) screen.songItems.get(3)).path);
    }

    @Test
    public void aTappedSongIsDownloadedAndDoneMakesItTheVideosMusic() throws Exception {
        VideoMakerTest.bundledSong();
        Musicuserinfo screen = openUploader();
        RecyclerView list = screen.songRecyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Song 2 (494 Hz), stored by its id beside the bundled song at English Songs/2.mp3.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.songclick).performClick();

        // The downloaded file is named by the song's id, 102, in the English Songs folder.
        File song = new File(screen.getFilesDir(), "Birthday Video Maker/English Songs/102.mp3");
        byte[] served = Files.readAllBytes(new File("stubs/content/songs/2.mp3").toPath());
        // Waits until the file has the served size, then checks every byte.
        assertTrue(Screens.waitFor(() -> song.length() == served.length));
        assertArrayEquals(served, Files.readAllBytes(song.toPath()));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000); // the download rebinds the list
        // The done button sets the file's path as the current music's title and closes the screen.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.music_done).performClick();
        assertEquals(song.getPath(), MyApplication.getInstance().currentMusic.title);
        assertTrue(screen.isFinishing());
        // The tone of a new one-photo video must be within 15 Hz of 494, the tapped song's
        // frequency.
        assertEquals(494, VideoMakerTest.tone(VideoMakerTest.onePhotoVideo()), 15);
    }
}
