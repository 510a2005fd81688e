package app.slideshow;

import android.graphics.Bitmap;

/**
 * A picked photo, already squared, kept in memory for the video maker. useCount counts how many
 * times it was added to the selection.
 */
public class CachedBitmap {
    public Bitmap bitmap;
    public int useCount;
}
