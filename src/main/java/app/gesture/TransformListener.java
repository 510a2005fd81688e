/*
 * Turns ScaleDetector callbacks into view transforms for one of two owners, chosen by which
 * constructor is used: mode 0 for an EraserView and mode 1 for a PanTouchListener. saveState
 * records the detector's focus point and state. applyTransform measures the focus shift from that
 * saved point, so deltas refer to the most recent saveState call, or to (0, 0) before the first
 * one. Mode 0 passes scale, shift, pivot and timing to EraserView.animateTransform in a
 * TransformParams. Mode 1 changes the view's pivot, translation and scale directly.
 */
package app.gesture;

import android.view.View;

import app.base.BitmapFilter;

public final class TransformListener extends BitmapFilter {

    public final MatrixState state;
    public float lastX, lastY;
    public final int mode;
    public final View.OnTouchListener target;

    public TransformListener(EraserView eraserView) {
        super();
        this.mode = 0;
        this.target = eraserView;
        this.state = new MatrixState();
    }

    public TransformListener(PanTouchListener target) {
        super();
        this.mode = 1;
        this.target = target;
        this.state = new MatrixState();
    }

    @Override
    public final void applyTransform(View targetView, ScaleDetector detector) {
        switch (mode) {
            case 0: {
                EraserView eraserView = (EraserView) this.target;
                try {
                    TransformParams params = new TransformParams();
                    // Each part of the step can be switched off on the EraserView. Without
                    // scaleEnabled the scale is 1, and without translateEnabled both deltas are 0,
                    // so only the remaining parts take effect.
                    float scale = eraserView.scaleEnabled ? detector.scaleFactor() : 1.0F;
                    params.scale = scale;
                    if (eraserView.matrixEnabled) {
                        MatrixState.copy(this.state, (MatrixState) detector.state);
                    }
                    float deltaX = eraserView.translateEnabled ? detector.focusX - this.lastX : 0.0F;
                    params.deltaX = deltaX;
                    float deltaY = eraserView.translateEnabled ? detector.focusY - this.lastY : 0.0F;
                    params.deltaY = deltaY;
                    // The pivot is the saved focus, not the current one, so scaling centres on
                    // where the fingers were at the last saveState.
                    params.pivotX = this.lastX;
                    params.pivotY = this.lastY;
                    params.fadeMs = eraserView.fadeMs;
                    params.durationMs = eraserView.durationMs;
                    EraserView.animateTransform(eraserView, targetView, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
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
                        // The pivot moves to the saved focus first, with the view kept in place,
                        // so the following scale grows or shrinks around the fingers instead of
                        // around the old pivot.
                        PanTouchListener.setPivotKeepPosition(targetView, this.lastX, this.lastY);
                        PanTouchListener.translateView(targetView, deltaX, deltaY);
                        float currentScale = targetView.getScaleX();
                        float newScale = currentScale * scaleFactor;
                        // Example: scale 6 times factor 1.5 gives 9, which is clamped to 8; scale
                        // 0.6 times 0.5 gives 0.3, which is raised to 0.5. Only the X scale is
                        // read and both axes get the result, so the view keeps its aspect.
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
