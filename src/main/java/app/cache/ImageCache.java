/*
 * Holds a base URL, a map of cache entries keyed by id and the application context taken from a
 * view callback. It lets callers attach a decoded bitmap to an existing entry while holding one
 * lock shared by every instance.
 */
package app.cache;

import app.dispatch.CacheEntry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class ImageCache {
    public final String baseUrl;
    public final Map entries;
    public final Context context;

    public static final Object lock = new Object();

    public ImageCache(Drawable.Callback cb, String baseUrl, Map cacheEntries) {
        // Appends a trailing slash unless the URL is null, empty or already ends in one, so a base
        // of "img" becomes "img/".
        this.baseUrl =
                !TextUtils.isEmpty(baseUrl) && baseUrl.charAt(baseUrl.length() - 1) != '/'
                ? baseUrl.concat("/")
                : baseUrl;
        this.entries = cacheEntries;
        // Only a View callback yields a context, and its application context is kept; any other
        // callback leaves context null.
        context = !(cb instanceof View) ? null : ((View) cb).getContext().getApplicationContext();
    }

    public final void setBitmap(Bitmap bitmap, String id) {
        // The lock is static, so writes from all instances are serialized. An id with no entry
        // makes get return null, and the field write then throws a NullPointerException.
        synchronized (lock) {
            ((CacheEntry)entries.get(id)).bitmap = bitmap;
        }
    }
}
