package app.gallery3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Margin layout parameters with an extra weighted flag, which starts false and is not set by any
 * constructor here. LAYOUT_ATTRS is a one-entry attribute array naming android:layout_weight, in
 * the form Context.obtainStyledAttributes takes. The AttributeSet constructor reads only what the
 * superclass reads.
 */
public final class WeightLayoutParams extends ViewGroup.MarginLayoutParams {
    public static final int[] LAYOUT_ATTRS = new int[] {
            android.R.attr.layout_weight
    };
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    public boolean weighted;

    public WeightLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeightLayoutParams(int width, int height) { super(width, height); }

    public WeightLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public WeightLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
