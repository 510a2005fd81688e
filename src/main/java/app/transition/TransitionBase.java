/*
 * Holds state shared by all transitions: the host layout, its size as read at construction, the
 * source and target bitmaps, and the current progress. bindBitmaps records the bitmaps and clears
 * the host, so subclasses add their views after calling it. setProgress removes a placeholder
 * view, and applyFade fades in fadeView over a window of progress computed by
 * computeEasedProgress. A step of −150 marks cyclic mode, in which advanceCycle derives the step
 * from the frame index.
 */
package app.transition;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.animation.Interpolators;
import app.slideshow.motion.MotionPreviewLayout;
import app.ui2.MathUtils;

public abstract class TransitionBase {

    public int cycleCount;
    public boolean cyclic = false;

    public int frameIndex;

    public boolean usesCanvasMotion = false;

    public final ImageView placeholder;
    public final MotionPreviewLayout host;
    public final Context context;
    public final Context imageProcessor;
    /**
     * Width and height are read once here, so later host resizes do not reach the transition.
     */
    public final int hostWidth;
    public final int hostHeight;

    public float progress;

    public Bitmap fromBitmap;
    public int step;
    public Bitmap toBitmap;

    public ImageView fadeView;

    public TransitionBase(final MotionPreviewLayout host, final int i) {
        context = host.getContext();
        imageProcessor = context;
        this.host = host;
        hostWidth = host.getWidth();
        hostHeight = host.getHeight();
        placeholder = new ImageView(context);
        if ((step = i) == -150) {
            cyclic = true;
        }
    }

    /**
     * minVal is the window start and maxVal its span, not its end. For (0.3, 0.7, x=0.65), the
     * position is (0.65−0.3)/0.7 = 0.5. Values at or before the start give 0, and a span of zero
     * or less gives 1 once past the start. A negative start is treated as 0, and an unknown curve
     * name falls back to linear.
     */
    public static float computeEasedProgress(final float minVal, final float maxVal, final float x, final String curveType) {
        final float a = Math.max(0.0f, minVal);
        if (x <= a) return 0.0f;
        if (maxVal <= 0.0f) return 1.0f;

        final float normalized = Math.min(Math.max(0.0f, (x - a) / maxVal), 1.0f);

        if (curveType == null) return normalized;
        if (curveType.equals("dec")) return Interpolators.decelerate.interpolate(normalized);

        if (curveType.equals("acc")) {
            // Fourth power, so 0.5 becomes 0.0625.
            return (float) Math.pow(normalized, 4.0f);
        }
        if (curveType.equals("accdec")) return Interpolators.accelerateDecelerate(normalized);

        return normalized;
    }

    public void setProgress(final float progress) {
        final ImageView imageView = placeholder;
        host.removeView(imageView);
    }

    public final void applyFade(float fadeStart, float fadeEnd, float currentProgress, String easingMode) {
        View targetView;
        float currentAlpha;

        targetView = this.fadeView;

        // Nothing changes until progress passes fadeStart. Once shown, the view is never hidden
        // again here, and moving back below the start keeps its last alpha.
        if (targetView != null && currentProgress > fadeStart) {

            float easedProgress = computeEasedProgress(fadeStart, fadeEnd, currentProgress, easingMode);
            currentAlpha = MathUtils.lerp(0.0f, 1.0f, easedProgress);

            targetView.setAlpha(currentAlpha);

            if (this.fadeView.getVisibility() == View.GONE || this.fadeView.getVisibility() == View.INVISIBLE) {
                this.fadeView.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void advanceCycle() {
        if (cyclic) {
            // Frames cycle through steps 1, 2, 3, 4, 1, and so on. When there are more than four
            // frames and the last one would get step 1 or 2, it is forced to 3; with six frames,
            // index 5 gives 2, which becomes 3.
            int i = 1 + frameIndex % 4;
            step = i;

            final int count = this.cycleCount;
            if (frameIndex == count - 1 && count > 4 && i <= 2) {
                step = 3;
            }
        }
    }

    public void bindBitmaps(Bitmap from, Bitmap to, int i) {
        toBitmap = to;
        fromBitmap = from;
        frameIndex = i;
        // Removes every host view, so bitmaps bound by a previous transition disappear before the
        // new views are added.
        host.removeAllViews();
    }
}
