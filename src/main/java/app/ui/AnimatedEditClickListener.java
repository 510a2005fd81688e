/*
 * Animates a text dialog's CardView button and attaches an AnimationEndHandler that is given the
 * activity, the EditText and the BottomSheetDialog. Mode 0 requires a LaunchPage and uses handler
 * mode 2. Any other mode requires a MoreApps and uses handler mode 3.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MoreApps;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.templates.AnimationEndHandler;

// Function: animated dialog button clicks for text editing dialogs
public final class AnimatedEditClickListener implements View.OnClickListener {

    public final int mode;
    public final AppCompatActivity target; // Can be LaunchPage or MoreApps
    public final CardView view;
    public final Animation animation;
    public final EditText editText;
    public final BottomSheetDialog listener;

    public AnimatedEditClickListener(AppCompatActivity target, CardView view, Animation animation, EditText editText, BottomSheetDialog listener, int mode) {
        this.mode = mode;
        this.target = target;
        this.view = view;
        this.animation = animation;
        this.editText = editText;
        this.listener = listener;
    }

    // Applies animation to text input dialog buttons
    @Override
    public final void onClick(View clickedView) {
        BottomSheetDialog listener = this.listener;
        EditText editText = this.editText;
        Animation animation = this.animation;
        View view = this.view;
        AppCompatActivity target = this.target;

        switch (this.mode) {
            case 0:
                // The cast throws ClassCastException unless target really is a LaunchPage, and
                // getClass() throws for a null target. A wrong pairing of target and mode
                // therefore stops here, before any animation starts.
                LaunchPage launchPage = (LaunchPage) target;
                launchPage.getClass();
                view.startAnimation(animation);
                animation.setAnimationListener(new AnimationEndHandler(launchPage, editText, listener, 2));
                return;

            default:
                MoreApps apps = (MoreApps) target;
                apps.getClass();
                view.startAnimation(animation);
                // Handler mode 3 is the MoreApps counterpart of mode 2. Because an Animation keeps
                // one listener, this replaces any listener an earlier click set on the same
                // Animation.
                animation.setAnimationListener(new AnimationEndHandler(apps, editText, listener, 3));
                return;
        }
    }
}
