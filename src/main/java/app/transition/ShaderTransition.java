/*
 * Base for transitions drawn onto a single custom view instead of stacked ImageViews. bindBitmaps
 * clears the host, adds an AnimatedCanvas for this transition and then calls the subclass's
 * prepare. Each setProgress stores the raw value and invalidates that view, so its onDraw calls
 * drawFrame with the current progress. Canvas motion is switched on for all of these transitions.
 */
package app.transition;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import app.slideshow.motion.MotionPreviewLayout;

public abstract class ShaderTransition extends TransitionBase {
    public final RectF bounds;
    public final float radius;
    public AnimatedCanvas canvasView;

    public ShaderTransition(final MotionPreviewLayout host, final int i, final int i2) {
        super(host, i2);
        // Host diagonal, for example 500 for a 300×400 host, which subclasses use to size shapes
        // that must cover the whole host.
        radius = (float) Math.sqrt(Math.pow(this.hostWidth, 2.0d) + Math.pow(this.hostHeight, 2.0d));
        new Rect(0, 0, this.hostWidth, this.hostHeight);
        bounds = new RectF(0.0f, 0.0f, this.hostWidth, this.hostHeight);
        this.usesCanvasMotion = true;
    }

    public static BitmapShader createShader(final Bitmap bitmap, final Matrix matrix) {
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (matrix != null) {
            bitmapShader.setLocalMatrix(matrix);
        }
        return bitmapShader;
    }

    public final BitmapShader createFittedShader(final Bitmap bitmap) {
        final Matrix matrix = new Matrix();
        // Stretches each axis independently to the host size, without keeping the aspect ratio. A
        // 500×500 bitmap on a 1000×2000 host is scaled by 2 horizontally and 4 vertically.
        matrix.postScale((float) this.hostWidth / bitmap.getWidth(), (float) this.hostHeight / bitmap.getHeight());
        return createShader(bitmap, matrix);
    }

    public static int argbColor(final float a, final float r, final float g, final float b) {
        // Each channel is truncated, not rounded: 0.4 gives 102.
        return Color.argb((int) (a * 255.0f), (int) (r * 255.0f), (int) (g * 255.0f), (int) (b * 255.0f));
    }

    public static Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        return paint;
    }

    public abstract void drawFrame(final Canvas canvas);

    @Override
    public final void setProgress(final float progress) {
        super.setProgress(progress);
        // Stored unchanged because subclasses apply their own easing inside drawFrame.
        this.progress = progress;
        final View view = this.canvasView;
        // canvasView stays null until bindBitmaps, so progress set earlier only updates the field.
        if (view != null) {
            view.invalidate();
        }
    }

    @Override
    public final void bindBitmaps(final Bitmap from, final Bitmap to, final int i) {
        super.bindBitmaps(from, to, i);
        canvasView = new AnimatedCanvas(this);
        host.addView(canvasView);
        // prepare runs after the view is added and uses the host size fixed at construction.
        prepare(from, to);
    }

    public abstract void prepare(final Bitmap from, final Bitmap to);
}
