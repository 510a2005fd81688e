/*
 * Builds load data for URL models. When a handler is present, each URL is replaced by the one the
 * handler's cache holds under its key, or is stored there if absent. The result is then paired
 * with a fetcher that carries the timeout read from the options.
 */
package loaders;

import com.bumptech.glide.load.data.l_2;

import com.google.android.gms.internal.ads.p7_2;

import app.dispatch2.DispatchingHandler;

import model.LoadData;
import model.ModelCache;
import model.ModelKey;
import model.ModelLoader;
import model.ModelUrl;

import java.util.ArrayDeque;

import loading.Option;
import loading.Options;

public final class GlideUrlLoader implements ModelLoader {
    public static final Option TIMEOUT =
            Option.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final DispatchingHandler handler;

    public GlideUrlLoader(DispatchingHandler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean handles(Object model) {
        // Accepts every model, but the cast throws ClassCastException for anything that is not a
        // ModelUrl.
        ModelUrl url = (ModelUrl) model;
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        ModelUrl url = (ModelUrl) model;

        if (handler != null) {
            ModelKey modelKey = ModelKey.obtain(url);
            p7_2 modelCache = (ModelCache) handler.target;

            ModelUrl result = (ModelUrl) modelCache.e(modelKey);
            // Hand the lookup key back to the shared pool.
            ArrayDeque pool = ModelKey.pool;
            synchronized (pool) {
                pool.offer(modelKey);
            }
            if (result == null) {

                // A new key is obtained here because the lookup key has already gone back to the
                // pool.
                modelCache.h(ModelKey.obtain(url), url);
            } else {

                url = result;
            }
        }
        int timeout = (int) options.get(TIMEOUT);
        return new LoadData(url, new l_2(url, timeout));
    }
}
