package app.touch;

import android.view.MotionEvent;

import app.targets.TouchTarget;

/**
 * What a tap on one of the photo editor's sticker icons (ActionItem.clickListener) does. The
 * editor view hands each touch of the icon to the listener, together with itself.
 */
public interface ItemTouchListener {
    void onTouchDown(TouchTarget target, MotionEvent event);

    void onTouchUp(TouchTarget target, MotionEvent event);

    void onTouchCancel(TouchTarget target, MotionEvent event);
}
