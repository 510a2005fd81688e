/*
 * Touch listener that returns false for every event, so it never consumes a touch.
 */
package app.photoframe;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
