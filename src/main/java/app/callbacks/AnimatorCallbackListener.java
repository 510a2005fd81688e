/*
 * Reacts to the end of a group's expand or collapse animation in an EffectAdapter list. When the
 * shared ExpandState says the group is now expanded, it registers a GroupScrollListener that
 * carries an optional DelayedTask, then starts a centred smooth scroll to the group's position.
 * Otherwise it passes the group's view holder to EffectAdapter.recycleSubItems. In both branches
 * the adapter's initialized flag is cleared afterwards.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.expandable.ExpandState;

/**
 * kind 0 handles expanding or collapsing a group in an EffectAdapter.
 */
public final class AnimatorCallbackListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;
    public final Object source;
    public final int position;
    public final int extra;
    public final Object holder;

    public AnimatorCallbackListener(EffectAdapter adapter, ExpandState state, int i, int i2, ExpandableGroupViewHolder holder) {
        super();
        this.kind = 0;
        this.owner = adapter;
        this.source = state;
        this.position = i;
        this.extra = i2;
        this.holder = holder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                super.onAnimationEnd(animator);
                boolean isExpanded = ((ExpandState) this.source).expanded;
                EffectAdapter adapter = (EffectAdapter) this.owner;
                if (isExpanded) {
                    int targetPosition = this.extra;
                    int subItemPosition = this.position;
                    // A kind 0 DelayedTask is built only when position is neither -1 nor equal to
                    // extra. For example, position 3 with extra 5 gives a task for 3, which later
                    // marks that row's first sub-item collapsed and rebinds it. Position -1, or
                    // equal values, gives null.
                    DelayedTask task = subItemPosition != -1 && subItemPosition != targetPosition ? new DelayedTask(subItemPosition, 0, this) : null;
                    GroupScrollListener listener = new GroupScrollListener(task, 1);
                    adapter.recyclerView.addOnScrollListener(listener);
                    // Smoothly scroll to the expanded group
                    androidx.recyclerview.widget.LinearSmoothScroller scroller = new CenteredSmoothScroller(adapter.context, 0);
                    scroller.setTargetPosition(targetPosition);
                    adapter.layoutManager.startSmoothScroll(scroller);
                } else {
                    EffectAdapter.recycleSubItems((ExpandableGroupViewHolder) this.holder);
                }
                adapter.initialized = false;
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
