/*
 * Tests the gif-effect flow: the effect grid fills, tapping its first effect downloads it into a
 * folder named by the effect's id and opens Birthday_Photo_Picker_Activity with that id, and
 * picking a photo there passes its path to the next screen. The Photos provider, registered under
 * the media authority, makes the picker's gallery list a single photo.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoAnimations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Screens;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GifEffectPickerTest {
    /**
     * Path the Photos provider returns and the crop intent must carry.
     */
    static final String PHOTO = "/sdcard/DCIM/party.jpg";
    @Rule
    public final Screens.Content content = new Screens.Content();

    /** The device's photos: one. */
    public static class Photos extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Answers any query with one row; the five values are in the order the picker's projection
         * must list its columns, and a projection of another length makes addRow throw.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {1, PHOTO, "Camera", 1, "image/jpeg"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Measures and lays out the list at 1080x1920 so view holders for the first positions exist
     * before a tap.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void aDownloadedEffectAndThePickedPhotoAreHandedOn() throws Exception {
        Birthday_Gif_Animation_Selection effects = Robolectric.buildActivity(Birthday_Gif_Animation_Selection.class).setup().get();
        RecyclerView grid = effects.findViewById(R.id.recyclerview);
        // The adapter is set and filled once the effect list has loaded, so both are polled.
        assertTrue(Screens.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0));
        laidOut(grid).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageview).performClick();

        Intent picker = Screens.nextScreen(effects);
        assertEquals(Birthday_Photo_Picker_Activity.class.getName(), picker.getComponent().getClassName());
        // 71 is the first effect's id; the same string names its download folder below.
        assertEquals("71", picker.getStringExtra("path"));
        assertTrue(new File(effects.getFilesDir(), "BirthdayVideos/.Downloads/Effects/71").isDirectory());

        // Registered only now, so the provider answers the picker activity built next.
        Robolectric.setupContentProvider(Photos.class, "media");
        Birthday_Photo_Picker_Activity photos = Robolectric.buildActivity(Birthday_Photo_Picker_Activity.class, picker).setup().get();
        RecyclerView gallery = photos.findViewById(R.id.gallery_recyclerview);
        assertTrue(Screens.waitFor(() -> gallery.getAdapter() != null));
        // The test expects the provider's one photo at position 1 of the gallery.
        laidOut(gallery).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView1).performClick();

        Intent crop = Screens.nextScreen(photos);
        assertEquals(PHOTO, crop.getStringExtra("imageuri"));
    }
}
