/*
 * Opens the sort-order dialog on the Addreminder screen. It fills the activity's order dialog with
 * a title, the sort labels, the saved choice and a cancel button, then shows it.
 */
package app.birthday.listeners;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.Addreminder;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import app.music.DialogChoiceListener;

public final class SortOptionsClick implements View.OnClickListener {
    public final Addreminder reminder;

    public SortOptionsClick(Addreminder addreminderActivity) {
        reminder = addreminderActivity;
    }

    @Override
    public void onClick(View v) {
        reminder.orderDialog.setTitle(reminder.getResources().getString(R.string.oeby));
        // The preselected entry is the saved "preforder" value, defaulting to 0. Choices go to a
        // DialogChoiceListener with code 1.
        reminder.orderDialog.setSingleChoiceItems(reminder.labels, reminder.preferences.getInt("preforder", 0), new DialogChoiceListener(this, 1));
        reminder.orderDialog.setNegativeButton(reminder.getResources().getString(R.string.cancel), new DialogOptionClick(0));
        reminder.orderDialog.show();
    }
}
