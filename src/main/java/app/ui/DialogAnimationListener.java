package app.ui;

import android.view.animation.Animation;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Closes the rating sheet once the tapped button's animation ends; kind 0 is the home screen's
 * sheet, kind 1 the more-apps screen's.
 */
public final class DialogAnimationListener implements Animation.AnimationListener {
    public final BottomSheetDialog dialog;
    public final int kind;

    public DialogAnimationListener(BottomSheetDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.dialog.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
