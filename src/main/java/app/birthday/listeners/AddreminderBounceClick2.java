/*
 * Plays the bounce animation on the floating action button of the Addreminder screen. Any
 * follow-up work is handed to an AnimationEndListener built from this handler and the code 7.
 */
package app.birthday.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.callbacks.AnimationEndListener;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.Addreminder;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class AddreminderBounceClick2 implements View.OnClickListener 
{
	public final Addreminder reminder;

	public AddreminderBounceClick2(Addreminder addreminderActivity) 
	{
		reminder = addreminderActivity;
	}

	@Override
	public void onClick(View v) 
	{
		// A new Animation instance is loaded for each click.
		Animation b = AnimationUtils.loadAnimation(reminder.getApplicationContext(), R.anim.bounce);
		reminder.fab.startAnimation(b);
		b.setAnimationListener(new AnimationEndListener(this, 7));

	}
}
