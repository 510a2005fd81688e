/*
 * Double-tap listener that TouchTransformListener attaches to its GestureDetector. Both double-tap
 * callbacks return false and onSingleTapConfirmed returns true, so only a confirmed single tap
 * reports as handled.
 */
package app.touch;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class DoubleTapGuard implements GestureDetector.OnDoubleTapListener {
    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent event) {
        if (event.getAction() != 2) {
            event.getAction();
        }
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        return true;
    }
}
