package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A sticker placed on a StickerView: its content is drawn through matrix, which holds the
 * sticker's move, scale, rotation and flip. The adjustment fields record what was applied to an
 * image sticker's bitmap, so a replacement built from the same source keeps them.
 */
public abstract class StickerItem {
    public String name;
    public boolean edited;
    public int saturation;
    public int contrast;
    public int hue;
    public int brightness;
    public int alpha = 255;
    public String originalPath;
    public String appliedPath;
    public int stickerId;
    /** "sticker" or "textsticker", given when the sticker is added. */
    public String tag;
    public final Matrix matrix = new Matrix();
    public boolean flippedHorizontally;
    /** False while the photo editor edits the sticker's text: the sticker is then hidden. */
    public boolean enabled = true;

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getDrawable();

    public abstract void draw(Canvas canvas);

    public void setAlpha(int alpha) {
        this.alpha = alpha;
        getDrawable().setAlpha(alpha);
    }

    /** The four corners after the matrix: x0,y0 (top-left) x1,y1 (top-right) x2,y2 (bottom-left) x3,y3 (bottom-right). */
    public float[] getMappedCorners() {
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public PointF getMappedCenter() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /** True when (x, y) lies inside the sticker as it is shown. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return new RectF(0, 0, getWidth(), getHeight()).contains(point[0], point[1]);
    }

    /** Mirrors the sticker around its own vertical centre line. */
    public void flip() {
        PointF center = getMappedCenter();
        float angle = getAngle();
        matrix.postRotate(-angle, center.x, center.y);
        matrix.postScale(-1f, 1f, center.x, center.y);
        matrix.postRotate(angle, center.x, center.y);
        flippedHorizontally = !flippedHorizontally;
    }

    /** Rotation of the sticker's top edge, in degrees. */
    public float getAngle() {
        float[] corners = getMappedCorners();
        float dx = corners[2] - corners[0];
        float dy = corners[3] - corners[1];
        if (flippedHorizontally) {
            dx = -dx;
            dy = -dy;
        }
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }
}
