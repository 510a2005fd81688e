/*
 * Animator listener that, when a closing animation ends, dismisses the dialog and then hides the
 * given view, so the popup disappears only after the animation has finished.
 */
package app.gallery2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.view.View;

public final class DismissAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Dialog dialog;
    public final View view;

    public DismissAnimatorListener(Dialog dialog, View view, int i) {
        this.mode = i;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                super.onAnimationEnd(animator);
                this.dialog.dismiss();
                // INVISIBLE hides the view but keeps its space in the layout, unlike GONE.
                this.view.setVisibility(View.INVISIBLE);
                return;
            default:
                super.onAnimationEnd(animator);
                this.dialog.dismiss();
                this.view.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
