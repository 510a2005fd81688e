/*
 * Checks the creations gallery and its viewer against two JPEG files written into
 * Pictures/BirthdayVideoMaker/Creations with different modification times. Setup moves
 * Robolectric's external storage root over that folder and empties FileProvider's cache of roots,
 * so Uris are built for this test's folders. It also registers MediaRows under the media authority
 * to record the paths the gallery asks the media store to delete. One test lists and deletes
 * through New_Gallery, whose static filePaths holds the shown paths; the other opens
 * ImageViewPager at a list position and checks the file its share sends.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.creations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    private File older;
    private File newer;
    private final MediaRows media = new MediaRows();

    /** MediaStore's files table, as far as the delete path needs it (Robolectric serves none). */
    static final class MediaRows extends ContentProvider {
        /**
         * Holds the first selection argument of each delete call, in call order.
         */
        final java.util.List<String> deleted = new java.util.ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        @Override public int delete(Uri u, String s, String[] a) {
            // Requires delete to be called with at least one selection argument, and reports one
            // row deleted.
            deleted.add(a[0]);
            return 1;
        }
    }

    private static File picture(File folder, String name, long modified) throws Exception {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The modification time sets the file's place in the gallery, which lists the newest file
        // first.
        file.setLastModified(modified);
        return file;
    }

    @Before
    public void twoCreations() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BirthdayVideoMaker/Creations");
        folder.mkdirs();
        // Robolectric keeps the public folders outside its external storage root (put them under
        // it), and FileProvider keeps the roots of an earlier test's folders (drop them).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // media is the MediaStore authority, so the gallery's delete call reaches this provider.
        ShadowContentResolver.registerProviderInternal("media", media);
        // At 1.6e12 against 1.7e12 milliseconds, card_b is the newer file.
        older = picture(folder, "card_a.jpg", 1_600_000_000_000L);
        newer = picture(folder, "card_b.jpg", 1_700_000_000_000L);
    }

    @Test
    public void listsTheCreationsNewestFirstAndDeletesOne() {
        New_Gallery gallery = Robolectric.buildActivity(New_Gallery.class).setup().get();
        assertEquals(Arrays.asList(newer.getAbsolutePath(), older.getAbsolutePath()), New_Gallery.filePaths);
        RecyclerView list = gallery.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 0 is the newer file; its delete icon opens a dialog whose positive button confirms
        // the delete.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ic_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button_dialog).performClick();
        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertEquals(Arrays.asList(older.getAbsolutePath()), New_Gallery.filePaths);
        // The media store row is removed by the file's absolute path.
        assertEquals(Arrays.asList(newer.getAbsolutePath()), media.deleted);
        // After the deletion, the gallery starts itself again.
        assertEquals(New_Gallery.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharingFromTheViewerSendsThatFile() {
        Robolectric.buildActivity(New_Gallery.class).setup();
        // Position 1 in the newest-first list is the older file.
        Intent open = new Intent().putExtra("from", "gallery").putExtra("position", 1);
        ImageViewPager viewer = Robolectric.buildActivity(ImageViewPager.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View share = null;
        // Finds the share button among the container's children by its content description.
        for (int i = 0; i < viewer.container.getChildCount(); i++) {
            if ("Share".contentEquals(viewer.container.getChildAt(i).getContentDescription())) {
                share = viewer.container.getChildAt(i);
            }
        }
        share.performClick();
        // The started activity carries the SEND intent inside EXTRA_INTENT, the way a chooser
        // wraps it.
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The expected Uri uses the package name plus .provider as the FileProvider authority, for
        // the older file shown at position 1.
        Uri expected = FileProvider.getUriForFile(viewer, viewer.getPackageName() + ".provider", older);
        assertEquals(expected, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
