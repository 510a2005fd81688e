/*
 * Reveals the next image through a growing circle drawn on a canvas. prepare picks a color and a
 * corner for the circle's origin from the step, creates the paint and records its color, alpha and
 * shader, and builds a shader fitted to the next bitmap. Each drawFrame paints the current bitmap,
 * then a solid circle and a shader-filled circle of the same radius, and restores the paint to its
 * recorded state. prepare must run before drawFrame.
 */
package app.transition;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import app.animation.Interpolators;
import app.slideshow.motion.MotionPreviewLayout;
import app.ui2.MathUtils;

public final class CircleRevealTransition extends ShaderTransition {

    public float centerX;
    public float centerY;
    public int overlayColor;
    public int savedAlpha;
    public int savedColor;
    public Shader savedShader;
    public Paint paint;
    public BitmapShader revealShader;

    public CircleRevealTransition(MotionPreviewLayout host, int step, int mode) {
        super(host, step, mode);
    }

    @Override
    public final void drawFrame(Canvas canvas) {
        canvas.drawBitmap(fromBitmap, null, bounds, paint);

        float easedProgress = Interpolators.curve.apply(progress);
        // The radius follows the curved progress from 0 up to the inherited radius.
        float radius = MathUtils.lerp(0, this.radius, easedProgress);

        paint.setColor(overlayColor);
        canvas.drawCircle(centerX, centerY, radius, paint);

        // Draw the circular bitmap reveal over the base color with increasing alpha
        int alpha = (int) MathUtils.lerp(0, 255, progress);
        // setColor also replaces the alpha, so the alpha is set after it. The alpha follows raw
        // progress, from 0 at the start to 255 at the end, truncated to an int.
        paint.setColor(savedColor);
        paint.setAlpha(alpha);
        paint.setShader(revealShader);
        canvas.drawCircle(centerX, centerY, radius, paint);

        // Restores alpha and shader so the next frame's drawBitmap and overlay circle use the
        // original paint state instead of the reveal shader.
        paint.setAlpha(savedAlpha);
        paint.setShader(savedShader);
    }

    @Override
    public final void prepare(Bitmap bitmap, Bitmap nextBitmap) {
        advanceCycle();
        // Reveal color and circle origin depend on the current step
        switch (step) {
            // Steps 0 and 1 both grow from the top-left corner. Step 2 and the default use
            // bottom-right, step 3 bottom-left and step 4 top-right.
            case 0 -> {
                overlayColor = Color.parseColor("#6200ee");
                centerX = 0;
                centerY = 0;
            }
            case 1 -> {
                overlayColor = Color.parseColor("#6200ee");
                centerX = 0;
                centerY = 0;
            }
            case 2 -> {
                overlayColor = Color.parseColor("#36E0F7");
                centerX = hostWidth;
                centerY = hostHeight;
            }
            case 3 -> {
                overlayColor = Color.parseColor("#FF4CBE");
                centerX = 0;
                centerY = hostHeight;
            }
            case 4 -> {
                overlayColor = Color.parseColor("#F2DC5C");
                centerX = hostWidth;
                centerY = 0;
            }
            default -> {
                overlayColor = Color.parseColor("#6200ee");
                centerX = hostWidth;
                centerY = hostHeight;
            }
        }

        // These values are recorded right after the paint is created so drawFrame can undo its
        // changes to this shared paint.
        paint = ShaderTransition.createPaint();
        savedColor = paint.getColor();
        savedAlpha = paint.getAlpha();
        savedShader = paint.getShader();
        revealShader = createFittedShader(nextBitmap);
    }

}
