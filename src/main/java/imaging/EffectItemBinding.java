package imaging;

import android.content.Context;
import android.graphics.Bitmap;

import filters.EffectFilter;
import renderer.FilterRenderer;

/**
 * Puts a photo through an EffectFilter: set the photo and the filter on its renderer, then
 * getBitmapWithFilter gives the filtered picture.
 */
public class EffectItemBinding {
    public final Context context;
    public final Object renderer = new FilterRenderer();
    public Bitmap bitmap;
    public EffectFilter filter;

    public EffectItemBinding(Context context) {
        this.context = context;
    }

    public Bitmap getBitmapWithFilter() {
        FilterRenderer filterRenderer = (FilterRenderer) this.renderer;
        filterRenderer.runPending();
        if (filterRenderer.bitmap == null || filterRenderer.filter == null) {
            return filterRenderer.bitmap;
        }
        return filterRenderer.filter.apply(filterRenderer.bitmap);
    }
}
