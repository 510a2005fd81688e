package app.util;

import java.util.Locale;

/** Time labels of the video maker. */
public final class BitmapStore {
    /** Milliseconds as "mm:ss", e.g. 75000 gives "01:15". */
    public static String formatDuration(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
