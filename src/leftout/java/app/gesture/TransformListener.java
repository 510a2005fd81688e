// Left out of the build: mode 0, pinches applied to the manual eraser's EraserView. Nothing creates it
// (the eraser's pinches reach its canvas through PanTouchListener, mode 1), and it reads members the
// view does not have (scaleEnabled, matrixEnabled, translateEnabled, fadeMs, durationMs, animateTransform).
// Moved unchanged from src/main/java/app/gesture/TransformListener.java.
package app.gesture;

final class TransformListenerLeftout {
    public TransformListener(EraserView eraserView) {
        super();
        this.mode = 0;
        this.target = eraserView;
        this.state = new MatrixState();
    }

    public final void applyTransform(View targetView, ScaleDetector detector) {
        switch (mode) {
            case 0: {
                EraserView eraserView = (EraserView) this.target;
                try {
                    TransformParams params = new TransformParams();
                    // Each transform is measured from the focus saved in saveState. A disabled
                    // EraserView flag cancels that part: scale becomes 1 and the deltas become 0.
                    float scale = eraserView.scaleEnabled ? detector.scaleFactor() : 1.0F;
                    params.scale = scale;
                    if (eraserView.matrixEnabled) {
                        MatrixState.copy(this.state, (MatrixState) detector.state);
                    }
                    float deltaX = eraserView.translateEnabled ? detector.focusX - this.lastX : 0.0F;
                    params.deltaX = deltaX;
                    float deltaY = eraserView.translateEnabled ? detector.focusY - this.lastY : 0.0F;
                    params.deltaY = deltaY;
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
        }
    }
}
