/*
 * A runnable queued through FilterRenderer.runOnDraw. When runPending drains the queue, it stores
 * its value on the renderer: a Bitmap for kind 7 and an EffectFilter for any other kind.
 */
package runnables;

import android.graphics.Bitmap;

import filters.EffectFilter;
import renderer.FilterRenderer;

/**
 * A change queued on a FilterRenderer: kind 7 sets its photo, kind 6 its filter.
 */
public final class RenderTask implements Runnable {
    public final int kind;
    public final FilterRenderer renderer;
    /**
     * The value is held as an Object so that one field serves both constructors, and run casts it
     * back according to kind.
     */
    public final Object value;
    public final boolean recycle;

    public RenderTask(int kind, FilterRenderer renderer, Bitmap bitmap, boolean recycle) {
        this.kind = kind;
        this.renderer = renderer;
        this.value = bitmap;
        this.recycle = recycle;
    }

    public RenderTask(int kind, FilterRenderer renderer, EffectFilter filter, boolean recycle) {
        this.kind = kind;
        this.renderer = renderer;
        this.value = filter;
        this.recycle = recycle;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 7:
                this.renderer.bitmap = (Bitmap) this.value;
                return;
            // Any kind other than 7 casts the value to a filter, so the kind passed in must match
            // the constructor that was used.
            default:
                this.renderer.filter = (EffectFilter) this.value;
        }
    }
}
