package app.ui;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Loads a tab's entries from the content catalogue off the main thread (mode 0: the downloaded
 * catalogue, otherwise the one copied from the assets), then hands them to the list on the main
 * thread.
 */
public final class CatalogLoader implements Runnable {
    /** A list that shows a tab's catalogue entries. */
    public interface Target {
        void onCatalogLoaded(JSONObject json, ArrayList items);
    }

    public final int mode;
    public final Target target;
    public final String key;

    public CatalogLoader(Target target, String key, int mode) {
        this.mode = mode;
        this.target = target;
        this.key = key;
    }

    @Override
    public final void run() {
        final JSONObject json = CatalogReader.read(mode);
        final ArrayList loaded = json == null ? new ArrayList() : CatalogReader.items(json, key);
        new Handler(Looper.getMainLooper()).post(() -> target.onCatalogLoaded(json, loaded));
    }
}
