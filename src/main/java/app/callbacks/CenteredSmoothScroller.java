/*
 * A RecyclerView smooth scroller whose speed and snapping depend on variant. Variant 0 scrolls at
 * 50/densityDpi ms per pixel and snaps the target to the start. Other variants scroll at
 * 100/densityDpi ms per pixel with the inherited snap.
 */
package app.callbacks;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CenteredSmoothScroller extends LinearSmoothScroller {
    public final int variant;
    public CenteredSmoothScroller(Context context, int variant) {
        super(context);
        this.variant = variant;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.variant) {
            case 0:
                // At 400 dpi this gives 0.125 ms per pixel, so 800 pixels take 100 ms.
                return 50.0f / displayMetrics.densityDpi;
            default:
                return 100.0f / displayMetrics.densityDpi;
        }
    }

    @Override
    public int getHorizontalSnapPreference() {
        switch (this.variant) {
            case 0:
                return -1;
            default:
                return super.getHorizontalSnapPreference();
        }
    }
}
