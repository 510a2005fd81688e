/*
 * Animation listener that serves two kinds of target, chosen by mode. In mode 0 it shows panelView
 * at start, and at end it requests a layout of the VerticalSlidingPanel target and clears that
 * panel's slideAnimation. In any other mode it does nothing at start, and at end it runs a new
 * SortOptionsClick, built from the target's reminder, with panelView as the clicked view.
 */
package app.gallery3;

import android.view.View;
import android.view.animation.Animation;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.VerticalSlidingPanel;

import app.birthday.listeners.AddreminderBounceClick0;
import app.birthday.listeners.SortOptionsClick;

public final class PanelAnimationListener implements Animation.AnimationListener {
    /**
     * Must be a VerticalSlidingPanel for mode 0 and an AddreminderBounceClick0 for any other mode,
     * otherwise the cast in onAnimationEnd throws ClassCastException.
     */
    public final Object target;
    public final int mode;
    public final View panelView;


    public PanelAnimationListener(Object target, View panelView, int mode) {
        this.mode = mode;
        this.target = target;
        this.panelView = panelView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        switch (mode) {
            case 0:
                panelView.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0:
            VerticalSlidingPanel panel = (VerticalSlidingPanel)target;

            panel.requestLayout();
            panel.slideAnimation = null;

            break;

            default:
                (new SortOptionsClick(((AddreminderBounceClick0) target).reminder)).onClick(panelView);
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        switch (mode) {
            case 0:
                break;
            default:
                break;
        }
    }
}
