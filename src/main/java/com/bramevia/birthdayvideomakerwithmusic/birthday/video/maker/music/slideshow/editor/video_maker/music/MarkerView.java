/*
 * Turns touches, focus gains and left or right arrow presses on a focusable image into calls on a
 * MarkerListener, passing itself so that one listener can serve both markers. Held arrow keys move
 * the marker in growing steps: velocity counts key-down events since the last key-up and sets the
 * step size. Without a listener, touches fall back to the default handling and keys are not
 * consumed.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import garnelia.MarkerListener;

/**
 * A draggable start or end marker of the song trimmer. Touches, focus and the arrow keys are
 * reported to its MarkerListener.
 */
public class MarkerView extends AppCompatImageView {
    public MarkerListener listener;
    /**
     * Key-down events since the last key-up; onKeyUp resets it to 0.
     */
    private int velocity;

    public MarkerView(Context context) {
        this(context, null);
    }

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Focusable so that a touch can give it focus and it can receive the arrow keys.
        setFocusable(true);
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                requestFocus();
                listener.onMarkerFocused(this, (int) event.getRawX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onMarkerDragged(this, event.getRawX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onMarkerTouchEnd(this);
                break;
        }
        // Consumes every event once a listener is set, so the move and up events of the same
        // gesture keep arriving here.
        return true;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        if (gainFocus && listener != null) {
            listener.onMarkerTouchStart(this);
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Counts every key press, not only the arrows, and counts even without a listener.
        velocity++;
        // Integer division makes the step grow slowly: velocity 1 or 2 gives 1, velocity 6 gives
        // sqrt(4) = 2, and velocity 16 gives sqrt(9) = 3.
        int step = (int) Math.sqrt(1 + velocity / 2);
        if (listener != null) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                listener.onMarkerMoved(this, -step);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                listener.onMarkerMoved(this, step);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing any key restarts the acceleration, and the listener is told through
        // onMarkersCleared.
        velocity = 0;
        if (listener != null) {
            listener.onMarkersCleared();
        }
        return super.onKeyUp(keyCode, event);
    }
}
