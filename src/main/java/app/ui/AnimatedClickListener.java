package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MoreApps;

import app.base.BaseActivity2;
import app.dialogs.BottomDialog;

// Function: animated dialog button clicks that hand over to the dialog when the animation runs
public final class AnimatedClickListener implements View.OnClickListener {

    public final int mode;
    public final BaseActivity2 target; // Can be LaunchPage or MoreApps
    public final TextView view;
    public final Animation animation;
    public final BottomDialog listener;

    public AnimatedClickListener(BaseActivity2 target, TextView view, Animation animation, BottomDialog listener, int mode) {
        this.mode = mode;
        this.target = target;
        this.view = view;
        this.animation = animation;
        this.listener = listener;
    }

    // Applies animation to dialog action buttons
    @Override
    public final void onClick(View clickedView) {
        BottomDialog listener = this.listener;
        Animation animation = this.animation;
        View view = this.view;
        BaseActivity2 target = this.target;

        switch (this.mode) {
            case 0:
                ((LaunchPage) target).getClass();
                view.startAnimation(animation);
                animation.setAnimationListener(new DialogAnimationListener(listener, 0));
                return;

            default:
                ((MoreApps) target).getClass();
                view.startAnimation(animation);
                animation.setAnimationListener(new DialogAnimationListener(listener, 1));
                return;
        }
    }
}
