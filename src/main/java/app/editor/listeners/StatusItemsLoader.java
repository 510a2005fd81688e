package app.editor.listeners;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import org.json.JSONObject;

import app.ui.CatalogReader;

/**
 * Loads the tab's entries from the content catalogue off the main thread (mode 0: the downloaded
 * catalogue, otherwise the one copied from the assets), then puts them in the fragment's list on
 * the main thread and refreshes the adapter if it is already attached.
 */
public final class StatusItemsLoader implements Runnable {
    public final int mode;
    public final FrameListFragment fragment;
    public final String key;

    public StatusItemsLoader(FrameListFragment fragment, String key, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public final void run() {
        final JSONObject json = CatalogReader.read(mode);
        final ArrayList loaded = json == null ? new ArrayList() : CatalogReader.items(json, key);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fragment.tabJson = json;
                fragment.cachedItems.clear();
                fragment.cachedItems.addAll(loaded);
                if (fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
