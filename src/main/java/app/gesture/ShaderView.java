package app.gesture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

/**
 * The eraser's magnifier: while a finger draws, it shows the bitmap around the brush point twice
 * as large in a circle in the top corner away from the finger, with the brush outline.
 */
public class ShaderView extends View {
    public static final int SIZE = 300;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Matrix matrix = new Matrix();
    public BitmapShader shader;
    public Bitmap bitmap;
    public float pointX, pointY, brushRadius;
    public boolean showing;

    public ShaderView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3.0F);
    }

    /** Shows the bitmap around (x, y), in bitmap coordinates, with a brush of the given radius. */
    public void update(Bitmap bitmap, float x, float y, float radius) {
        if (bitmap != this.bitmap) {
            this.bitmap = bitmap;
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        }
        pointX = x;
        pointY = y;
        brushRadius = radius;
        showing = true;
        invalidate();
    }

    public void hide() {
        showing = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!showing || shader == null) {
            return;
        }
        float half = SIZE / 2.0F;
        // The circle moves to the right corner while the finger is in the left half.
        float left = pointX < getWidth() / 2.0F ? getWidth() - SIZE : 0.0F;
        matrix.setScale(2.0F, 2.0F);
        matrix.postTranslate(left + half - pointX * 2.0F, half - pointY * 2.0F);
        shader.setLocalMatrix(matrix);
        canvas.drawCircle(left + half, half, half, paint);
        canvas.drawCircle(left + half, half, half, borderPaint);
        canvas.drawCircle(left + half, half, brushRadius * 2.0F, borderPaint);
    }
}
