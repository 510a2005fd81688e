package app.ui;

import android.view.animation.Animation;

/**
 * Listener for the bounce and slide animations of ViewBirthday's action views (kinds 1 to 4) and
 * the photo editor's panels (5 slide up, 6 slide down). The animations carry no follow-up work:
 * each view's click does its job itself, so every callback is empty.
 */
public final class BounceAnimationListener implements Animation.AnimationListener {
    public final int kind;

    public BounceAnimationListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
