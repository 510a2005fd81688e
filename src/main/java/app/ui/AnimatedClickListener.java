/*
 * Plays a press animation on a dialog button and, through a DialogAnimationListener attached to
 * that animation, hands the BottomSheetDialog on. The mode decides both the activity type the
 * target must be and the listener mode: mode 0 pairs with LaunchPage and listener mode 0, and any
 * other value pairs with MoreApps and listener mode 1.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MoreApps;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

// Function: animated dialog button clicks that hand over to the dialog when the animation runs
public final class AnimatedClickListener implements View.OnClickListener {

    public final int mode;
    public final AppCompatActivity target; // Can be LaunchPage or MoreApps
    public final TextView view;
    public final Animation animation;
    public final BottomSheetDialog listener;

    public AnimatedClickListener(AppCompatActivity target, TextView view, Animation animation, BottomSheetDialog listener, int mode) {
        this.mode = mode;
        this.target = target;
        this.view = view;
        this.animation = animation;
        this.listener = listener;
    }

    // Applies animation to dialog action buttons
    @Override
    public final void onClick(View clickedView) {
        BottomSheetDialog listener = this.listener;
        Animation animation = this.animation;
        View view = this.view;
        AppCompatActivity target = this.target;

        // Mode 0 casts target to LaunchPage and any other mode casts it to MoreApps, so a
        // mismatched target throws ClassCastException and a null one throws on getClass(). Beyond
        // that check the target is not used.
        switch (this.mode) {
            case 0:
                ((LaunchPage) target).getClass();
                view.startAnimation(animation);
                // An Animation keeps a single listener, so this replaces any listener an earlier
                // click set on the same Animation.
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
