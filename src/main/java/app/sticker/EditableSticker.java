/*
 * Wraps a bitmap in a BitmapDrawable sized to the bitmap, and draws it through the inherited
 * matrix and alpha.
 */
package app.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** An image sticker showing a bitmap. */
public class EditableSticker extends StickerItem {
    public final BitmapDrawable drawable;

    public EditableSticker(Bitmap bitmap) {
        this.drawable = new BitmapDrawable(null, bitmap);
        // getWidth and getHeight already read the drawable's bitmap here, so the bounds equal the
        // bitmap's pixel size.
        this.drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public int getWidth() {
        return drawable.getBitmap().getWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getBitmap().getHeight();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        // Alpha is set again on each draw, so a direct change of the alpha field also shows.
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
        canvas.restore();
    }
}
