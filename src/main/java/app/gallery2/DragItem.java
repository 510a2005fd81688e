/*
 * Holds one draggable child view with its paddings, gaps and scale, and works out two rectangles
 * from the view's current size: its bounds at a given position, and those bounds grown outward by
 * the four paddings.
 */
package app.gallery2;

import android.graphics.RectF;
import android.view.View;

public final class DragItem {
    public float bottomPadding;
    public RectF bounds;
    public RectF expandedBounds;
    public float horizontalGap;
    public float leftPadding;
    public View itemView;
    public float scale;
    public float topPadding;
    public float rightPadding;
    public float verticalGap;

    /**
     * The size comes from the view, so call this after layout. For example, left 10, top 20, a
     * 100x50 view and paddings of 5 give bounds 10,20-110,70 and expandedBounds 5,15-115,75. A
     * null itemView throws before either rectangle changes, and the exception is only printed.
     */
    public final void updateBounds(float left, float top) {
        View view = this.itemView;
        try {
            this.bounds = new RectF(left, top, view.getWidth() + left, view.getHeight() + top);
            RectF rectF = this.bounds;
            this.expandedBounds = new RectF(rectF.left - this.leftPadding, rectF.top - this.topPadding, rectF.right + this.rightPadding, rectF.bottom + this.bottomPadding);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
