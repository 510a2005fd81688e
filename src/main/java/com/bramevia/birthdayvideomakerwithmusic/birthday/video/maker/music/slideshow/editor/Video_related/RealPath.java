/*
 * Turns a Uri into a file path: a content Uri is looked up in its DATA column, and any other
 * scheme yields the Uri's path part.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Video_related;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class RealPath {
    /** The file path of a file:// or media-store content:// uri. */
    public static String getPath(Context context, Uri uri) {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    // Only the first row is read, and the finally below closes the cursor on this
                    // return too.
                    if (cursor.moveToFirst())
                        return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                } finally {
                    cursor.close();
                }
            }
            // Reached when the provider gives no cursor or an empty one.
            return null;
        }
        return uri.getPath();
    }
}
