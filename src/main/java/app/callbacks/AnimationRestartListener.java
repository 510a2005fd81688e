/*
 * Chains animations for its owner: when the animator it listens to ends, the owner's hideAnimator
 * is started, while cancel, repeat and start events are ignored.
 */
package app.callbacks;

import android.animation.Animator;

public final class AnimationRestartListener implements Animator.AnimatorListener {
    public final SlidingNotificationController owner;

    public AnimationRestartListener(SlidingNotificationController slidingNotificationController) {
        this.owner = slidingNotificationController;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // On Android onAnimationEnd also follows a cancel, so hideAnimator starts whether the
        // animation finished or was cancelled.
        this.owner.hideAnimator.start();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
