/*
 * Reveals the target image through three growing circles. Each circle travels along its own cubic
 * Bézier curve, and the circles are filled by a shader of the target bitmap scaled to the host.
 * prepare builds the per-dot paths, radii, keyframes and paint, and drawFrame reads them every
 * frame, so prepare must run first; bindBitmaps guarantees this. Dot starts are staggered and each
 * dot uses its own radius keyframes.
 */
package app.transition;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import app.animation.Interpolators;
import app.slideshow.motion.MotionPreviewLayout;
import app.ui2.MathUtils;

public final class DotsTransition extends ShaderTransition {
    public PathMeasure measure;
    public Paint paint;
    public float[] radii;
    public Path[] paths;
    public Keyframes[] keyframes;

    public DotsTransition(final MotionPreviewLayout host, final int i, final int i2) {
        super(host, i, i2);
    }

    @Override
    public final void drawFrame(final Canvas canvas) {
        canvas.drawBitmap(fromBitmap, null, bounds, paint);
        for (int dotIndex = 0; dotIndex < 3; dotIndex++) {
            final Path path = paths[dotIndex];
            // Dots start at progress 0, 0.175 and 0.35, and each takes 0.65 of the range. Dot 2
            // therefore reaches the end of its path exactly at progress 1.0.
            final float stagger = 0.17500001f * dotIndex;
            final float duration = 0.65f;
            final float progressNormalized = computeEasedProgress(stagger, duration, progress, null);
            final Keyframes keyframe = keyframes[dotIndex];
            final float eased = Interpolators.linear.interpolate(progressNormalized);
            // locate the keyframe segment containing the eased position and interpolate within it
            final int ceil = (int) Math.ceil(eased / keyframe.segmentFraction);
            // Clamping to at least 1 handles eased 0, where ceil gives 0. For dot 0 (values 0,
            // 0.15, 0.2, 0.25, 1.0, segmentFraction 0.25), eased 0.6 gives ceil 3. The local
            // fraction is then (0.6−0.5)/(0.75−0.5)=0.4, which lerps 0.2 to 0.25 for a scale of
            // 0.22.
            final int segmentIndex = Math.min(Math.max(1, ceil), keyframe.segments);
            float floor = keyframe.segmentFraction * (segmentIndex - 1);
            float floor2 = Math.min(Math.max(0.0f, (eased - floor) / ((keyframe.segmentFraction * segmentIndex) - floor)), 1.0f);
            float radiusScale = MathUtils.lerp(keyframe.values[segmentIndex - 1], keyframe.values[segmentIndex], floor2);
            // Position along the path uses accelerate-decelerate easing, while the radius
            // keyframes above use the linear value.
            final float accelEased = Interpolators.accelerateDecelerate(progressNormalized);

            final float[] pos = new float[2];

            // One PathMeasure is reused for all dots, so it must be pointed at each path before
            // sampling. The false flag measures the path open rather than closed.
            measure.setPath(path, false);
            measure.getPosTan(measure.getLength() * accelEased, pos, null);

            canvas.save();
            // radii holds a width-based size that is halved here and then scaled by the keyframe
            // value. For example, dot 2 at value 1.0 on a 1000-pixel-wide host has radius
            // 1.45·1000/2 = 725.
            canvas.drawCircle(pos[0], pos[1], (radii[dotIndex] / 2.0f)*radiusScale, paint);
            canvas.restore();
        }
    }

    @Override
    public final void prepare(final Bitmap fromBitmap, final Bitmap toBitmap) {
        paths = new Path[3];
        radii = new float[3];
        keyframes = new Keyframes[3];

        for (int dotIndex = 0; dotIndex < 3; dotIndex++) {
            // These five numbers are the radius multipliers at eased progress 0, 0.25, 0.5, 0.75
            // and 1 for dot 0. Dots 1 and 2 replace them below.
            final float keyframeTime1 = 0.0f;
            final float keyframeTime2 = 0.15f;
            final float keyframeTime3 = 0.2f;
            final float keyframeTime4 = 0.25f;
            final float keyframeTime5 = 1.0f;
            // Dot 1 keeps this 0.9, dot 0 gets 0.75 from the else branch and dot 2 gets 1.45.
            float radiusScale1 = 0.9f;
            // Points are fractions of the host's width and height. Dot 2's end y of 1.12 places it
            // below the bottom edge.
            PointF startPoint = new PointF(0.07f, 0.93f);
            PointF midPoint1 = new PointF(0.35f, 0.78f);
            PointF midPoint2 = new PointF(0.41f, 0.52f);
            PointF endPoint = new PointF(0.18f, 0.32f);
            Keyframes keyframe = new Keyframes(this, keyframeTime1, keyframeTime2, keyframeTime3, keyframeTime4, keyframeTime5);
            if (dotIndex == 1) {
                startPoint = new PointF(0.84f, 0.93f);
                midPoint1 = new PointF(0.61f, 0.83f);
                midPoint2 = new PointF(0.52f, 0.43f);
                endPoint = new PointF(0.68f, 0.31f);
                keyframe = new Keyframes(this, 0.0f, 0.1f, 0.2f, 0.25f, 1.0f);
            } else if (dotIndex == 2) {
                startPoint = new PointF(0.93f, 0.65f);
                midPoint1 = new PointF(0.7f, 0.72f);
                midPoint2 = new PointF(0.52f, 0.9f);
                endPoint = new PointF(0.5f, 1.12f);
                keyframe = new Keyframes(this, 0.0f, 0.05f, 0.1f, 0.15f, 1.0f);
                radiusScale1 = 1.45f;
            } else {
                radiusScale1 = 0.75f;
            }
            final Path path = new Path();
            path.moveTo(this.hostWidth * startPoint.x, this.hostHeight * startPoint.y);
            path.cubicTo(this.hostWidth * midPoint1.x, this.hostHeight * midPoint1.y, this.hostWidth * midPoint2.x, this.hostHeight * midPoint2.y, this.hostWidth * endPoint.x, this.hostHeight * endPoint.y);
            paths[dotIndex] = path;
            radii[dotIndex] = radiusScale1 * this.hostWidth;
            keyframes[dotIndex] = keyframe;
        }
        paint = createPaint();
        // The circles are filled with the target image at its final on-screen position, so each
        // dot shows the part of the target it covers.
        paint.setShader(this.createFittedShader(toBitmap));
        measure = new PathMeasure();
    }

}
