package renderer;

import android.graphics.Bitmap;

import filters.EffectFilter;

import java.util.LinkedList;

/**
 * Holds the photo and the filter of an EffectItemBinding. Changes are queued with runOnDraw and
 * take effect when the next picture is made.
 */
public class FilterRenderer {
    public final LinkedList<Runnable> pending = new LinkedList<>();
    public Bitmap bitmap;
    public EffectFilter filter;

    public void runOnDraw(Runnable runnable) {
        synchronized (this.pending) {
            this.pending.add(runnable);
        }
    }

    public void runPending() {
        synchronized (this.pending) {
            while (!this.pending.isEmpty()) {
                this.pending.removeFirst().run();
            }
        }
    }
}
