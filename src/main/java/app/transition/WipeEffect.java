/*
 * Wipes from fromBitmap to toBitmap with two triangular wedges that grow from opposite corners,
 * plus a pair of white light bars. drawFrame runs three passes over the wedges, each on its own
 * later progress window: a black shade, a second black layer at midAlpha, and then toBitmap
 * clipped to them. Between progress 0.15 and about 0.7 it then draws two rounded bars along a
 * diagonal that grow and then slide away. prepare builds the wedge paths, sizes and paint, so it
 * must run before drawFrame.
 */
package app.transition;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.animation.Interpolators;
import app.slideshow.motion.MotionPreviewLayout;
import app.ui2.MathUtils;

public final class WipeEffect extends ShaderTransition {
    /**
     * Paint colour captured in prepare; used for the third pass and set back on the paint after
     * the bars.
     */
    public int accentColor;
    public int baseColor;
    public Paint paint;
    public Matrix scaleMatrix;
    public Path clipPath;
    public Path leftPath;
    public Path rightPath;
    public float slant;
    public float slantHeight;
    public float centerX;
    public float centerY;
    public float diagonal;
    public float strokeWidth;
    public float insetX;
    /**
     * Paint alpha captured in prepare; used for the second and third passes and for the second
     * bar.
     */
    public int midAlpha;
    public int darkAlpha;

    public WipeEffect(MotionPreviewLayout motionPreviewLayout, int i, int i2) {
        super(motionPreviewLayout, i, i2);
    }

    @Override
    public final void drawFrame(Canvas canvas) {
        canvas.drawBitmap(this.fromBitmap, null, this.bounds, this.paint);

        for (int pass = 0; pass < 3; pass++) {
            int color = this.baseColor;
            int alpha;
            float start;
            float window;
            if (pass == 1) {
                alpha = this.midAlpha;
                start = 0.18f;
                window = 0.72f;
            } else if (pass == 2) {
                color = this.accentColor;
                alpha = this.midAlpha;
                start = 0.22f;
                window = 0.78f;
            } else {
                alpha = this.darkAlpha;
                start = 0.0f;
                window = 0.65f;
            }

            this.paint.setColor(color);
            this.paint.setAlpha(alpha);

            // Start plus window gives 0.65, 0.9 and 1.0 for the three passes, so each later pass
            // spans up to a later point of the progress.
            float scale = MathUtils.lerp(0.0f, 1.0f, TransitionBase.computeEasedProgress(start, window, this.progress, "dec"));

            for (int wedge = 0; wedge < 2; wedge++) {
                Path path;
                if (wedge == 0) {
                    // The left wedge scales about the bottom-left corner, the right one about the
                    // top-right corner.
                    this.scaleMatrix.setScale(scale, scale, 0.0f, this.hostHeight);
                    path = this.leftPath;
                } else {
                    this.scaleMatrix.setScale(scale, scale, this.hostWidth, 0.0f);
                    path = this.rightPath;
                }
                // Transforming into clipPath leaves leftPath and rightPath untouched, so every
                // frame scales the original shapes instead of compounding earlier scales.
                path.transform(this.scaleMatrix, this.clipPath);

                // save and restore keep each wedge's clip from narrowing the next draw.
                canvas.save();
                canvas.clipPath(this.clipPath);
                if (pass == 2) {
                    canvas.drawBitmap(this.toBitmap, null, this.bounds, this.paint);
                } else {
                    canvas.drawRect(this.bounds, this.paint);
                }
                canvas.restore();
            }
        }

        // Two bars first grow along the diagonal, then slide out.
        float firstFraction;
        float secondFraction;
        float firstFromStart;
        float firstToStart;
        float firstFromLength;
        float firstToLength;
        float secondFromStart;
        float secondToStart;
        float secondFromLength;
        float secondToLength;
        int drawBars;
        // Growth phase: with diagonal d, both bars start at zero length; the first ends up
        // spanning 0.1d to 0.75d and the second 0.3d to 0.75d, so both finish at the same far end.
        if (this.progress > 0.15f && this.progress <= 0.4f) {
            float raw = TransitionBase.computeEasedProgress(0.15f, 0.25f, this.progress, null);
            float eased = Interpolators.decelerate.interpolate(raw);
            float diagonal = this.diagonal;
            firstFraction = eased;
            secondFraction = eased;
            firstFromStart = 0.0f;
            firstToStart = 0.1f * diagonal;
            firstFromLength = 0.0f;
            firstToLength = diagonal * 0.65f;
            secondFromStart = 0.0f;
            secondToStart = 0.3f * diagonal;
            secondFromLength = 0.0f;
            secondToLength = 0.45f * diagonal;
            drawBars = 1;
        } else if (!(this.progress <= 0.4f) && !(this.progress > 0.70000005f)) {
            float raw = TransitionBase.computeEasedProgress(0.4f, 0.3f, this.progress, null);
            float easedIn = Interpolators.easeIn.interpolate(raw);
            float eased = Interpolators.ease.interpolate(raw);
            float diagonal = this.diagonal;
            firstFraction = easedIn;
            secondFraction = eased;
            firstFromStart = 0.1f * diagonal;
            firstToStart = diagonal;
            firstFromLength = 0.65f * diagonal;
            firstToLength = 0.0f;
            secondFromStart = 0.3f * diagonal;
            secondToStart = diagonal;
            secondFromLength = 0.45f * diagonal;
            secondToLength = 0.0f;
            drawBars = 1;
        } else {
            firstFraction = 0.0f;
            secondFraction = 0.0f;
            firstFromStart = 0.0f;
            firstToStart = 0.0f;
            firstFromLength = 0.0f;
            firstToLength = 0.0f;
            secondFromStart = 0.0f;
            secondToStart = 0.0f;
            secondFromLength = 0.0f;
            secondToLength = 0.0f;
            drawBars = 0;
        }

        // Outside both phases no bars are drawn.
        if (drawBars != 0) {
            // insetX centres the 0..d span on centerX along the bar's line.
            float firstLeft = MathUtils.lerp(firstFromStart, firstToStart, firstFraction) + this.insetX;
            float firstTop = this.centerY - (this.strokeWidth / 2.0f);
            RectF firstBar = new RectF(
                    firstLeft,
                    firstTop,
                    MathUtils.lerp(firstFromLength, firstToLength, firstFraction) + firstLeft,
                    this.strokeWidth + firstTop
            );

            float secondLeft = MathUtils.lerp(secondFromStart, secondToStart, secondFraction) + this.insetX;
            float secondTop = this.centerY - (this.strokeWidth / 2.0f);
            RectF secondBar = new RectF(
                    secondLeft,
                    secondTop,
                    MathUtils.lerp(secondFromLength, secondToLength, secondFraction) + secondLeft,
                    this.strokeWidth + secondTop
            );

            this.paint.setColor(Color.WHITE);

            for (int i = 0; i < 2; i++) {
                float dy, angle;
                float dx = 0.0f;
                if (i == 1) {
                    // The second copy is moved by (w - 2cx, h - 2cy), which puts its centre at (w
                    // - cx, h - cy); on a 1000 px square host that gives 630, 630 against 370,
                    // 370.
                    dx = this.hostWidth - (2.0f * this.centerX);
                    dy = this.hostHeight - (2.0f * this.centerY);
                    // 135 and -45 degrees differ by 180, so both copies lie along the same
                    // diagonal direction but run from opposite ends.
                    angle = -45.0f;
                } else {
                    dx = 0.0f;
                    dy = 0.0f;
                    angle = 135.0f;
                }

                canvas.save();
                canvas.translate(dx, dy);
                canvas.rotate(angle, this.centerX, this.centerY);

                // The first bar is drawn faint at alpha 50 and the second at midAlpha.
                this.paint.setAlpha(50);
                canvas.drawRoundRect(firstBar, strokeWidth * 0.5f, strokeWidth * 0.5f, this.paint);

                this.paint.setAlpha(midAlpha);
                canvas.drawRoundRect(secondBar, strokeWidth * 0.5f, strokeWidth * 0.5f, this.paint);
                canvas.restore();
            }

            this.paint.setColor(this.accentColor);
        }
    }

    @Override
    public final void prepare(Bitmap bitmap, Bitmap bitmap2) {
        this.leftPath = new Path();
        // leftPath is a triangle from the bottom-left corner along the bottom edge, closed through
        // a point slantHeight above the top-left corner; rightPath mirrors it from the top-right
        // corner.
        this.leftPath.moveTo(0.0f, this.hostHeight);
        this.leftPath.lineTo(this.hostWidth - this.slant, this.hostHeight);
        this.leftPath.lineTo(0.0f, -this.slantHeight);
        this.leftPath.close();

        this.rightPath = new Path();
        this.rightPath.moveTo(this.hostWidth, 0.0f);
        this.rightPath.lineTo(this.slant, 0.0f);
        this.rightPath.lineTo(this.hostWidth, this.hostHeight + this.slantHeight);
        this.rightPath.close();

        this.centerX = this.hostWidth * 0.37f;
        this.centerY = this.hostWidth * 0.37f;
        // diagonal is 0.85 of the diagonal of a 2cx by 2cy box: with a 1000 px wide host, cx = cy
        // = 370, diagonal ≈ 1046.5 * 0.85 ≈ 889.5, and insetX ≈ 370 - 444.8 = -74.8.
        this.diagonal = (float) (Math.sqrt((Math.pow(this.centerY * 2.0f, 2.0d) + Math.pow(this.centerX * 2.0f, 2.0d))) * 0.8500000238418579d);
        this.insetX = this.centerX - (this.diagonal / 2.0f);
        this.strokeWidth = this.hostHeight * 0.01f;

        this.paint = createPaint();
        this.clipPath = new Path();
        this.scaleMatrix = new Matrix();
        this.accentColor = this.paint.getColor();
        this.midAlpha = this.paint.getAlpha();
        // The first pair shades fromBitmap black at 0.4 alpha (102, as argbColor truncates it)
        // ahead of the opaque second pair.
        this.baseColor = Color.BLACK;
        this.darkAlpha = 102;
    }
}
