/*
 * Lays out child views in a row or column and lets the user drag one of them to a new index. A
 * press posts a long-press task after 500 ms, and a release or cancel ends the drag through
 * finishDrag, which applies any pending index and starts the item animator's drop animation.
 * moveItem slides the items between the old and new index by one slot and sets the dragged item's
 * target. It then reorders the items list and, through the strip listener, the shared
 * selected-photo list in the same way. While the animator holds a drag bitmap, dispatchDraw paints
 * it above the children.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.customgallery;

import app.dispatch.TaskRunner;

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


import app.gallery2.DragItem;
import app.gallery2.ReorderItemAnimator;
import app.gallery2.DragStateListener;
import app.gallery2.SelectionStrip;
import reorder.AutoScrollListener;
import reorder.MoveListener;
import app.gallery2.ScrollBounds;

import java.util.ArrayList;

public class ReorderLinearLayout extends LinearLayout {

    public final float scaleFactor = 1.3f;
    public ArrayList<DragItem> items;
    public PointF lastTouchPoint;
    public AccelerateDecelerateInterpolator interpolator;
    public TaskRunner longPressRunnable;
    public MoveListener moveListener;
    public ReorderItemAnimator dragController;
    public ScrollBounds dragSource;
    public ViewGroup parentScrollableView;
    public DragStateListener dragStateListener;
    public boolean autoScrollingEnabled = true;
    /**
     * Index in items of the item being dragged, with -1 for none. moveItem reads it as the old
     * index and overwrites it with the new one before comparing them.
     */
    public int position = -1;
    /**
     * Lets callers hide the floating drag bitmap without ending the drag.
     */
    public boolean dragItemDrawingEnabled = true;
    /**
     * While true, both touch handlers return true at once, so children get no events and no drag
     * logic runs. finishDrag sets it just before starting the drop animation.
     */
    public boolean touchLocked = false;
    /**
     * Target index held back until finishDrag, which applies it with moveItem and then resets it
     * to -1.
     */
    public int pendingPosition = -1;
    /**
     * Returned from onInterceptTouchEvent, so once it is true the layout takes the gesture away
     * from its children.
     */
    public boolean dragging = false;

    public ReorderLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        try {
            this.items = new ArrayList<>();
            this.lastTouchPoint = new PointF();
            this.interpolator = new AccelerateDecelerateInterpolator();
            // Posted on every press and removed in finishDrag, so a release within 500 ms cancels
            // it before it runs.
            this.longPressRunnable = new TaskRunner(this, 14);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isHorizontal() {
        return getOrientation() == LinearLayout.HORIZONTAL;
    }

    /**
     * The moved item's neighbours shift by one slot toward its old place, packed edge to edge
     * using each item's expanded width or height plus its own padding. Only the axis of the
     * orientation changes; the other coordinate keeps its current value.
     */
    public final void moveItem(int newPosition) {
        try {
            int oldPosition = this.position;
            this.position = newPosition;
            // With equal indices only position is rewritten, and no bounds, list or listener
            // change happens.
            if (oldPosition != newPosition) {
                DragItem dragItem = this.items.get(oldPosition);
                float targetX = dragItem.bounds.left;
                float targetY = dragItem.bounds.top;
                float verticalGap = dragItem.verticalGap;
                float rightPadding = dragItem.rightPadding;
                // Moving forward, e.g. 0 to 2 in a row of 100-wide slots starting at 0: item 1
                // goes to 0 plus its padding, item 2 to 100 plus its padding, and edgeX ends at
                // 200, so the dragged item lands at 200 plus its own padding.
                if (oldPosition < newPosition) {
                    float edgeX = dragItem.expandedBounds.left;
                    float edgeY = dragItem.expandedBounds.top;
                    for (int index = oldPosition + 1; index <= newPosition; index++) {
                        DragItem other = this.items.get(index);
                        float x = other.bounds.left;
                        float y = other.bounds.top;
                        if (isHorizontal()) {
                            x = edgeX + other.rightPadding;
                            edgeX += other.expandedBounds.width();
                            targetX = rightPadding + edgeX;
                        } else {
                            y = edgeY + other.verticalGap;
                            edgeY += other.expandedBounds.height();
                            targetY = verticalGap + edgeY;
                        }
                        other.updateBounds(x, y);
                        other.itemView.animate().x(x).y(y).setInterpolator(this.interpolator).setDuration(200L).start();
                    }
                } else {
                    float edgeX = dragItem.expandedBounds.right;
                    float edgeY = dragItem.expandedBounds.bottom;
                    for (int index = oldPosition - 1; index >= newPosition; index--) {
                        DragItem other = this.items.get(index);
                        float x = other.bounds.left;
                        float y = other.bounds.top;
                        if (isHorizontal()) {
                            float width = edgeX - other.expandedBounds.width();
                            x = width + other.rightPadding;
                            edgeX -= other.expandedBounds.width();
                            targetX = (edgeX - dragItem.expandedBounds.width()) + rightPadding;
                        } else {
                            float height = edgeY - other.expandedBounds.height();
                            y = height + other.verticalGap;
                            edgeY -= other.expandedBounds.height();
                            targetY = (edgeY - dragItem.expandedBounds.height()) + verticalGap;
                        }
                        other.updateBounds(x, y);
                        other.itemView.animate().x(x).y(y).setInterpolator(this.interpolator).setDuration(200L).start();
                    }
                }
                // targetX or targetY holds the value from the last loop pass, which is the slot
                // just beyond (forward) or before (backward) the shifted items.
                dragItem.updateBounds(targetX, targetY);
                dragItem.itemView.animate().x(targetX).y(targetY).setInterpolator(this.interpolator).setDuration(200L).start();
                // Removing first shifts the later indices down, so inserting at newPosition puts
                // the item exactly there: [A,B,C] moved 0 to 2 becomes [B,C,A].
                this.items.remove(oldPosition);
                this.items.add(newPosition, dragItem);
                MoveListener callback = this.moveListener;
                if (callback != null) {
                    SelectionStrip listener = (SelectionStrip) callback;
                    // Without an activity the method returns here. The strip's items are already
                    // reordered, but the selected-photo list is left as it was.
                    if (listener.activity == null) {
                        return;
                    }
                    try {
                        // The selection follows the strip: the moved photo takes its new place.
                        Object moved = PhotoSelectionActivity.selectedPhotos.remove(oldPosition);
                        ArrayList list = PhotoSelectionActivity.selectedPhotos;
                        list.add(newPosition, moved);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Safe to call on every release or cancel: when no drag is active it only drops the pending
     * long-press task.
     */
    public final void finishDrag() {
        try {
            removeCallbacks(this.longPressRunnable);
            if (this.dragging) {
                // The deferred target is applied before the drop, so the animator starts from the
                // final layout.
                if (this.pendingPosition != -1) {
                    moveItem(this.pendingPosition);
                    this.pendingPosition = -1;
                }
                ReorderItemAnimator animator = this.dragController;
                ReorderLinearLayout layout = (ReorderLinearLayout) animator.layout;
                try {
                    // Touch stays locked from here. Nothing in this class clears touchLocked
                    // again.
                    if (animator.moving) {
                        layout.touchLocked = true;
                        animator.startAnimation();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAutoScrollListener(AutoScrollListener autoScrollListener) {
    }

    public void setAutoScrollingEnabled(boolean enabled) {
        this.autoScrollingEnabled = enabled;
    }

    public void setDragItemDrawingEnabled(boolean enabled) {
        this.dragItemDrawingEnabled = enabled;
        // Redraw so dispatchDraw runs again with the new flag.
        invalidate();
    }

    public void setDragStateListener(DragStateListener dragStateListener) {
        this.dragStateListener = dragStateListener;
    }

    public void setMoveListener(MoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public void setParentScrollableView(ViewGroup viewGroup) {
        this.parentScrollableView = viewGroup;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the drag bitmap always appears on top of them.
        super.dispatchDraw(canvas);
        try {
            if (this.dragController != null) {
                BitmapDrawable drawable = this.dragController.drawable;
                if (drawable != null && this.dragItemDrawingEnabled) {
                    drawable.draw(canvas);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ViewGroup getParentScrollableView() {
        // An explicitly set view wins. Otherwise the direct parent is used only if it is a
        // ScrollView or HorizontalScrollView, and any other parent gives null.
        return this.parentScrollableView != null ? this.parentScrollableView : (getParent() == null || (!(getParent() instanceof ScrollView) && !(getParent() instanceof HorizontalScrollView))) ? null : (ViewGroup) getParent();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (this.touchLocked) {
            return true;
        }
        // Raw action codes: 0 is down, 1 is up, 3 is cancel, and 2 (handled in onTouchEvent) is
        // move.
        switch (motionEvent.getAction()) {
            case 0:
                postDelayed(this.longPressRunnable, 500L);
                break;
            case 1:
            case 3:
                finishDrag();
                break;
        }
        this.lastTouchPoint.set(motionEvent.getX(), motionEvent.getY());
        // Returning false leaves the events with the children until a drag starts.
        return this.dragging;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.touchLocked) {
            return true;
        }
        switch (motionEvent.getAction()) {
            case 1:
            case 3:
                finishDrag();
                break;
            case 2:
                // Move events only compute geometry while a drag is active and a scroll source is
                // set.
                if (this.dragging && this.dragSource != null) {
                    int[] parentLocation = new int[2];
                    this.dragSource.parent.getLocationOnScreen(parentLocation);
                    int screenX = parentLocation[0];
                    // Converts the parent's padded content start to screen coordinates, e.g. a
                    // parent at screen x 50 with left padding 10 gives 60.
                    float paddingLeft = this.dragSource.parent.getPaddingLeft() + screenX;
                    int screenY = parentLocation[1];
                    float paddingTop = this.dragSource.parent.getPaddingTop() + screenY;
                    float width = this.dragSource.contentWidth + paddingLeft;
                    float height = this.dragSource.contentHeight + paddingTop;
                    ReorderItemAnimator animator = this.dragController;
                    int[] layoutLocation = new int[2];
                    ((ReorderLinearLayout) animator.layout).getLocationOnScreen(layoutLocation);
                    // The drag rectangle is stored relative to this layout, so adding the layout's
                    // screen offset puts it in the same screen space as the parent bounds.
                    float left = animator.currentBounds.left + layoutLocation[0];
                    float top = animator.currentBounds.top + layoutLocation[1];
                    RectF dragRect = new RectF(left, top, animator.currentBounds.width() + left, animator.currentBounds.height() + top);
                    // clipToParent picks the horizontal test, and otherwise the vertical one is
                    // used. With a content start of 60, a drag rectangle whose left edge is 55
                    // makes beforeStart true.
                    boolean beforeStart = this.dragSource.clipToParent ? !(dragRect.left >= paddingLeft) : !(dragRect.top >= paddingTop);
                    boolean pastEnd = this.dragSource.clipToParent ? !(dragRect.right <= width) : !(dragRect.bottom <= height);
                    (this.autoScrollingEnabled && this.dragController.isInsideBounds() && beforeStart
                            || this.autoScrollingEnabled && this.dragController.isInsideBounds()
                            ? this.dragController : this.dragSource).getClass();
                    View view = this.dragSource.parent;
                    try {
                        view.getScrollX();
                        view.getScrollY();
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                break;
        }
        this.lastTouchPoint.set(motionEvent.getX(), motionEvent.getY());
        // Always true, so this layout keeps receiving the rest of any gesture it handles.
        return true;
    }
}
