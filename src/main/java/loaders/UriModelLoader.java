/*
 * Builds load data for Uri models, keyed by the Uri itself, with a fetcher that holds both
 * delegate loaders plus the requested size, options and data class.
 */
package loaders;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import model.LoadData;
import model.ModelLoader;

import loading.Options;

public final class UriModelLoader implements ModelLoader {

    public final Context context;
    public final ModelLoader fileLoader;
    public final ModelLoader httpLoader;

    public final Class dataClass;

    public UriModelLoader(Context applicationContext, ModelLoader fileLoader, ModelLoader httpLoader, Class dataClass) {
        // Keeps the application context derived from the given one, not the given context itself.
        this.context = applicationContext.getApplicationContext();
        this.fileLoader = fileLoader;
        this.httpLoader = httpLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final LoadData buildLoadData(Object uri, int width, int height, Options options) {
        Uri uri2 = (Uri) uri;
        return new LoadData(new keys.ObjectKey(uri2), new UriFetcher(this.context, this.fileLoader, this.httpLoader, uri2, width, height, options, this.dataClass));
    }


    @Override
    public final boolean handles(Object model) {
        Uri uri = (Uri) model;
        // Below API level 29 no Uri is handled, whatever c_2.m would return.
        if (Build.VERSION.SDK_INT < 29 || !com.bumptech.glide.c_2.m(uri)) {
            return false;
        }
        return true;
    }
}
