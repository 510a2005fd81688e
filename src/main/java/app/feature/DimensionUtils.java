package app.feature;

import android.view.View;

/**
 * A panel of the video maker shown in its feature container (motion switch, speed control, effect
 * list). The screen keeps the open one and removes its view when another panel opens.
 */
public abstract class DimensionUtils {
    public abstract View getView();
}
