/*
 * Holds one adjustment slider's label resource, icon and range. Only value can change, and
 * buildFilterString reads it back.
 */
package app.editor.text;

import android.graphics.drawable.Drawable;

public final class AdjustItem {

    public final float minValue;

    public final float maxValue;

    public final int title;

    public final Drawable icon;

    public float value;

    public AdjustItem(int title, Drawable icon, float minValue, float value, float maxValue) {
        this.title = title;
        this.icon = icon;
        this.minValue = minValue;
        this.value = value;
        this.maxValue = maxValue;
    }
    
}
