package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

import app.captions.CaptionController;
import app.expandable.ExpandState;

/**
 * kind 0 handles expanding or collapsing a group in an EffectAdapter. kind 1 handles swapping
 * caption text views in a CaptionController. Each constructor fixes the kind.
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
                    // If a different sub item position is set (not -1), a DelayedTask kind 0
                    // collapses it. Otherwise the task is null.
                    DelayedTask task = subItemPosition != -1 && subItemPosition != targetPosition ? new DelayedTask(subItemPosition, 0, this) : null;
                    androidx.recyclerview.widget.m_2 listener = new androidx.recyclerview.widget.m_2(task, 1);
                    adapter.recyclerView.addOnScrollListener(listener);
                    // Smoothly scroll to the expanded group
                    androidx.recyclerview.widget.LinearSmoothScroller scroller = new CenteredSmoothScroller(adapter.context, 0);
                    // Scrolls to the group at extra once it has expanded.
                    scroller.setTargetPosition(targetPosition);
                    adapter.layoutManager.startSmoothScroll(scroller);
                } else {
                    // On collapse, the holder's sub item views are recycled.
                    EffectAdapter.recycleSubItems((ExpandableGroupViewHolder) this.holder);
                }
                // Reset after both expand and collapse.
                adapter.initialized = false;
                return;
            default:
                int displayed = this.position;
                CaptionController controller = (CaptionController) this.owner;
                // Records the caption now shown and drops the finished animator.
                controller.displayedCaption = displayed;
                controller.captionAnimator = null;
                TextView textView = (TextView) this.source;
                if (textView != null) {
                    // Hides the outgoing view. extra == 1 also clears the message text.
                    textView.setVisibility(4);
                    if (this.extra == 1 && (textView = controller.messageView) != null) {
                        textView.setText((CharSequence) null);
                    }
                }
                TextView textView2 = (TextView) this.holder;
                if (textView2 != null) {
                    // Restores the incoming view's offset and opacity for its next use.
                    textView2.setTranslationY(0.0f);
                    textView2.setAlpha(1.0f);
                    return;
                }
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 1:
                TextView textView = (TextView) this.holder;
                if (textView != null) {
                    // The incoming view becomes visible but fully transparent. onAnimationEnd sets
                    // its alpha back to 1.
                    textView.setVisibility(0);
                    textView.setAlpha(0.0f);
                    return;
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    /**
     * source is the outgoing text view and holder the incoming one. Either may be null.
     */
    public AnimatorCallbackListener(CaptionController controller, int i, TextView textView, int i2, TextView textView2) {
        super();
        this.kind = 1;
        this.owner = controller;
        this.position = i;
        this.source = textView;
        this.extra = i2;
        this.holder = textView2;
    }
}
