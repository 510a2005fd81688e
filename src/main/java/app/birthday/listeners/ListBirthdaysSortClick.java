/*
 * Opens the sort-order dialog on the birthday list screen. It fills the activity's shared dialog
 * builder with a title, the sort labels, the saved choice and a cancel button, then shows it.
 */
package app.birthday.listeners;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.ListBirthdays;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import app.music.DialogChoiceListener;

public final class ListBirthdaysSortClick implements View.OnClickListener {
    public final ListBirthdays listBirthdays;

    public ListBirthdaysSortClick(ListBirthdays listBirthdaysActivity) {
        listBirthdays = listBirthdaysActivity;
    }

    @Override
    public void onClick(View v) {
        listBirthdays.dialogBuilder.setTitle(listBirthdays.getResources().getString(R.string.oeby));
        // The checked entry comes from the "preforder" preference, or 0 when none is saved.
        // Choices go to a DialogChoiceListener with code 2.
        listBirthdays.dialogBuilder.setSingleChoiceItems(listBirthdays.labels, listBirthdays.preferences.getInt("preforder", 0), new DialogChoiceListener(this, 2));
        listBirthdays.dialogBuilder.setNegativeButton(listBirthdays.getResources().getString(R.string.cancel), new DialogOptionClick(1));
        // The builder belongs to the activity and is refilled on each click before show.
        listBirthdays.dialogBuilder.show();
    }
}
