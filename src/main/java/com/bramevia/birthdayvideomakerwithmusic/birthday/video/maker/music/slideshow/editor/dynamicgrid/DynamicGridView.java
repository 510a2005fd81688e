package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.dynamicgrid;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

import app.dispatch4.ItemClickDispatcher;

/**
 * A grid whose cells can be dragged to a new place after a long press. While a cell is dragged the
 * adapter is asked to move the item each time the finger enters another cell.
 */
public class DynamicGridView extends GridView {

    /** Told when a drag starts and each time the dragged item changes place. */
    public interface OnDragListener {
        void onDragStarted(int position);

        void onDragPositionsChanged(int oldPosition, int newPosition);
    }

    /** Told when the dragged item is let go. */
    public interface OnDropListener {
        void onActionDrop();
    }

    public boolean editMode;
    public boolean wobbling;
    public int dragPosition = INVALID_POSITION;
    public Activity activity;
    public OnDragListener dragListener;
    public OnDropListener dropListener;
    public AdapterView.OnItemClickListener userItemClickListener;

    public DynamicGridView(Context context) {
        super(context);
    }

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setInterface(Activity activity) {
        this.activity = activity;
    }

    public void setOnDragListener(OnDragListener listener) {
        this.dragListener = listener;
    }

    public void setOnDropListener(OnDropListener listener) {
        this.dropListener = listener;
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // Taps reach the user's listener only outside edit mode (ItemClickDispatcher kind 2).
        this.userItemClickListener = listener;
        super.setOnItemClickListener(new ItemClickDispatcher(this, 2));
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void startEditMode(int position) {
        requestDisallowInterceptTouchEvent(true);
        startWobble();
        if (position != INVALID_POSITION) {
            startDrag(position);
        }
        editMode = true;
    }

    public void stopEditMode() {
        editMode = false;
        requestDisallowInterceptTouchEvent(false);
        stopWobble(true);
    }

    /** Tilts the cells slightly, the sign of edit mode. */
    public void startWobble() {
        wobbling = true;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setRotation(i % 2 == 0 ? 2.0f : -2.0f);
        }
    }

    public void stopWobble(boolean resetRotation) {
        wobbling = false;
        dragPosition = INVALID_POSITION;
        if (resetRotation) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setRotation(0.0f);
            }
        }
    }

    public void resetDragState(boolean resetRotation) {
        stopWobble(resetRotation);
    }

    public void startDrag(int position) {
        dragPosition = position;
        View cell = getChildAt(position - getFirstVisiblePosition());
        if (cell != null) {
            cell.setVisibility(View.INVISIBLE);
        }
        if (dragListener != null) {
            dragListener.onDragStarted(position);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int target = pointToPosition((int) event.getX(), (int) event.getY());
                if (target != INVALID_POSITION && target != dragPosition) {
                    moveItem(dragPosition, target);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                if (dropListener != null) {
                    dropListener.onActionDrop();
                }
                return true;
            default:
                return true;
        }
    }

    /** Moves the dragged item to the given cell through the adapter. */
    public void moveItem(int from, int to) {
        ListAdapter adapter = getAdapter();
        if (!(adapter instanceof DynamicGridAdapterInterface)) {
            return;
        }
        DynamicGridAdapterInterface gridAdapter = (DynamicGridAdapterInterface) adapter;
        if (!gridAdapter.canReorder(from) || !gridAdapter.canReorder(to)) {
            return;
        }
        gridAdapter.reorderItems(from, to);
        dragPosition = to;
        if (dragListener != null) {
            dragListener.onDragPositionsChanged(from, to);
        }
        layoutChildren();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i + getFirstVisiblePosition() == to ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public void endDrag() {
        dragPosition = INVALID_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.VISIBLE);
        }
    }
}
