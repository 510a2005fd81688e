/*
 * Lets the user drag a view with one finger and pinch it with two. Every touch event goes first to
 * a ScaleDetector, whose TransformListener does the pinch scaling. The event then passes through a
 * pointer tracker here, which pans the view by changing its translation. Panning is skipped while
 * the detector reports scaling, and every event is consumed.
 */
package app.gesture;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

public final class PanTouchListener implements View.OnTouchListener {

    public final ScaleDetector detector;
    public final float minScale;
    public final float maxScale;
    public float lastX, lastY;
    public int pointerId;

    public PanTouchListener() {
        // pointerId is -1 when no finger is tracked; ACTION_MOVE then finds no index and does
        // nothing.
        this.pointerId = -1;
        this.detector = new ScaleDetector(new TransformListener(this));
        // TransformListener clamps the scale with Math.max(maxScale, Math.min(minScale, s)), so
        // with these values the view's scale stays between 0.5 and 8.
        this.minScale = 8.0F;
        this.maxScale = 0.5F;
    }

    public static void translateView(View view, float x, float y) {
        try {
            float[] vector = new float[2];
            vector[0] = x;
            vector[1] = y;
            Matrix matrix = view.getMatrix();
            // mapVectors applies the view's scale and rotation but not its translation. This turns
            // a shift in the view's own coordinates into a shift in its parent, so at scale 2 a
            // local move of 10 becomes a translation change of 20.
            matrix.mapVectors(vector);
            float tx = view.getTranslationX() + vector[0];
            view.setTranslationX(tx);
            float ty = view.getTranslationY() + vector[1];
            view.setTranslationY(ty);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // moves the pivot while compensating the translation so the view stays in place
    public static void setPivotKeepPosition(View view, float px, float py) {
        try {
            float pivotX = view.getPivotX();
            if (pivotX != px || view.getPivotY() != py) {
                float[] beforePoint = new float[2];
                beforePoint[0] = 0.0f;
                beforePoint[1] = 0.0f;
                Matrix matrix = view.getMatrix();
                // The code measures where local point (0, 0) lands before and after the pivot
                // change, then moves the translation back by the difference. Example at scale 2 on
                // x: with pivot 0 the origin maps to 0, and with pivot 50 it maps to 50 + 2*(0 -
                // 50) = -50, so translationX rises by 50.
                matrix.mapPoints(beforePoint);
                float beforeX = beforePoint[0];
                float beforeY = beforePoint[1];
                view.setPivotX(px);
                view.setPivotY(py);
                float[] afterPoint = new float[2];
                afterPoint[0] = 0.0f;
                afterPoint[1] = 0.0f;
                matrix = view.getMatrix();
                matrix.mapPoints(afterPoint);
                float afterX = afterPoint[0];
                float afterY = afterPoint[1];
                float newTx = view.getTranslationX() - (afterX - beforeX);
                view.setTranslationX(newTx);
                float newTy = view.getTranslationY() - (afterY - beforeY);
                view.setTranslationY(newTy);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ScaleDetector scaleDetector = this.detector;
        scaleDetector.handleTouch(view, event);
        int action = event.getAction();
        int maskedAction = action & MotionEvent.ACTION_MASK;
        switch (maskedAction) {
            case MotionEvent.ACTION_DOWN: {
                try {
                    // lastX and lastY are not updated on moves. Touch coordinates are in the
                    // view's own space, and once the view is translated to follow the finger, the
                    // finger is back over the same local point.
                    lastX = event.getX();
                    lastY = event.getY();
                    pointerId = event.getPointerId(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                try {
                    int pointerIndex = event.findPointerIndex(pointerId);
                    if (pointerIndex == -1) break;
                    float x = event.getX(pointerIndex);
                    float y = event.getY(pointerIndex);
                    boolean scaling = scaleDetector.scaling;
                    if (scaling) break;
                    float dx = x - lastX;
                    float dy = y - lastY;
                    translateView(view, dx, dy);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                try {
                    pointerId = -1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // when the tracked pointer is lifted, continue with the other one
                int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                try {
                    if (event.getPointerId(pointerIndex) != pointerId) break;
                    // With two fingers this switches to the finger that stays; with more, it falls
                    // back to index 0 or 1.
                    int newIndex = pointerIndex == 0 ? 1 : 0;
                    lastX = event.getX(newIndex);
                    lastY = event.getY(newIndex);
                    pointerId = event.getPointerId(newIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        return true;
    }
}
