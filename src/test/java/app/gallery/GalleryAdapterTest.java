/*
 * Checks that binding the row of a song that is not selected leaves playback of the selected song
 * alone: with song one selected and heard, binding row 1 must leave isPlaying true.
 */
package app.gallery;

import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.GarneLiaActivity;
import java.util.ArrayList;
import music.MusicTrackInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryAdapterTest {
    /**
     * Title and path are the same string, which is enough to tell the two rows apart.
     */
    static MusicTrackInfo track(String path) {
        MusicTrackInfo track = new MusicTrackInfo();
        track.title = path;
        track.path = path;
        return track;
    }

    @Test
    public void showingAnotherSongRowKeepsTheSelectedSongPlaying() {
        GarneLiaActivity songs = Robolectric.buildActivity(GarneLiaActivity.class).setup().get();
        ArrayList<MusicTrackInfo> list = new ArrayList<>();
        list.add(track("/sdcard/Music/one.mp3"));
        list.add(track("/sdcard/Music/two.mp3"));
        GalleryAdapter adapter = new GalleryAdapter(songs, list);
        // The first song is selected and heard.
        GarneLiaActivity.selectedPosition = 0;
        // The activity's selection and playback fields are set directly, with no player started,
        // so only the adapter's effect on isPlaying is checked.
        songs.playState = 1;
        songs.selectedSong = "/sdcard/Music/one.mp3";
        songs.isPlaying = true;

        // The list scrolls the second song's row into view.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(songs), 0);
        adapter.onBindViewHolder(row, 1);
        assertTrue(songs.isPlaying);
    }
}
