/*
 * When clicked, plays a bounce animation on one of two option views of the edit page and passes
 * the rest of the work to an AnimationEndHandler. Mode 0 animates firstOptionView and forwards
 * mode 0. Any other mode animates secondOptionView and forwards mode 1, so the handler only ever
 * sees 0 or 1. The bottom sheet dialog is not touched here; it is only handed on to the handler,
 * which acts once the animation ends.
 */
package app.editor.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;

import com.google.android.material.bottomsheet.BottomSheetDialog;
public final class BounceClickListener implements View.OnClickListener {
    public final int mode;

    public final Statusmaker_editpage editPage;

    /**
     * Not used directly; it is only forwarded to the AnimationEndHandler.
     */
    public final BottomSheetDialog dialog;

    public BounceClickListener(Statusmaker_editpage statusmaker_editpage, BottomSheetDialog bottomDialog, int i) {
        this.mode = i;
        this.editPage = statusmaker_editpage;
        this.dialog = bottomDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                final Statusmaker_editpage statusmaker_editpage = this.editPage;
                final BottomSheetDialog bottomDialog = this.dialog;
                // The animation is loaded fresh on every click, so each click gets its own
                // animation instance and its own end listener.
                Animation loadAnimation = AnimationUtils.loadAnimation(statusmaker_editpage.getApplicationContext(), R.anim.bounce);
                statusmaker_editpage.firstOptionView.startAnimation(loadAnimation);
                loadAnimation.setAnimationListener(new AnimationEndHandler(statusmaker_editpage, bottomDialog, 0));
                return;
            default:
                final Statusmaker_editpage statusmaker_editpage2 = this.editPage;
                final BottomSheetDialog bottomDialog2 = this.dialog;
                Animation loadAnimation2 = AnimationUtils.loadAnimation(statusmaker_editpage2.getApplicationContext(), R.anim.bounce);
                statusmaker_editpage2.secondOptionView.startAnimation(loadAnimation2);
                loadAnimation2.setAnimationListener(new AnimationEndHandler(statusmaker_editpage2, bottomDialog2, 1));
                return;
        }
    }
}
