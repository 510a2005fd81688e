/*
 * ViewPager page transformer. A page with position in (0, 1] is held in place and shrunk by scale
 * percent as it moves away. Every other page is pinned to the visible area and turned about its
 * left edge, and is shown only while its position is within 0.5 of centre. Synchronized accessors
 * read and set scale and scaleEnabled, and transformPage reads these fields directly.
 */
package app.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;


public final class PageScaleTransformer implements ViewPager.PageTransformer {
    public float scale;
    public boolean scaleEnabled;

    public PageScaleTransformer() {
        // Scale is a percentage shrink: with 5, a page at position 0.5 is drawn at (2.5 + 95) /
        // 100 = 0.975.
        scale = 5.0f;
        scaleEnabled = true;
    }

    public synchronized boolean isScaleEnabled() {
        boolean enabled;
        synchronized (this) {
            enabled = this.scaleEnabled;
        }
        return enabled;
    }

    /**
     * A negative scale is reported as 1.0, so -3 gives 1.0.
     */
    public synchronized float getScale() {
        if (isScaleValid()) {
            return this.scale;
        }
        return 1.0f;
    }

    public boolean isScaleValid() {
        boolean valid;
        synchronized (this) {
            valid = this.scale >= 0.0f;
        }
        return valid;
    }

    public synchronized void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public void transformPage(View view, float position) {
        float abs = Math.abs(position);
        float visibleFraction = 1.0f - abs;
        // Pages at position 0 or to the left, and pages beyond 1, take the flip path.
        if (!(position > 0.0f && position <= 1.0f)) {
            view.setVisibility(View.VISIBLE);
            view.setCameraDistance(-12000.0f);
            view.setVisibility(position < 0.5d && position > -0.5d ? View.VISIBLE : View.INVISIBLE);
            // scrollX minus left cancels the page's offset, so it sits at the pager's visible
            // area.
            view.setTranslationX(((float) ((ViewPager) view.getParent()).getScrollX()) - ((float) view.getLeft()));
            float height = ((float) view.getHeight()) * 0.5f;
            view.setPivotX(0.0f);
            view.setPivotY(height);
            // At position -0.25 the angle is 180 × 1.75 = 315°, that is 45° short of flat; at ±0.5
            // it reaches 270°, edge-on, where visibility cuts off.
            view.setRotationY((position > 0.0f ? -180.0f : 180.0f) * (visibleFraction + 1.0f));
            return;
        }
        // Cancels the pager's own scroll, so the incoming page stays put beneath the current one.
        view.setTranslationX(((float) (-view.getWidth())) * position);
        view.setTranslationY(0.0f);
        view.setRotation(0.0f);
        if (this.scaleEnabled) {
            float baseScale = this.scale;
            float pageScale = (baseScale * visibleFraction + (100.0f - baseScale)) / 100.0f;
            // At position 1 the page is forced to full size.
            if (position == 0.0f || position == 1.0f) {
                pageScale = 1.0f;
            }
            view.setScaleX(pageScale);
            if (position == 0.0f || position == 1.0f) {
                pageScale = 1.0f;
            }
            view.setScaleY(pageScale);
        }
    }

    public synchronized void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    /**
     * Leaves scale at 0 and scaleEnabled false, so this transformer never scales pages.
     */
    public PageScaleTransformer(int i) {
    }
}
