/*
 * Runnable that turns the speed held by a SpeedControl into a seek-bar position and pushes that
 * position to both the bar and the control.
 */
package app.callbacks;

import app.ui2.MathUtils;

public final class ProgressUpdater implements Runnable
{
    public final float startValue;
    public final float endValue;
    public final SpeedControl view;

    public ProgressUpdater(SpeedControl view, float startValue, float endValue)
    {
        this.view = view;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public final void run()
    {
        SpeedControl view2 = this.view;
        // mapRange gets the speed, the source bounds given at construction and the target range 0
        // to 1,000,000; Math.round on a float yields an int, so the same integer goes to
        // setProgress and updateSpeed.
        int played_value = Math.round(MathUtils.mapRange(view2.speed, startValue, endValue, 0.0f, 1.0E6f));
        view2.seekBar.setProgress(played_value);
        view2.updateSpeed(played_value);
    }
}
