/*
 * Click listener for two bottom-sheet buttons on the edit page. Mode 0 bounces premiumButton and
 * any other mode bounces watchAdButton. A BounceAnimationListener with the matching mode, 0 or 1,
 * does the real work when the bounce ends.
 */
package app.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;

import com.google.android.material.bottomsheet.BottomSheetDialog;
public final class BounceClickListener implements View.OnClickListener {
    public final int mode;
    public final CloseClickListener closeListener;
    public final BottomSheetDialog bottomDialog;

    public BounceClickListener(CloseClickListener closeClickListener, BottomSheetDialog bottomDialog, int n) {
        this.mode = n;
        this.closeListener = closeClickListener;
        this.bottomDialog = bottomDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                CloseClickListener closeListener = this.closeListener;
                Gifs_editpage editPage = closeListener.activity;
                Animation animation = AnimationUtils.loadAnimation(editPage.getApplicationContext(), R.anim.bounce);
                editPage.premiumButton.startAnimation(animation);
                // Setting the listener right after startAnimation still catches the end, because
                // the animation runs on later frames rather than during startAnimation.
                animation.setAnimationListener(new BounceAnimationListener(closeListener, bottomDialog, 0));
                return;
            }
            default: {
                CloseClickListener closeListener = this.closeListener;
                Gifs_editpage editPage = closeListener.activity;
                Animation animation = AnimationUtils.loadAnimation(editPage.getApplicationContext(), R.anim.bounce);
                editPage.watchAdButton.startAnimation(animation);
                // Every non-zero mode maps to mode 1, the rewarded-ad path.
                animation.setAnimationListener(new BounceAnimationListener(closeListener, bottomDialog, 1));
                return;
            }
        }
    }
}
