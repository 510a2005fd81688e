/*
 * Plays the bounce animation on the settings button of the Addreminder screen when clicked. Any
 * follow-up work is handed to an AnimationEndListener built from this handler and the code 6.
 */
package app.birthday.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.callbacks.AnimationEndListener;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.Addreminder;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class AddreminderBounceClick1 implements View.OnClickListener {
    public final Addreminder reminder;

    public AddreminderBounceClick1(Addreminder addreminderActivity) {
        reminder = addreminderActivity;
    }

    @Override
    public void onClick(View v) {
        // The bounce is loaded anew on each click, so separate taps share no animation object.
        Animation b = AnimationUtils.loadAnimation(reminder.getApplicationContext(), R.anim.bounce);
        reminder.settingsButton.startAnimation(b);

        b.setAnimationListener(new AnimationEndListener(this, 6));

    }
}
