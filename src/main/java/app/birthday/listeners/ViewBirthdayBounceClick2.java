/*
 * Plays the bounce animation on the third action view of the birthday detail screen when clicked.
 * It attaches a BounceAnimationListener with code 3 for whatever follows the animation.
 */
package app.birthday.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.ui.BounceAnimationListener;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.ViewBirthday;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class ViewBirthdayBounceClick2 implements View.OnClickListener {
    public final ViewBirthday birthday;

    public ViewBirthdayBounceClick2(ViewBirthday viewBirthdayActivity) {
        birthday = viewBirthdayActivity;
    }

    @Override
    public void onClick(View v) {
        // The animation is loaded anew for each click.
        Animation b = AnimationUtils.loadAnimation(birthday.getApplicationContext(), R.anim.bounce);
        birthday.thirdActionView.startAnimation(b);
        // Code 3 ties this listener to the third action.
        b.setAnimationListener(new BounceAnimationListener(3));
    }
}
