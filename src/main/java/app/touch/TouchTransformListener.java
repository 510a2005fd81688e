/*
 * Moves, scales and rotates a view from touch input. onTouch feeds each event first to a
 * ScaleDetector and, while no scale is in progress, to a GestureDetector, then tracks one active
 * pointer to drag the view. applyTransform applies a pivot, translation, clamped scale and wrapped
 * rotation from a TransformInfo, using setPivot and translate, which map between the view's own
 * coordinates and its parent's through the view matrix. The static targetView is shared with
 * TransformState and records the view last touched or transformed.
 */
package app.touch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.gesture.ScaleDetector;

public final class TouchTransformListener implements View.OnTouchListener, GestureDetector.OnGestureListener {
    /**
     * Static, so every instance shares it. onTouch, applyTransform and TransformState.update each
     * overwrite it, so it holds the latest view rather than one view per listener.
     */
    public static View targetView;
    /**
     * Position of the active pointer in the view's local coordinates. It is recorded at
     * ACTION_DOWN and again when the active pointer changes.
     */
    public float lastX;
    public float lastY;

    /**
     * The detector gets a TransformState that refers back to this listener, so scale updates can
     * reach the same shared targetView.
     */
    public final ScaleDetector scaleDetector = new ScaleDetector(new TransformState(this));
    public final GestureDetector gestureDetector = new GestureDetector(this);
    /**
     * -1 means no active pointer. findPointerIndex finds no pointer with that id, so move events
     * are ignored until the next ACTION_DOWN.
     */
    public int activePointerId = -1;

    public TouchTransformListener() {
        this.gestureDetector.setOnDoubleTapListener(new DoubleTapGuard());
    }

    /**
     * The pivot is set first so that the scale and rotation changes below act about the new pivot.
     * For example, a current scale of 1.5 times deltaScale 2 gives 3, which is then clamped into
     * the range minimumScale to maximumScale. Any exception is printed and leaves the view partly
     * updated.
     */
    public static void applyTransform(View view, TransformInfo transform) {
        try {
            targetView = view;
            TouchTransformListener.setPivot(view, transform.pivotX, transform.pivotY);
            TouchTransformListener.translate(view, transform.deltaX, transform.deltaY);
            float value = view.getScaleX() * transform.deltaScale;
            value = Math.max(transform.minimumScale, Math.min(transform.maximumScale, value));
            view.setScaleX(value);
            view.setScaleY(value);
            // A single wrap step keeps the angle within -180 to 180 when both the old rotation and
            // deltaAngle are in that range. For example, 170 + 20 = 190 becomes -170.
            value = view.getRotation() + transform.deltaAngle;
            if (value > 180.0f) {
                value -= 360.0f;
            } else if (value < -180.0f) {
                value += 360.0f;
            }
            view.setRotation(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The delta is measured in the view's local coordinates. mapVectors applies the view's scale
     * and rotation, without translation, to turn it into a parent-space offset, so a drag follows
     * the finger even when the view is rotated.
     */
    public static void translate(View view, float dx, float dy) {
        float[] delta = new float[]{dx, dy};
        view.getMatrix().mapVectors(delta);
        view.setTranslationX(view.getTranslationX() + delta[0]);
        view.setTranslationY(view.getTranslationY() + delta[1]);
    }

    // Moves the pivot and compensates the translation so the view stays in place.
    public static void setPivot(View view, float x, float y) {
        // before and after are the view origin mapped through the matrix. With scale 2, moving
        // pivotX from 0 to 100 shifts the mapped origin by 100 * (1 - 2) = -100, so translationX
        // increases by 100 and the view does not jump.
        if (view.getPivotX() != x || view.getPivotY() != y) {
            float[] before = new float[]{0.0f, 0.0f};
            view.getMatrix().mapPoints(before);
            view.setPivotX(x);
            view.setPivotY(y);
            float[] after = new float[]{0.0f, 0.0f};
            view.getMatrix().mapPoints(after);
            float dx = after[0] - before[0];
            float dy = after[1] - before[1];
            view.setTranslationX(view.getTranslationX() - dx);
            view.setTranslationY(view.getTranslationY() - dy);
        }
    }

    /**
     * The OnGestureListener callbacks either return false or do nothing, so none of them marks an
     * event as handled.
     */
    @Override
    public final boolean onDown(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
    }

    @Override
    public final boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent event) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    /**
     * Returns true while a scale is in progress. Otherwise the result comes from the gesture
     * detector, or, when that reports false, from a further scaleDetector.onTouchEvent call with
     * the same event.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean scrollHandled = true;
        targetView = view;

        // The scale detector sees every event first. Its inProgress flag then decides whether the
        // gesture detector and the drag step run.
        scaleDetector.onTouchEvent(view, event);
        boolean isScaling = scaleDetector.inProgress;

        if (!isScaling) {
            boolean gestureHandled = gestureDetector.onTouchEvent(event);
            scrollHandled = gestureHandled;
        }

        int action = event.getAction();
        // ANDing the action with getActionMasked() yields the masked action, because the mask
        // keeps only the low byte. The switch therefore sees the action without the pointer index.
        int actionMasked = action & event.getActionMasked();
        int pointerIndex;

        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                this.lastX = event.getX();
                this.lastY = event.getY();
                // The first finger down becomes the active pointer for dragging.
                this.activePointerId = event.getPointerId(0);
                break;
            // lastX and lastY are not updated on move. The event coordinates are local to the view
            // and the view is moved under the finger, so the delta from the down point is
            // re-applied at each move.
            case MotionEvent.ACTION_MOVE:
                pointerIndex = event.findPointerIndex(this.activePointerId);
                if (pointerIndex != -1) {
                    float currentX = event.getX(pointerIndex);
                    float currentY = event.getY(pointerIndex);
                    // Dragging is skipped while a scale is in progress, so a pinch does not also
                    // pan the view through this path.
                    if (!this.scaleDetector.inProgress) {
                        TouchTransformListener.translate(view, currentX - this.lastX, currentY - this.lastY);
                    }
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the last finger, or a cancelled gesture, clears the active pointer so
                // that later moves are ignored.
                this.activePointerId = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                this.activePointerId = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When the active pointer lifts, continue tracking with the other one.
                pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> 8;
                int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == this.activePointerId) {
                    // For example, action 0x0106 carries pointer index 1 in bits 8 to 15. If that
                    // pointer was the active one, index 0 takes over and its current position
                    // becomes the new drag origin; any other index hands over to index 1.
                    int nextIndex = pointerIndex == 0 ? 1 : 0;
                    this.lastX = event.getX(nextIndex);
                    this.lastY = event.getY(nextIndex);
                    this.activePointerId = event.getPointerId(nextIndex);
                    break;
                }
                break;
            default:
                break;
        }

        // scrollHandled is still true here whenever a scale was in progress, so this further call
        // to the scale detector happens only outside a scale.
        if (!scrollHandled) {
            ScaleDetector detector = this.scaleDetector;
            scrollHandled = detector.onTouchEvent(view, event);
        }

        return scrollHandled;
    }
}
