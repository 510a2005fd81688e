/*
 * Tracks whether a horizontal scroll is being touched, flinging or idle. Down and move events
 * cancel any pending check and mark the state as touching. On lift, the state becomes fling if
 * fling() ran during the gesture, and a check task is posted 100 ms later; otherwise the state
 * becomes idle.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.CustomView;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import reorder.ScrollListener;

import app.task.TaskRunnable;

public class ResponsiveHorizontalScrollView extends HorizontalScrollView {
    /**
     * The view starts in the idle state, set in the constructor.
     */
    private static final int SCROLL_STATE_FLING = 1;
    private static final int SCROLL_STATE_IDLE = 2;
    private static final int SCROLL_STATE_TOUCH = 0;

    public int scrollState;
    public boolean flinging;
    public int lastScrollX;

    public Handler handler;
    public TaskRunnable scrollCheck;

    /**
     * The Handler and the task are created on first use; the scroll X at scheduling time is saved
     * in lastScrollX next to the 100 ms post.
     */
    public final void scheduleScrollCheck() {
        if(handler == null)
            handler = new Handler();

        if(scrollCheck == null)
            scrollCheck = new TaskRunnable(this, 29);

        lastScrollX = getScrollX();
        handler.postDelayed(scrollCheck, 100L);
    }

    public ResponsiveHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        scrollState = SCROLL_STATE_IDLE;
        flinging = false;
        lastScrollX = 0;
    }

    public void setScrollListener(ScrollListener listener) {
    }

    @Override
    public final void fling(int velocityX) {
        super.fling(velocityX);

        // Set after the base fling; the next down or move clears it.
        flinging = true;
    }

    @Override
    public final void onScrollChanged(int scrollX, int scrollY, int oldl, int oldt) {
        super.onScrollChanged(scrollX, scrollY, oldl, oldt);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The base handler runs first because its ACTION_UP handling can call the overridden
        // fling(), which must set flinging before the switch below tests it.
        boolean result = super.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                if(handler != null && scrollCheck != null)
                    handler.removeCallbacks(scrollCheck);

                if(scrollState != SCROLL_STATE_TOUCH)
                    scrollState = SCROLL_STATE_TOUCH;

                flinging = false;
                break;
            } case MotionEvent.ACTION_UP: {
                // Only a lift that ends the touching state changes the state; a lift while already
                // flinging or idle leaves it unchanged.
                switch (scrollState) {
                    case SCROLL_STATE_TOUCH: {
                        if(flinging) {
                            scrollState = SCROLL_STATE_FLING;

                            scheduleScrollCheck();
                        } else {
                            scrollState = SCROLL_STATE_IDLE;
                        }

                        break;
                    }
                }

                break;
            }
        }

        return result;
    }
}
