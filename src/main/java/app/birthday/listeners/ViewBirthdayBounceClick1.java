/*
 * Plays the bounce animation on the second action view of the birthday detail screen when clicked.
 * It attaches a BounceAnimationListener with code 2 for whatever follows the animation.
 */
package app.birthday.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.ui.BounceAnimationListener;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.ViewBirthday;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class ViewBirthdayBounceClick1 implements View.OnClickListener {
    public final ViewBirthday birthday;

    public ViewBirthdayBounceClick1(ViewBirthday viewBirthdayActivity) {
        birthday = viewBirthdayActivity;
    }

    @Override
    public void onClick(View v) {
        // The animation is loaded anew for each click.
        Animation b = AnimationUtils.loadAnimation(birthday.getApplicationContext(), R.anim.bounce);
        birthday.secondActionView.startAnimation(b);
        // Code 2 ties this listener to the second action.
        b.setAnimationListener(new BounceAnimationListener(2));
    }
}
