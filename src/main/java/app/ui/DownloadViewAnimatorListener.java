/*
 * Keeps FreshDownloadView's drawing state in step with its Animators. Each instance is bound by
 * index to one animation, and as that animation starts, is cancelled or ends, it sets the flags,
 * stages or dash effects the view reads when drawing. Any index without a case falls through to
 * the adapter's empty methods.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.FreshDownloadView;

public final class DownloadViewAnimatorListener extends AnimatorListenerAdapter {

    public final int index;
    public final FreshDownloadView view;

    public DownloadViewAnimatorListener(FreshDownloadView view, int index) {
        super();
        this.index = index;
        this.view = view;
    }

    private void ignoreAnimation(Animator ignore) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        FreshDownloadView view = this.view;
        switch (index) {
            case 0:
                // firstAnimating stays true from the start to the end of animation 0 and is
                // cleared on both cancel and end.
                view.firstAnimating = true;
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 5:
                // This flag brackets animation 5 the same way firstAnimating brackets animation 0.
                view.secondAnimating = true;
                break;
            case 6:
                // Animation 6 moves animStage to 1 here, and the default branch of onAnimationEnd
                // moves it to 2.
                view.animStage = 1;
                break;
            default:
                super.onAnimationStart(animation);
                break;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        FreshDownloadView view = this.view;
        switch (index) {
            case 0:
                view.firstAnimating = false;
                break;
            case 1:
                break;
            case 2:
                break;
            case 5:
                view.secondAnimating = false;
                break;
            default:
                // Index 6 is not handled here; Animator.cancel also delivers onAnimationEnd, which
                // still sets animStage to 2.
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        FreshDownloadView view = this.view;
        switch (index) {
            case 0:
                view.firstAnimating = false;
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                // This drops the dash effects that DownloadViewUpdateListener case 3 builds frame
                // by frame, then rebuilds the path so the view draws it without them.
                view.lineDash = null;
                view.secondDash = null;
                view.firstDash = null;
                view.updatePath();
                break;
            case 4:
                // When animation 4 finishes, drawing moves to stage 2 and a redraw is forced.
                view.drawStage = 2;
                view.invalidate();
                break;
            case 5:
                view.secondAnimating = false;
                break;
            default:
                view.animStage = 2;
                break;
        }
    }
}
