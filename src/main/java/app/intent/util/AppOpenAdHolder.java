/*
 * A thread that queries the device's images, newest first, and builds a list of maps, each holding
 * album_id, album_name and path. The cancelled flag is checked on every row and again before the
 * result is posted. Any exception is printed, and nothing is posted.
 */
package app.intent.util;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import app.dispatch.TaskRunner;
import app.gallery2.AlbumDrawer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Loads the photo albums for the selection screen's album list off the UI thread: first "Recents"
 * (every photo), then one entry per bucket with its newest photo. The result goes to the drawer
 * through TaskRunner 12 on the main thread unless the load was cancelled.
 */
public final class AppOpenAdHolder extends Thread {
    /**
     * The flag is volatile so that a cancel set from another thread is seen by the loop.
     */
    public volatile boolean cancelled = false;
    public final AlbumDrawer drawer;
    /**
     * This list is replaced only after a full load that was not cancelled.
     */
    public ArrayList albums = new ArrayList();

    public AppOpenAdHolder(AlbumDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public void run() {
        try {
            String[] columns = {"_data", "bucket_id", "bucket_display_name"};
            // Sorting by date_added DESC means the first row seen for each bucket holds its newest
            // photo, which becomes that album's path.
            Cursor cursor = drawer.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, "date_added DESC");
            ArrayList list = new ArrayList();
            HashSet<String> seen = new HashSet<>();
            if (cursor != null) {
                while (cursor.moveToNext() && !cancelled) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    String bucketId = cursor.getString(cursor.getColumnIndexOrThrow("bucket_id"));
                    String bucketName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                    // The Recents entry is added once, on the first row, and uses the newest photo
                    // overall. If there are no rows, the list stays empty.
                    if (list.isEmpty()) {
                        list.add(album("all_photos_2147483647", "Recents", path));
                    }
                    // seen.add returns false for a bucket id that has already appeared. For
                    // example, rows A(b1), B(b2), C(b1) give Recents(A), b1(A), b2(B).
                    if (bucketId != null && seen.add(bucketId)) {
                        list.add(album(bucketId, bucketName, path));
                    }
                }
                cursor.close();
            }
            if (!cancelled) {
                albums = list;
                // The result is posted to the main looper so the drawer is updated on the UI
                // thread.
                new Handler(Looper.getMainLooper()).post(new TaskRunner(this, 12));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static HashMap<String, Object> album(String id, String name, String path) {
        HashMap<String, Object> album = new HashMap<>();
        album.put("album_id", id);
        album.put("album_name", name);
        album.put("path", path);
        return album;
    }
}
