package app.gesture;

import android.view.View;

import app.base.BitmapFilter;

/**
 * Applies pinch gestures reported by ScaleDetector to the view of a PanTouchListener (mode 1; mode
 * 0, the eraser's EraserView, is left out). The constructor used sets the mode and the type the
 * target is cast back to.
 */
public final class TransformListener extends BitmapFilter {

    public final MatrixState state;
    public float lastX, lastY;
    public final int mode;
    public final View.OnTouchListener target;

    public TransformListener(PanTouchListener target) {
        super();
        this.mode = 1;
        this.target = target;
        this.state = new MatrixState();
    }

    @Override
    public final void applyTransform(View targetView, ScaleDetector detector) {
        switch (mode) {
            default: {
                PanTouchListener listener = (PanTouchListener) this.target;
                try {
                    listener.getClass();
                    float scaleFactor = detector.scaleFactor();
                    MatrixState.copy(this.state, (MatrixState) detector.state);
                    float newFocusX = detector.focusX;
                    float deltaX = newFocusX - this.lastX;
                    float newFocusY = detector.focusY;
                    float deltaY = newFocusY - this.lastY;
                    float maxScale = listener.maxScale;
                    float minScale = listener.minScale;
                    try {
                        // The pivot moves to the saved focus first, without shifting the view, so
                        // the scale below grows around the fingers instead of the old pivot.
                        PanTouchListener.setPivotKeepPosition(targetView, this.lastX, this.lastY);
                        PanTouchListener.translateView(targetView, deltaX, deltaY);
                        float currentScale = targetView.getScaleX();
                        float newScale = currentScale * scaleFactor;
                        // With the values PanTouchListener sets, this clamps to the range 0.5 to
                        // 8. For example, 4 times 3 gives 12, which is stored as 8. Y takes the X
                        // scale, so both axes stay equal.
                        float clampedScale = Math.max(maxScale, Math.min(minScale, newScale));
                        targetView.setScaleX(clampedScale);
                        targetView.setScaleY(clampedScale);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public final void saveState(ScaleDetector detector) {
        switch (mode) {
            case 0: {
                this.lastX = detector.focusX;
                this.lastY = detector.focusY;
                this.state.set((MatrixState) detector.state);
                return;
            }
            default: {
                this.lastX = detector.focusX;
                this.lastY = detector.focusY;
                this.state.set((MatrixState) detector.state);
            }
        }
    }
}
