/*
 * Lays out children in a row or column and lets the user reorder them by dragging. A touch down
 * posts a delayed task, and touch events are intercepted from the children once dragging is true.
 * On release, finishDrag slides the neighbouring items and the dragged item into their new slots
 * with 200 ms animations and moves the dragged entry inside items. After the children are drawn,
 * the dragged item's bitmap from dragController is drawn over them. The touch handlers and
 * finishDrag share dragging, dragPosition, targetPosition and dragLocked; while dragLocked is
 * true, both handlers consume every event and do nothing else.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.gallery2.ReorderItemAnimator;
import app.gallery2.ScrollBounds;

import reorder.AutoScrollListener;
import reorder.DragStateListener;
import reorder.MoveListener;
import reorder.ReorderItem;

import app.task.TaskRunnable;

import java.util.ArrayList;

public class ReorderLinearLayout extends LinearLayout {
    /**
     * Drag animator. onTouchEvent and finishDrag read it without a null check, so it must be
     * assigned before dragging becomes true; only dispatchDraw tolerates null.
     */
    public ReorderItemAnimator dragController;
    public boolean autoScrollingEnabled = true;
    /**
     * Index in items of the dragged entry, or -1 when none; finishDrag overwrites it with
     * targetPosition on a drop.
     */
    public int dragPosition = -1;
    public boolean drawDragItem = true;
    /**
     * When true, both touch handlers return true at once. finishDrag sets it on the animator's
     * layout before starting the drop animation, so touches are swallowed while that animation
     * runs.
     */
    public boolean dragLocked = false;
    public ViewGroup scrollableParent;
    /**
     * Index the dragged entry lands at on release; -1 means no move is pending, and finishDrag
     * resets it to -1 after applying a move.
     */
    public int targetPosition = -1;
    public boolean dragging = false;
    public final float scaleFactor = 1.3F;

    public ScrollBounds dragItem;
    /**
     * One entry per child in display order; finishDrag removes and reinserts the dragged entry so
     * indices keep matching on-screen positions.
     */
    public final ArrayList<ReorderItem> items = new ArrayList<>();
    public final PointF lastTouch = new PointF();
    public final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

    /**
     * Posted 500 ms after a touch down and removed at the start of finishDrag, so a release or
     * cancel sooner than that keeps it from running.
     */
    public final TaskRunnable longPressAction = new TaskRunnable(this, 28);

    public ReorderLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void setParentScrollableView(ViewGroup scrollableParent) {
        this.scrollableParent = scrollableParent;
    }

    /**
     * An explicitly set parent wins; otherwise the direct parent is used only if it is a
     * ScrollView or HorizontalScrollView, and null is returned when detached or when the parent is
     * anything else.
     */
    public ViewGroup getParentScrollableView() {
        if (scrollableParent != null)
            return scrollableParent;
        else if(getParent() == null)
            return null;
        else if (getParent() instanceof ScrollView || getParent() instanceof HorizontalScrollView)
            return (ViewGroup) getParent();
        else
            return null;
    }

    public final boolean isHorizontal() {
        return getOrientation() == HORIZONTAL;
    }

    public void setAutoScrollingEnabled(boolean enabled) {
        this.autoScrollingEnabled = enabled;
    }
    public void setDragItemDrawingEnabled(boolean enabled) {
        this.drawDragItem = enabled;
        invalidate();
    }

    public void setMoveListener(MoveListener moveListener) { }

    public void setAutoScrollListener(AutoScrollListener autoScrollListener) { }

    public void setDragStateListener(DragStateListener dragStateListener) { }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Consuming the event here keeps the children from receiving any touch while the layout is
        // locked.
        if (dragLocked) return true;

        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // long press starts dragging
                postDelayed(longPressAction, 500L);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishDrag();
                break;
        }

        // The last position is recorded for every action, including those the switch ignores.
        lastTouch.set(event.getX(), event.getY());

        // Interception starts only once dragging is true; until then the children get the gesture
        // normally.
        return dragging;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (dragLocked) return true;

        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_MOVE:
                if (dragging && dragItem != null) {
                    int[] parentLayoutPos = new int[2];
                    dragItem.parent.getLocationOnScreen(parentLayoutPos);
                    // The bounds are the screen-space corners of the parent's content area, found
                    // from its screen location plus padding. For example, a parent at screen x 100
                    // with left padding 8 and contentWidth 500 gives minX 108 and maxX 608.
                    float minX = dragItem.parent.getPaddingLeft() + parentLayoutPos[0];
                    float minY = dragItem.parent.getPaddingTop() + parentLayoutPos[1];
                    float maxX = dragItem.contentWidth + minX;
                    float maxY = dragItem.contentHeight + minY;

                    ReorderItemAnimator animator = dragController;
                    int[] pos = new int[2];
                    ((ReorderLinearLayout) animator.layout).getLocationOnScreen(pos);
                    RectF currentBounds = animator.currentBounds;
                    // currentBounds is relative to the animator's layout, so its screen location
                    // is added to put the rectangle in the same screen space as minX through maxY.
                    float computedLeft = currentBounds.left + pos[0];
                    float computedTop = currentBounds.top + pos[1];
                    RectF computedBounds = new RectF(computedLeft, computedTop, animator.currentBounds.width() + computedLeft, animator.currentBounds.height() + computedTop);

                    // edge checks for auto scrolling; their results are not applied
                    boolean clipToParent = dragItem.clipToParent;
                    Integer beforeStart = clipToParent && !(computedBounds.left >= minX) || !clipToParent && !(computedBounds.top >= minY) ? Integer.valueOf(1) : null;
                    boolean clipToParent2 = dragItem.clipToParent;
                    if ((!clipToParent2 || computedBounds.right <= maxX) && !clipToParent2) {
                        float bottom = computedBounds.bottom;
                        int bottomCompare = bottom < maxY ? -1 : bottom == maxY ? 0 : 1;
                    }

                    (autoScrollingEnabled && dragController.isInsideBounds() && beforeStart != null || autoScrollingEnabled && dragController.isInsideBounds() ? dragController : dragItem).getClass();

                    View parentView = dragItem.parent;
                    parentView.getScrollX();
                    parentView.getScrollY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishDrag();
                break;
        }

        lastTouch.set(event.getX(), event.getY());

        // Always returning true keeps the rest of the gesture coming to this layout, so the later
        // ACTION_UP reaches finishDrag.
        return true;
    }

    public final void finishDrag() {
        removeCallbacks(longPressAction);

        if (dragging) {
            // A drag ended without a target slot skips the reordering but still reaches the
            // animator check below.
            if (targetPosition != -1) {
                int prevPosition = dragPosition;

                dragPosition = targetPosition;

                // When the target equals the old index, no view moves, but targetPosition is still
                // reset.
                if (prevPosition != targetPosition) {
                    ReorderItem item = items.get(prevPosition);
                    float need_x = item.bounds.left;
                    float need_y = item.bounds.top;
                    float anchorY = item.offsetY;
                    float anchorX = item.offsetX;

                    // Moving forward: each entry from old+1 to the target shifts back one slot.
                    // Packing starts at the dragged entry's old leading edge, and the running edge
                    // advances by each sibling's size; the offsets place each view inside its
                    // slot. Horizontal example: dragged left 0, offsets 4, siblings 100 and 120
                    // wide, 0 to 2 gives siblings at x 4 and 104, and the dragged entry at 4 + 220
                    // = 224.
                    if (prevPosition < targetPosition) {
                        float viewX = item.size.left;
                        float viewY = item.size.top;

                        for (int i = prevPosition + 1; i <= targetPosition; i++) {
                            ReorderItem sibling = items.get(i);
                            float siblingPos_x = sibling.bounds.left;
                            float siblingPos_y = sibling.bounds.top;

                            if (isHorizontal()) {
                                siblingPos_x = sibling.offsetX + viewX;
                                viewX = sibling.size.width() + viewX;
                                need_x = anchorX + viewX;
                            } else {
                                siblingPos_y = viewY + sibling.offsetY;
                                viewY = sibling.size.height() + viewY;
                                need_y = anchorY + viewY;
                            }

                            sibling.setPosition(siblingPos_x, siblingPos_y);
                            sibling.view.animate()
                                    .x(siblingPos_x)
                                    .y(siblingPos_y)
                                    .setInterpolator(interpolator)
                                    .setDuration(200L)
                                    .start();
                        }
                    } else {
                        // Moving backward: siblings from old-1 down to the target are packed
                        // leftward or upward from the dragged entry's old trailing edge. For A at
                        // 0 to 100, B at 100 to 220 and the dragged C at 220 to 300, moving C from
                        // 2 to 0 (offsets 0) gives B at 180, A at 80 and C at 80 - 80 = 0.
                        float viewX = item.size.right;
                        float viewY = item.size.bottom;

                        for (int i = prevPosition - 1; i >= targetPosition; i--) {
                            ReorderItem sibling = items.get(i);
                            float siblingPos_x = sibling.bounds.left;
                            float siblingPos_y = sibling.bounds.top;

                            if (isHorizontal()) {
                                float siblingStart = viewX - sibling.size.width();
                                siblingPos_x = sibling.offsetX + siblingStart;
                                viewX -= sibling.size.width();
                                need_x = viewX - item.size.width() + anchorX;
                            } else {
                                float siblingStart = viewY - sibling.size.height();
                                siblingPos_y = sibling.offsetY + siblingStart;
                                viewY -= sibling.size.height();
                                need_y = viewY - item.size.height() + anchorY;
                            }
                            sibling.setPosition(siblingPos_x, siblingPos_y);
                            sibling.view.animate()
                                    .x(siblingPos_x)
                                    .y(siblingPos_y)
                                    .setInterpolator(interpolator)
                                    .setDuration(200L)
                                    .start();
                        }
                    }

                    // need_x and need_y keep the entry's old bounds on the axis that is not laid
                    // out, so only the layout axis changes.
                    item.setPosition(need_x, need_y);
                    item.view.animate()
                            .x(need_x)
                            .y(need_y)
                            .setInterpolator(interpolator)
                            .setDuration(200L)
                            .start();

                    // Removing first shifts later indices down by one, so inserting at
                    // targetPosition leaves the entry exactly at the target index in both
                    // directions.
                    items.remove(prevPosition);
                    items.add(targetPosition, item);
                }
                targetPosition = -1;
            }

            ReorderItemAnimator controller = dragController;
            // The lock and animation start only if the animator still reports movement when the
            // drag ends.
            if (controller.moving) {
                ((ReorderLinearLayout) controller.layout).dragLocked = true;
                controller.startAnimation();
            }
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // The dragged bitmap is drawn after the children so it appears on top;
        // setDragItemDrawingEnabled invalidates so that toggling it shows at once.
        super.dispatchDraw(canvas);

        if (dragController != null) {
            BitmapDrawable drawable = dragController.drawable;
            if(drawable != null && drawDragItem)
                drawable.draw(canvas);
        }
    }
}
