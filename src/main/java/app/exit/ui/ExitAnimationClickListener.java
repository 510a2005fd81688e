/*
 * Click handler that plays the bounce animation on one of the exit screen's two views. It then
 * hands the animation's end to ExitAnimationListener with the matching action.
 */
package app.exit.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.exit_adds.ExitAddsActivity;

public final class ExitAnimationClickListener implements View.OnClickListener {
    public final int action;
    public final ExitAddsActivity activity;

    public ExitAnimationClickListener(ExitAddsActivity exitActivity, int action) {
        this.action = action;
        this.activity = exitActivity;
    }

    @Override
    public final void onClick(View view) {
        ExitAddsActivity exitActivity = this.activity;
        switch (this.action) {
            // Action 0 bounces exitView; its listener (action 0) ends the whole app when the
            // bounce finishes.
            case 0:
                int exitState = ExitAddsActivity.exitFlagOne;
                Animation exitBounce = AnimationUtils.loadAnimation(exitActivity.getApplicationContext(), R.anim.bounce);
                exitActivity.exitView.startAnimation(exitBounce);
                exitBounce.setAnimationListener(new ExitAnimationListener(exitActivity, 0));
                return;
            // Any other action bounces cancelView, and its listener (action 1) closes only this
            // activity.
            default:
                int currentState = ExitAddsActivity.exitFlagOne;
                Animation cancelBounce = AnimationUtils.loadAnimation(exitActivity.getApplicationContext(), R.anim.bounce);
                exitActivity.cancelView.startAnimation(cancelBounce);
                cancelBounce.setAnimationListener(new ExitAnimationListener(exitActivity, 1));
                return;
        }
    }
}
