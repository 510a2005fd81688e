package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the effect panel's list. Kind 1 runs its DelayedTask (which may be null) once
 * the scroll to an expanded group has settled, then removes itself. Kind 2 keeps the SubItemPanel's
 * overlay over the selected row while the list scrolls.
 */
public final class GroupScrollListener extends RecyclerView.OnScrollListener {
    public final Object target;
    public final int kind;

    public GroupScrollListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (kind == 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.removeOnScrollListener(this);
            if (target != null) {
                ((DelayedTask) target).run();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (kind == 2) {
            SubItemPanel panel = (SubItemPanel) target;
            if (panel.animating && panel.overlayView != null) {
                panel.overlayView.setX(panel.overlayView.getX() - dx);
            }
        }
    }
}
