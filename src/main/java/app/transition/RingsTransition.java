/*
 * Sweeps five square panels, one after another, around the host's bottom-left corner, each
 * rotating from 0 to 90 degrees until it covers the host. The first four panels are solid colors,
 * each with a translucent white circle. The last panel paints the target image, with its shader
 * counter-rotated so the image stays fixed while the panel's edge sweeps across. prepare builds
 * the bounds, colors, paint and shader matrices that drawFrame reuses every frame.
 */
package app.transition;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import app.animation.Interpolators;
import app.slideshow.motion.MotionPreviewLayout;
import app.ui2.MathUtils;

public final class RingsTransition extends ShaderTransition {
    public BitmapShader bitmapShader;
    public Matrix baseMatrix;
    public RectF ringBounds;
    public Shader defaultShader;
    public Matrix tempMatrix;
    public Paint paint;
    public int defaultColor;
    public int[] ringColors;
    /**
     * Equals Color.argb(102, 255, 255, 255) after truncation: white at 40% alpha.
     */
    public final int dotColor = ShaderTransition.argbColor(0.4f, 1.0f, 1.0f, 1.0f);

    public RingsTransition(final MotionPreviewLayout host, final int i, final int i2) {
        super(host, i, i2);
    }

    @Override
    public final void drawFrame(final Canvas canvas) {
        canvas.drawBitmap(fromBitmap, null, bounds, paint);

        for (int i = 0; i <= 4; i++) {
            float startProgress;
            float endProgress;
            float dotProgress;

            // Panel i starts at 0.15·i and takes 0.4 of the range, so panel 4 starts at 0.6 and
            // finishes exactly at 1.0.
            startProgress = i * 0.15f;
            endProgress = 0.4f;

            dotProgress = computeEasedProgress(startProgress, endProgress, progress, null);
            float progressDeg = Interpolators.linear.interpolate(dotProgress);
            float rotationDegrees = MathUtils.lerp(0.0f, 90.0f, progressDeg);

            float innerScale = 0.4f;
            float outerScale = 0.15f;

            // Resulting pairs (circle factor, offset factor): panel 0 (0.3, 0.3), panel 1 (0.4,
            // 0.5), panel 2 (0.3, 0.15), panel 3 (0.3, 0.4). Panel 4 draws no circle.
            if (i == 1) {
                outerScale = 0.5f;
            } else {
                if (i != 2) {
                    outerScale = i == 3 ? 0.4f : 0.3f;
                }
                innerScale = 0.3f;
            }

            float ringOuter =this.hostWidth * innerScale;
            float dotInset = ringOuter*0.85f;
            // The circle is placed in unrotated panel space, left of the pivot. For panel 1 on a
            // 1000-pixel-wide host it has radius 400 and center x −340, and its y lies 400+500
            // above the bottom.
            float dotX = this.ringBounds.right - dotInset;
            float dotY = (this.ringBounds.bottom - ringOuter) - this.hostWidth * outerScale;


            canvas.save();
            RectF rectF1 = ringBounds;
            // Positive degrees turn clockwise on screen, so a panel that starts above and left of
            // the pivot swings rightward over the host.
            canvas.rotate(rotationDegrees, rectF1.right, rectF1.bottom);
            if (i == 4) {
                // The shader matrix starts from the fitted base each frame and gets the opposite
                // rotation, which cancels the canvas rotation for the image.
                tempMatrix.set(baseMatrix);
                Matrix matrix = tempMatrix;
                RectF rectF2 = this.ringBounds;
                matrix.postRotate(-rotationDegrees, rectF2.right, rectF2.bottom);
                bitmapShader.setLocalMatrix(tempMatrix);
                paint.setShader(bitmapShader);
                canvas.drawRect(this.ringBounds, paint);
                // Puts back the paint's original shader and the shader's base matrix so later
                // panels and frames start unchanged.
                paint.setShader(defaultShader);
                this.bitmapShader.setLocalMatrix(baseMatrix);
            } else {
                // The clip uses rotated coordinates, so each circle is cut off at its panel's
                // edges.
                canvas.clipRect(this.ringBounds);
                paint.setColor(ringColors[i]);
                canvas.drawRect(this.ringBounds, paint);
                paint.setColor(dotColor);
                canvas.drawCircle(dotX, dotY, ringOuter, paint);
                // drawBitmap uses the paint's alpha, so restoring the original color prevents the
                // 40% dot alpha from dimming the next frame's background.
                paint.setColor(this.defaultColor);
            }
            canvas.restore();
        }
    }

    @Override
    public final void prepare(final Bitmap fromBitmap, final Bitmap toBitmap) {
        // A square whose side is the host diagonal and whose bottom-right corner is the host's
        // bottom-left corner (0, hostHeight). A 90-degree turn about that corner then reaches even
        // the far top-right corner.
        ringBounds = new RectF(-this.radius, this.hostHeight - this.radius, -this.radius + this.radius, (this.hostHeight - this.radius) + this.radius);
        ringColors = new int[4];
        for (int idx = 0; idx < 4; idx++) {
            // Index 0 keeps this color and the chain below replaces indices 1–3. With truncation
            // this is argb(255, 222, 32, 82).
            ringColors[idx] = argbColor(1.0f, 0.871f, 0.126f, 0.322f);
            if (idx == 1) ringColors[idx] = argbColor(1.0f, 0.937f, 0.353f, 0.298f);
            else if (idx == 2) ringColors[idx] = argbColor(1.0f, 0.973f, 0.757f, 0.251f);
            else if (idx == 3) ringColors[idx] = argbColor(1.0f, 0.341f, 0.702f, 0.792f);
        }
        paint = createPaint();
        // Captured before any change so drawFrame can restore the paint after each panel.
        defaultColor = paint.getColor();
        defaultShader = paint.getShader();

        bitmapShader = createFittedShader(toBitmap);

        baseMatrix = new Matrix();
        tempMatrix = new Matrix();
        // baseMatrix keeps the fitted scale for the shader; tempMatrix is scratch space rebuilt
        // every frame.
        bitmapShader.getLocalMatrix(baseMatrix);
    }
}
