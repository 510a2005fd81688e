/*
 * Records a ScaleDetector's focus point as originX and originY and copies its currentMatrix into a
 * MatrixState of its own. update also points the static TouchTransformListener.targetView at the
 * given view. scale.currentMatrix must be a MatrixState at runtime for the cast.
 */
package app.touch;

import android.view.View;

import app.gesture.MatrixState;
import app.gesture.ScaleDetector;

public final class TransformState {
    public final MatrixState matrix;
    public float originX;
    public float originY;
    public final TouchTransformListener touchHandler;

    public TransformState(TouchTransformListener listener) {
        this.touchHandler = listener;
        this.matrix = new MatrixState();
    }

    public final void update(View view, ScaleDetector scale) {
        TouchTransformListener.targetView = view;
        this.originX = scale.focusX;
        this.originY = scale.focusY;
        this.matrix.set((MatrixState) scale.currentMatrix);
    }
}
