/*
 * Plays the bounce animation on the sort button of the Addreminder screen when a click arrives.
 * Any follow-up work runs later, through a PanelAnimationListener built from this handler, the
 * clicked view and the code 1.
 */
package app.birthday.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.gallery3.PanelAnimationListener;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.Addreminder;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class AddreminderBounceClick0 implements View.OnClickListener {
    public final Addreminder reminder;

    public AddreminderBounceClick0(Addreminder addreminderActivity) {
        reminder = addreminderActivity;
    }

    @Override
    public void onClick(View v) {
        // The animation is loaded fresh on every click, so no state carries from one tap to the
        // next.
        Animation b = AnimationUtils.loadAnimation(reminder.getApplicationContext(), R.anim.bounce);
        reminder.sortButton.startAnimation(b);
        b.setAnimationListener(new PanelAnimationListener(this, v, 1));


    }
}
