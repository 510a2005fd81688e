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

@RunWith(RobolectricTestRunner.class)
public class MusicuserinfoTest {
    @Rule
    public TemporaryFolder content = new TemporaryFolder();
    private ContentServer server;

    private static String song(String id, String type, String uploader) {
        return "{\"id\":\"" + id + "\",\"type\":\"" + type + "\",\"thumb\":\"{base}songs/" + id + ".jpg\","
                + "\"propic\":\"{base}songs/propic.jpg\",\"name\":\"" + uploader + "\",\"url\":\"{base}songs/" + id + ".mp3\"}";
    }

    @Before
    public void startContent() throws Exception {
        Files.write(new File(content.getRoot(), "songsdata.txt").toPath(), ("{\"English Songs\":["
                + song("1", "English", "Demo Studio") + "," + song("2", "English", "Other Band") + "],\"Kids Songs\":["
                + song("3", "Kids", "Demo Studio") + "]}").getBytes());
        File songs = content.newFolder("songs");
        Files.copy(new File("stubs/content/songs/1.mp3").toPath(), new File(songs, "1.mp3").toPath());
        server = ContentServer.start(content.getRoot(), 8765);
    }

    @After
    public void stopContent() {
        server.stop();
    }


    private Musicuserinfo openUploader() throws InterruptedException {
        Intent intent = new Intent().putExtra("username", "Demo Studio").putExtra("userimage", server.baseUrl() + "songs/propic.jpg");
        Musicuserinfo screen = Robolectric.buildActivity(Musicuserinfo.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> screen.songRecyclerView.getAdapter() != null));
        return screen;
    }

    @Test
    public void theUploaderScreenListsOnlyThatUploadersSongs() throws Exception {
        Musicuserinfo screen = openUploader();
        assertEquals(2, screen.songRecyclerView.getAdapter().getItemCount());
        assertEquals("1", ((SongInfo) screen.songItems.get(0)).path);
        assertEquals("3", ((SongInfo) screen.songItems.get(1)).path);
    }

    @Test
    public void aTappedSongIsDownloadedAndDoneMakesItTheVideosMusic() throws Exception {
        Musicuserinfo screen = openUploader();
        RecyclerView list = screen.songRecyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.songclick).performClick();

        File song = new File(screen.getFilesDir(), "Birthday Video Maker/English Songs/1.mp3");
        byte[] served = Files.readAllBytes(new File("stubs/content/songs/1.mp3").toPath());
        assertTrue(Screens.waitFor(() -> song.length() == served.length));
        assertArrayEquals(served, Files.readAllBytes(song.toPath()));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.music_done).performClick();
        assertEquals(song.getPath(), MyApplication.getInstance().currentMusic.title);
        assertTrue(screen.isFinishing());
    }
}
