/*
 * Scans the device's external images on a background thread, optionally limited to one bucket, and
 * builds a media item for each non-GIF image, most recently added first. The Handler is created
 * when this object is constructed, so the TaskRunner posted with code 13 runs on the looper of the
 * constructing thread and receives this object, whose images list holds the result. Setting
 * cancelled stops the scan at its next check, and nothing is posted if it is set before the post.
 */
package app.gallery2;

import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import app.dispatch.TaskRunner;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.ProgressBuilder;

import java.util.ArrayList;
import java.util.Collections;

import media.MediaItemFactory;

public final class ImageScanThread extends Thread {
    /**
     * Volatile so a cancel set from another thread is seen by the loop without locking.
     */
    public volatile boolean cancelled = false;
    public final PhotoGridController owner;
    public final ProgressBuilder helper;
    public final Handler handler = new Handler();
    public final ArrayList images = new ArrayList();

    public ImageScanThread(PhotoGridController photoGridController) {
        this.owner = photoGridController;
        this.helper = new ProgressBuilder(photoGridController.context);
    }

    @Override
    public final void run() {
        PhotoGridController photoGridController = this.owner;
        Cursor cursor;
        try {
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] strArr = {"_data", "bucket_display_name", "date_modified"};
            String str = photoGridController.bucketId;
            // A null bucket id or the all-photos id means no selection, so every image is
            // returned.
            boolean filterByBucket = str != null && !str.equals("all_photos_2147483647");
            String str2 = filterByBucket ? "bucket_id = ?" : null;
            String[] selectionArgs = filterByBucket ? new String[]{str} : null;
            if (this.cancelled) {
                return;
            }
            // Rows come oldest first by date_added; the list is reversed after the loop.
            cursor = photoGridController.context.getContentResolver().query(uri, strArr, str2, selectionArgs, "date_added");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            while (cursor != null && cursor.moveToNext() && !this.cancelled) {
                String string = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                String string2 = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                String string3 = cursor.getString(cursor.getColumnIndexOrThrow("date_modified"));
                // A bad row, such as one with a null path, is logged and skipped without ending
                // the scan.
                try {
                    System.out.println("namedal " + string);
                    if (!string.endsWith(".gif")) {
                        this.images.add(MediaItemFactory.createItem(photoGridController.bucketId, string2, string, string3, MediaItemFactory.formatDate(string3), null));
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            if (!this.cancelled) {
                Collections.reverse(this.images);
                if (!this.cancelled) {
                    this.handler.post(new TaskRunner(this, 13));
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
