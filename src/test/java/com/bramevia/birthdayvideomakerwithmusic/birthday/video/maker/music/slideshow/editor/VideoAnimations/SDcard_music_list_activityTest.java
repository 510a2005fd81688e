/*
 * Tests the device-music list: the Songs provider, registered under MediaStore's authority,
 * returns one song, and tapping the first row must set RESULT_OK and store that song's path as the
 * application's music track data.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoAnimations;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDcard_music_list_activityTest {
    /**
     * Path the provider returns and the application must store.
     */
    static final String SONG = "/sdcard/Music/party.mp3";

    /** The device's music: one song. */
    public static class Songs extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Answers any query with one row; the five values follow the projection order the list is
         * expected to ask for, and a projection of another length makes addRow throw.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {1, "Party", SONG, "party.mp3", 6000L});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void theTappedSongIsHandedBack() {
        // Registered before the activity is built so that whatever query the activity makes
        // reaches it.
        Robolectric.setupContentProvider(Songs.class, MediaStore.AUTHORITY);
        SDcard_music_list_activity songs = Robolectric.buildActivity(SDcard_music_list_activity.class).setup().get();
        ListView list = songs.findViewById(R.id.listView);
        // performItemClick with a null view still fires the list's item-click listener, for
        // position 0 and id 0.
        list.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(songs).getResultCode());
        // The pick is read back from the application singleton instead of from a result intent.
        assertEquals(SONG, MyApplication.getInstance().getMusicData().track_data);
    }
}
