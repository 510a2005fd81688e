package store;

import android.graphics.Bitmap;

/**
 * The photo the photo editor is working on, handed between its screens (filter, overlay, crop)
 * without going through an intent.
 */
public final class BitmapStore {
    public static Bitmap bitmap;

    private BitmapStore() {
    }

    /** Keeps the editor's snapshot as the photo to hand on, and returns it. */
    public static Bitmap prepareBitmap(Bitmap snapshot) {
        bitmap = snapshot;
        return snapshot;
    }
}
