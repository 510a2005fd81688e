package reorder;

import android.graphics.RectF;
import android.view.View;

/**
 * A child of the video maker's reorder layout, as recorded when a drag starts: its view, alpha
 * and margins, where it sits (bounds) and the slot it takes with its margins (size).
 */
public final class ReorderItem {
    public View view;
    public float alpha;
    public float x;
    public float y;
    public float leftMargin;
    public float topMargin;
    public float rightMargin;
    public float bottomMargin;
    public float offsetX;
    public float offsetY;
    public RectF bounds;
    public RectF size;

    /** Places the item's view at (left, top); its slot grows by the margins around it. */
    public final void setPosition(float left, float top) {
        this.bounds = new RectF(left, top, view.getWidth() + left, view.getHeight() + top);
        this.offsetX = leftMargin;
        this.offsetY = topMargin;
        this.size = new RectF(bounds.left - leftMargin, bounds.top - topMargin, bounds.right + rightMargin, bounds.bottom + bottomMargin);
    }
}
