/*
 * Draws fromBitmap, then three squares centred on the host. Each square is filled with the second
 * bitmap through a shader and grows and turns inside its own progress window. The first is a
 * hollow frame turning from -75 to 45 degrees. The second is a smaller solid square turning from
 * 65 to -45 from 0.35 on. The third is an unrotated full-width square growing from half size after
 * 0.7. prepare builds the paint, paths, matrix and shader, so it must run before drawFrame.
 */
package app.transition;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import app.animation.Interpolators;
import app.slideshow.motion.MotionPreviewLayout;
import app.ui2.MathUtils;

public final class RotatingSquaresEffect extends ShaderTransition {
    public BitmapShader bitmapShader;
    public Path clipPath;
    public Paint paint;
    public Matrix rotMatrix;
    public Shader savedShader;
    public Path shapePath;

    public RotatingSquaresEffect(MotionPreviewLayout motionPreviewLayout, int i, int i2) {
        super(motionPreviewLayout, i, i2);
    }

    @Override
    public final void drawFrame(Canvas canvas) {
        canvas.drawBitmap(this.fromBitmap, null, this.bounds, this.paint);
        for (int i = 0; i < 3; i++) {
            int width = this.hostWidth;
            // A side of w/√2 makes a square turned 45 degrees span the host width corner to
            // corner; with w 1000 that is about 707.
            float side = (float) Math.sqrt(Math.pow(width, 2.0d) / 2.0d);

            float scale = 0.0f;
            float start;
            float fromAngle;
            float toAngle;
            float duration;
            float fromScale;
            if (i == 1) {
                float inset = side * 0.15f;
                // Trims the middle square to fit inside the frame: with side 707 and inset 106,
                // the side becomes 707 - 212 + 10.6 ≈ 505.6.
                side = side - inset * 2.0f + inset * 0.1f;
                start = 0.35f;
                fromAngle = 65.0f;
                toAngle = -45.0f;
                duration = 0.35f;
                fromScale = 0.0f;
            } else if (i == 2) {
                side = width;
                duration = 0.3f;
                fromAngle = 0.0f;
                toAngle = 0.0f;
                fromScale = 0.5f;
                start = 0.7f;
            } else {
                fromAngle = -75.0f;
                toAngle = 45.0f;
                duration = 0.4f;
                start = 0.0f;
                fromScale = 0.0f;
            }

            float fraction = TransitionBase.computeEasedProgress(start, duration, this.progress, null);
            float eased = Interpolators.ease.interpolate(fraction);

            float easedScale = MathUtils.lerp(fromScale, 1.0f, eased);
            float angle = MathUtils.lerp(fromAngle, toAngle, eased);

            // Until its start, a square keeps scale 0 and so draws nothing.
            if (this.progress <= start) {
                angle = 0.0f;
            } else {
                scale = easedScale;
            }
            float size = side * scale;
            float halfSize = size / 2.0f;
            float left = (((float) this.hostWidth) / 2.0f) - halfSize;
            float top = (((float) this.hostHeight) / 2.0f) - halfSize;
            float right = left + size;
            float bottom = top + size;

            this.shapePath.reset();
            this.shapePath.addRect(left, top, right, bottom, Path.Direction.CW);
            if (i == 0) {
                this.clipPath.reset();

                float inset = size * 0.15f;
                this.clipPath.addRect(left + inset, top + inset, right - inset, bottom - inset, Path.Direction.CW);

                // Cutting out an inner square inset by 15% per side leaves the first square as a
                // frame.
                this.shapePath.op(this.clipPath, Path.Op.DIFFERENCE);
            }
            this.rotMatrix.setRotate(angle, ((float) this.hostWidth) / 2.0f, ((float) this.hostHeight) / 2.0f);
            this.shapePath.transform(this.rotMatrix);
            this.paint.setShader(this.bitmapShader);
            canvas.drawPath(this.shapePath, this.paint);

            // Restored so the paint holds its original shader whenever it is not filling a square.
            this.paint.setShader(this.savedShader);
        }
    }

    @Override
    public final void prepare(Bitmap bitmap, Bitmap bitmap2) {
        this.paint = createPaint();
        this.shapePath = new Path();
        this.clipPath = new Path();
        this.rotMatrix = new Matrix();
        this.savedShader = this.paint.getShader();
        this.bitmapShader = createFittedShader(bitmap2);
    }
}
