/*
 * Plain holder grouping a zoom focus point, a scale and an image scale type.
 */
package app.eraser;

import android.widget.ImageView;

public final class ZoomVariables {
    public float focusX;
    public float focusY;
    public float scale;
    public ImageView.ScaleType scaleType;
}
