/*
 * Runs after an exit-screen bounce animation ends, either closing the app or closing only the
 * activity, depending on the action given by ExitAnimationClickListener.
 */
package app.exit.ui;

import android.view.animation.Animation;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.exit_adds.ExitAddsActivity;

public final class ExitAnimationListener implements Animation.AnimationListener {
    public final int action;
    public final ExitAddsActivity activity;

    public ExitAnimationListener(ExitAddsActivity exitActivity, int action) {
        this.action = action;
        this.activity = exitActivity;
    }

    private final void onExitRepeat(Animation animation) {
    }

    private final void onCloseRepeat(Animation animation) {
    }

    private final void onExitStart(Animation animation) {
    }

    private final void onCloseStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.action) {
            case 0:
                // finishAffinity closes this activity and the ones below it in its task;
                // System.exit then ends the process.
                this.activity.finishAffinity();
                System.exit(0);
                return;
            default:
                // Any nonzero action returns to the previous screen without ending the process.
                this.activity.finish();
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.action) {
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.action) {
        }
    }
}
