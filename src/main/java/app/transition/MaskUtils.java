package app.transition;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

/** Bitmap helpers of the transitions: cut a slide by a mask, and mirror a slide. */
public final class MaskUtils {
    /** source kept only where mask is opaque; the mask is stretched over the source (no mask keeps it whole). */
    public static Bitmap mask(Bitmap source, Bitmap mask) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, 0.0f, 0.0f, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        if (mask != null) {
            canvas.drawBitmap(mask, null, new Rect(0, 0, source.getWidth(), source.getHeight()), paint);
        }
        return result;
    }

    /** Like mask, with the mask turned by angle degrees first. */
    public static Bitmap maskRotated(Bitmap source, Bitmap mask, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return mask(source, Bitmap.createBitmap(mask, 0, 0, mask.getWidth(), mask.getHeight(), matrix, true));
    }

    /** Mirrored along "x" (left-right) or "y" (top-bottom); any other axis gives a copy. */
    public static Bitmap flip(Bitmap source, String axis) {
        Matrix matrix = new Matrix();
        if (axis.equals("x")) {
            matrix.preScale(-1.0f, 1.0f);
        } else if (axis.equals("y")) {
            matrix.preScale(1.0f, -1.0f);
        }
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
