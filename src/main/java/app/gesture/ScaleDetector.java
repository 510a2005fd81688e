/*
 * Only onTouchEvent does the work, and handleTouch forwards to it. The first event with two
 * fingers down records the finger vector as the baseline and tells the listener that a pinch has
 * begun. Each later event compares the new vector with the stored one to get a scale ratio and an
 * angle, and passes them on according to the listener's type. The current vector then becomes the
 * stored one. Lifting or cancelling ends the pinch, so the next pinch starts from a new baseline.
 */
package app.gesture;

import android.view.MotionEvent;
import android.view.View;

import app.base.BitmapFilter;
import app.touch.TouchTransformListener;
import app.touch.TransformInfo;
import app.touch.TransformState;

/**
 * Follows two-finger pinches on a view: focusX/focusY is the point between the fingers, state the
 * finger vector at the previous step and currentMatrix the one now. The listener is told when a
 * pinch starts and at each step; a TransformState's view is moved, scaled (0.5 to 10 times) and
 * turned with the fingers.
 */
public final class ScaleDetector {

    public final Object listener;
    public float focusX;
    public float focusY;
    public final Object state = new MatrixState();
    public final Object currentMatrix = new MatrixState();
    public boolean inProgress;
    public boolean scaling;

    public ScaleDetector(TransformState listener) {
        this.listener = listener;
    }

    public ScaleDetector(BitmapFilter listener) {
        this.listener = listener;
    }

    /**
     * For example, a previous vector (3,4) of length 5 and a current vector (6,8) of length 10
     * give 2.0. A previous length of zero, with both fingers on one point, returns 1 rather than
     * dividing by zero.
     */
    public final float scaleFactor() {
        MatrixState previous = (MatrixState) this.state;
        MatrixState current = (MatrixState) this.currentMatrix;
        float previousLength = previous.length();
        return previousLength > 0 ? current.length() / previousLength : 1.0f;
    }

    public final boolean handleTouch(View view, MotionEvent event) {
        return onTouchEvent(view, event);
    }

    public final boolean onTouchEvent(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // This also ends the pinch when one of exactly two fingers lifts. Clearing inProgress
        // makes the next two-finger event set a new baseline instead of jumping from an old
        // vector.
        if (event.getPointerCount() < 2 || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || (action == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() == 2)) {
            this.inProgress = false;
            this.scaling = false;
            return false;
        }
        // Only pointers 0 and 1 are read, so a third finger has no effect.
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        this.focusX = (x0 + x1) / 2f;
        this.focusY = (y0 + y1) / 2f;
        MatrixState current = (MatrixState) this.currentMatrix;
        current.x = x1 - x0;
        current.y = y1 - y0;
        // The first step only stores the baseline and notifies the listener, because there is no
        // earlier vector to compare against.
        if (!this.inProgress) {
            ((MatrixState) this.state).set(current);
            this.inProgress = true;
            this.scaling = true;
            if (this.listener instanceof TransformState) {
                ((TransformState) this.listener).update(view, this);
            } else {
                ((BitmapFilter) this.listener).saveState(this);
            }
            return true;
        }
        if (this.listener instanceof TransformState) {
            TransformState transformState = (TransformState) this.listener;
            TransformInfo info = new TransformInfo();
            info.deltaScale = scaleFactor();
            // For example, a previous vector of (1,0) and a current vector of (0,1) give 90
            // degrees.
            info.deltaAngle = MatrixState.copy((MatrixState) this.state, current);
            // The shift is measured from the listener's origin, not from the previous focus point.
            info.deltaX = this.focusX - transformState.originX;
            info.deltaY = this.focusY - transformState.originY;
            info.pivotX = transformState.originX;
            info.pivotY = transformState.originY;
            info.minimumScale = 0.5f;
            info.maximumScale = 10.0f;
            TouchTransformListener.applyTransform(view, info);
        } else {
            ((BitmapFilter) this.listener).applyTransform(view, this);
        }
        ((MatrixState) this.state).set(current);
        return true;
    }
}
