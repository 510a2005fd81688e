/*
 * Logs warnings, suppressing repeats by remembering each message text in a shared set.
 */
package app.anim.util;

import android.util.Log;

import java.util.HashSet;

public abstract class WarningLogger {
    public static final WarningCache cache = new WarningCache();

    public static void init() {
        cache.getClass();
    }

    // Each distinct message is logged only once.
    public static void warnOnce(String str) {
        cache.getClass();
        HashSet hashSet = WarningCache.warnings;
        if (!hashSet.contains(str)) {
            Log.w("LOTTIE", str, null);
            hashSet.add(str);
        }
    }

    public static void warnOnceWithThrowable(Throwable throwable, String str) {
        cache.getClass();
        // Uses the same set as warnOnce, so a message logged by either method is never logged
        // again by the other.
        HashSet hashSet = WarningCache.warnings;
        if (!hashSet.contains(str)) {
            Log.w("LOTTIE", str, throwable);
            hashSet.add(str);
        }
    }
}
