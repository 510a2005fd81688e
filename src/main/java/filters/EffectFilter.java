package filters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

/**
 * A filter picture screen-blended over a photo; mix (0 to 1) is how strongly it shows.
 */
public class EffectFilter {
    public final float mix;
    public Bitmap bitmap;

    public EffectFilter(float mix) {
        this.mix = mix;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    // A new picture: source with the filter picture stretched over it. Without a filter picture
    // it is an unchanged copy.
    public Bitmap apply(Bitmap source) {
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        if (this.bitmap != null) {
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            paint.setAlpha(Math.round(255 * Math.max(0f, Math.min(1f, this.mix))));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
            new Canvas(result).drawBitmap(this.bitmap, null, new Rect(0, 0, result.getWidth(), result.getHeight()), paint);
        }
        return result;
    }
}
