package stickers;

import android.graphics.drawable.Drawable;

/**
 * One control icon drawn at a corner of the selected sticker (position 0 to 3), with what a tap on
 * it does (clickListener).
 */
public class ActionItem {
    public final Drawable drawable;
    public final int position;
    public final String name;
    public Object clickListener;

    public ActionItem(Drawable drawable, int position, String name) {
        this.drawable = drawable;
        this.position = position;
        this.name = name;
    }
}
