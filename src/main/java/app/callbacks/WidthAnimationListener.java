/*
 * Drives the width of a LinearLayout from one value to another as a ValueAnimator runs, rewriting
 * its layout width on every animation frame.
 */
package app.callbacks;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ui2.MathUtils;

public final class WidthAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final LinearLayout view;
    public final int fromWidth;
    public final int toWidth;

    public WidthAnimationListener(LinearLayout linearLayout, int fromWidth, int toWidth) {
        this.view = linearLayout;
        this.fromWidth = fromWidth;
        this.toWidth = toWidth;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator)
    {
        // Casting getAnimatedValue to Float requires an animator built with float values; an int
        // animator throws ClassCastException here. The result is truncated to int.
        final int width = (int) MathUtils.lerp(fromWidth, this.toWidth, (Float) valueAnimator.getAnimatedValue());
        View target = view;
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        // Editing the params in place has no visible effect until requestLayout asks for a new
        // layout pass.
        layoutParams.width = width;

        target.requestLayout();
    }
}
