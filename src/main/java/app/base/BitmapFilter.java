package app.base;

import android.view.View;

import app.gesture.ScaleDetector;

/**
 * Told by a ScaleDetector when a pinch starts (saveState) and each time it moves
 * (applyTransform).
 */
public abstract class BitmapFilter {

    public abstract void applyTransform(View targetView, ScaleDetector detector);

    public abstract void saveState(ScaleDetector detector);
}
