/*
 * Drives the music panel inside a bare host activity. The song list file is fetched from the
 * content rule's server into the files dir, its path is put in LaunchPage.jsonDataFilePath, the
 * tabs fragment is added, and rows of the first tab's list are clicked. Each click must end with
 * the host's onSelectionChanged callback setting songChosen, which both tests wait on or assert.
 * The first test also checks the stored song's path, bytes and the application's current music;
 * the second grants audio permission and answers the my-music tile's trimmer with a result.
 */
package app.music;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerTest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SongListFragmentTest {
    /** A video editor hosting the music panel: it hears of the song chosen. */
    public static class Editor extends AppCompatActivity implements SelectionListener {
        /**
         * Set only by onSelectionChanged; the first test resets it to false before its second
         * click so the next wait needs a fresh selection.
         */
        boolean songChosen;

        @Override
        public void onSelectionChanged() {
            songChosen = true;
        }
    }

    /**
     * A JUnit rule, so content.server is ready in each test; openMusicPanel builds the list's URL
     * from it.
     */
    @Rule
    public final Screens.Content content = new Screens.Content();


    private Editor editor;

    /** The editor's music panel, its first tab's songs laid out. */
    private RecyclerView openMusicPanel() throws Exception {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // commit at once further down.
        editor = Robolectric.buildActivity(Editor.class).setup().get();
        File list = new File(editor.getFilesDir(), "Studiodata/Jsondata.txt");
        list.getParentFile().mkdirs();
        // The list is copied before the fragment is added; REPLACE_EXISTING lets a later run
        // overwrite a copy already in the files dir.
        try (InputStream in = new URL(content.server.baseUrl() + "birthdaymaker.txt").openStream()) {
            Files.copy(in, list.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        LaunchPage.jsonDataFilePath = list.getPath();
        // commitNow adds the tabs synchronously, and idling the main looper then runs posted work
        // so the child fragments exist when looked up below.
        editor.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SongTabsFragment.newInstance(true)).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The activity's first fragment is the tabs fragment, and its first child is cast to
        // SongListFragment as the first tab's list.
        SongListFragment english = (SongListFragment) editor.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
        RecyclerView songs = english.thumbnailRecyclerView;
        // Measuring and laying the list out at 1000 by 300 binds its rows into view holders;
        // without it findViewHolderForAdapterPosition has nothing to return.
        songs.measure(0, 0);
        songs.layout(0, 0, 1000, 300);
        return songs;
    }

    @Test
    public void aTappedSongIsDownloadedAndHandedToTheEditor() throws Exception {
        RecyclerView songs = openMusicPanel();
        // Rows 0 and 1 are the "no music" and "my music" tiles; the first song follows them.
        ((MusicViewHolder) songs.findViewHolderForAdapterPosition(2)).imageView.performClick();

        assertTrue(Screens.waitFor(() -> editor.songChosen));
        // Row 2's song must land as 2.mp3 in the English Songs folder, and downloadedSong must be
        // that same file.
        File song = new File(editor.getFilesDir(), "Birthday Video Maker/English Songs/2.mp3");
        assertTrue(song.equals(SongListFragment.downloadedSong));
        // Row 2's file is where the app copies its bundled song, so it is served as that song.
        try (InputStream bundled = editor.getAssets().open("music_1.mp3")) {
            assertArrayEquals(bundled.readAllBytes(), Files.readAllBytes(song.toPath()));
        }
        // the video makers encode the current music
        assertEquals(song.getPath(), MyApplication.getInstance().currentMusic.title);

        // Reset so the wait below only passes on the selection made from row 3.
        editor.songChosen = false;
        ((MusicViewHolder) songs.findViewHolderForAdapterPosition(3)).imageView.performClick();
        assertTrue(Screens.waitFor(() -> editor.songChosen));
        // The delta of 15 accepts any measured tone from 479 to 509 in the one-photo video made
        // after row 3 is chosen.
        assertEquals(494, VideoMakerTest.tone(VideoMakerTest.onePhotoVideo()), 15);
    }

    @Test
    public void theMyMusicTileOpensTheTrimmerAndItsSongReachesTheEditor() throws Exception {
        // Granted before the panel is opened, so the tap on the my-music tile runs with
        // READ_MEDIA_AUDIO already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        RecyclerView songs = openMusicPanel();
        ((MusicViewHolder) songs.findViewHolderForAdapterPosition(1)).imageView.performClick();

        // getNextStartedActivity gives the intent the tap started; its component must be the
        // trimmer activity.
        Intent trimmer = shadowOf(editor).getNextStartedActivity();
        assertEquals(SongEditActivity.class.getName(), trimmer.getComponent().getClassName());
        // RESULT_OK with a setmusic path is fed back as the trimmer's result, and songChosen is
        // asserted at once, without waiting.
        shadowOf(editor).receiveResult(trimmer, Activity.RESULT_OK, new Intent().putExtra("setmusic", "/trimmed.mp3"));
        assertTrue(editor.songChosen);
    }
}
