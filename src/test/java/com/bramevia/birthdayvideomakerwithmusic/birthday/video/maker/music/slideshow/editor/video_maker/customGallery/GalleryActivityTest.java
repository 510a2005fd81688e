/*
 * Robolectric tests of the photo gallery screen, fed by a fake media provider. pick() writes three
 * solid-colour photos into the static paths array, registers Photos for the media authority and
 * starts the activity. It then adds the first count paths to the grid adapter's items as if the
 * user had picked them. The tests check that two picks are refused with a toast, that three lead
 * on to ArrangePhotosActivity, and that albums follow bucket ids rather than names.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Screens;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerTest;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    /**
     * Shared by pick() and Photos.query(). It must be filled before the activity is set up,
     * because the query reads it when the gallery loads; unfilled slots would give rows with a
     * null _data path.
     */
    static String[] paths = new String[3];

    /** The device's photos: the test's three photos in two folders that are both named Camera. */
    public static class Photos extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, projection, selection, arguments and sort order, so every query gets
         * the same three rows in path order, with date_added equal to the row index.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "_data", "bucket_id", "bucket_display_name", "date_added"});
            for (int i = 0; i < paths.length; i++) {
                // Rows 0 and 1 get bucket id 1 and row 2 gets bucket id 2, all under the display
                // name Camera, which makes two folders with one name.
                cursor.addRow(new Object[] {i, paths[i], i < 2 ? "1" : "2", "Camera", i});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The gallery on the device's photos, with the given number of them picked. */
    static GalleryActivity pick(int count) throws Exception {
        paths[0] = VideoMakerTest.photo("red", Color.RED);
        paths[1] = VideoMakerTest.photo("green", Color.GREEN);
        paths[2] = VideoMakerTest.photo("blue", Color.BLUE);
        // media is the MediaStore authority, so the activity's queries on MediaStore content URIs
        // are answered by Photos.
        Robolectric.setupContentProvider(Photos.class, "media");
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // The photos picked, as the grid's selection animation leaves them.
        for (int i = 0; i < count; i++) {
            ((ArrayList) gallery.photoLoader.imageAdapter.items).add(paths[i]);
        }
        return gallery;
    }

    @Test
    public void fewerThanThreePhotosAreRefused() throws Exception {
        GalleryActivity gallery = pick(2);
        gallery.findViewById(R.id.textview_photo_counter).performClick();
        // Runs the work the click posted to the main looper, such as the toast, before the asserts
        // read it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(gallery.getString(R.string.pleaseselectmaxthreepics), ShadowToast.getTextOfLatestToast());
        // No activity was started, so the refusal also blocks the move to the next screen.
        assertNull(shadowOf(gallery).getNextStartedActivity());
    }

    @Test
    public void threePicksGoOnToTheArrangeScreenThroughTheShownContinue() throws Exception {
        GalleryActivity gallery = pick(3);
        Screens.tapShown(gallery.findViewById(R.id.textview_photo_counter));
        Intent next = Screens.nextScreen(gallery);
        assertEquals(ArrangePhotosActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void twoFoldersOfTheSameNameAreTwoAlbums() throws Exception {
        // pick(0) leaves nothing picked; the two albums come from the two bucket ids, not from the
        // one shared name.
        assertEquals(2, pick(0).photoLoader.buckets.size());
    }
}
