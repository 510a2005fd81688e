/*
 * Describes one animation segment: a start and end value, the frame where it starts and optionally
 * where it ends, and up to three interpolators that shape the change between the values. The
 * progress methods turn frames into fractions of the owning composition's frame range. Each is
 * computed on first call and cached in a field that starts at Float.MIN_VALUE, and end progress is
 * built on top of start progress. A keyframe with no composition reports the whole 0-to-1 range,
 * and one with no interpolator of any kind counts as static.
 */
package animation;

import app.dispatch.Composition;
import model.KeyframeValue;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe {
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final Composition composition;

    public final float startFrame;
    /**
     * Not final, unlike startFrame, but once getEndProgress has cached a result, a later change
     * here does not alter that result.
     */
    public Float endFrame;

    public final Object startValue;
    
    public Object endValue;

    public float startProgressSentinel = -3987645.8f;
    public float endProgressSentinel = -3987645.8f;
    public int startIntSentinel = 784923401;
    public int endIntSentinel = 784923401;

    // Float.MIN_VALUE marks a progress value that has not been computed yet
    public float cachedStartProgress = Float.MIN_VALUE;
    public float cachedEndProgress = Float.MIN_VALUE;

    public PointF startPathPoint = null;
    public PointF endPathPoint = null;

    /**
     * Single-interpolator form; the x and y interpolators stay null, so isStatic depends only on
     * the interpolator passed here.
     */
    public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Returns 1 when there is no composition or no endFrame; otherwise start progress plus the
     * segment length as a fraction of the composition length. Example: composition frames 0 to
     * 100, startFrame 20 and endFrame 50 give 0.2 + 30/100 = 0.5. Assumes the composition's end
     * and start frames differ.
     */
    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (cachedEndProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                cachedEndProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                float frameProgress = (endFrame - startFrame) / (composition.endFrame - composition.startFrame);
                cachedEndProgress = startProgress + frameProgress;
            }
        }
        return cachedEndProgress;
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (cachedStartProgress == Float.MIN_VALUE) {
            // Example: composition frames 10 to 110 and startFrame 60 give (60 - 10) / 100 = 0.5.
            cachedStartProgress = (startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
        }
        return cachedStartProgress;
    }

    public final boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override public final String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }

    /**
     * Separate x and y interpolators and no end frame, so getEndProgress yields 1 unless endFrame
     * is assigned later.
     */
    public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Keyframe without a composition. startFrame is Float.MIN_VALUE, which is the smallest
     * positive float rather than the most negative one, and endFrame is Float.MAX_VALUE. Progress
     * still reports 0 to 1 because composition is null.
     */
    public Keyframe(KeyframeValue startValue, KeyframeValue endValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * Constant keyframe: the same object serves as start and end value and no interpolator is set,
     * so isStatic returns true.
     */
    public Keyframe(Object startValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = startValue;
        this.interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }
}
