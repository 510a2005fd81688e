/*
 * One click handler shared by several dialogs, which picks its behaviour from an action code fixed
 * at construction and casts the target to the type that code expects. The two sort cases store the
 * chosen item index under "preforder", reload birthdays from the database and put a new adapter on
 * the list. The two day-picker cases store the index under "prefday" and show the matching day
 * name. The date case copies a DatePicker's value into a text field, and action 0 finishes the
 * song editor. Only the choice-list cases 1, 2, 4 and 5 dismiss the dialog themselves.
 */
package app.music;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.Addreminder;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.ListBirthdays;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.NewBirthday;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;

import app.birthday.listeners.BirthdayListAdapter;
import app.birthday.listeners.DayPickerClickListener;
import app.birthday.listeners.DayPickerDialogClickListener;
import app.birthday.listeners.ListBirthdaysSortClick;
import app.birthday.listeners.SortOptionsClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {


    public final int action;
    public final Object target;

    public DialogChoiceListener(Object target, int action) {

        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        // Each case casts the target itself, so a target of the wrong type fails when the dialog
        // is clicked, not when the listener is built.
        Object obj = this.target;
        switch (this.action) {
            // Targets by action: 0 SongEditActivity, 1 SortOptionsClick, 2 ListBirthdaysSortClick,
            // 3 NewBirthday, 4 DayPickerClickListener, 5 DayPickerDialogClickListener.
            case 0:
                ((SongEditActivity) obj).finish();

                return;
            case 1:
                SortOptionsClick sortOptionsClick = (SortOptionsClick) obj;

                Addreminder addreminder = sortOptionsClick.reminder;
                // A fresh editor is taken for each click, and commit() writes synchronously, so
                // the value is stored before the list is reloaded.
                addreminder.editor = addreminder.preferences.edit();
                Addreminder addreminder2 = sortOptionsClick.reminder;
                // which is the index of the tapped dialog item, so picking the third option stores
                // 2.
                addreminder2.editor.putInt("preforder", which);
                addreminder2.editor.commit();
                addreminder2.birthdays = addreminder2.dbHelper.getBirthdays(addreminder2.getApplicationContext());
                ArrayList arrayList = addreminder2.birthdays;
                Context applicationContext = addreminder2.getApplicationContext();

                // A new adapter is built over the reloaded list instead of updating the old one in
                // place.
                addreminder2.adapter = new BirthdayListAdapter(applicationContext, arrayList);

                addreminder2.listView.setAdapter(addreminder2.adapter);
                // A null divider removes the separator line between rows.
                addreminder2.listView.setDivider(null);

                dialogInterface.dismiss();
                return;
            case 2:
                ListBirthdaysSortClick listBirthdaysSortClick = (ListBirthdaysSortClick) obj;

                // Unlike case 1, these steps are wrapped; on failure the trace is printed and
                // dismiss is skipped, so the dialog stays open.
                try {

                    ListBirthdays listBirthdays = listBirthdaysSortClick.listBirthdays;

                    ListBirthdays listBirthdays2 = listBirthdaysSortClick.listBirthdays;

                    // The editor is assigned through listBirthdays and used through
                    // listBirthdays2, which hold the same object read twice from the same field.
                    listBirthdays.editor = listBirthdays.preferences.edit();
                    listBirthdays2.editor.putInt("preforder", which);
                    listBirthdays2.editor.commit();
                    listBirthdays2.birthdays = listBirthdays2.dbHelper.getBirthdays(listBirthdays2.getApplicationContext());

                    ArrayList arrayList2 = listBirthdays2.birthdays;
                    Context applicationContext2 = listBirthdays2.getApplicationContext();
                    listBirthdays2.adapter = new BirthdayListAdapter(applicationContext2, arrayList2);
                    listBirthdays2.listView.setAdapter(listBirthdays2.adapter);
                    listBirthdays2.listView.setDivider(null);
                    dialogInterface.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();


                }

                return;
            case 3:
                NewBirthday newBirthday = (NewBirthday) obj;

                // The picker is looked up in dialogView on each click, so the values read are
                // those currently shown in that dialog's view.
                newBirthday.datePicker = (DatePicker) newBirthday.dialogView.findViewById(R.id.datePickerBirth);
                newBirthday.datePicker.setSpinnersShown(true);
                newBirthday.datePicker.setCalendarViewShown(false);
                newBirthday.calendar.set(Calendar.YEAR, newBirthday.datePicker.getYear());
                // DatePicker months are 0-based like Calendar's, so no adjustment is needed.
                newBirthday.calendar.set(Calendar.MONTH, newBirthday.datePicker.getMonth());
                newBirthday.calendar.set(Calendar.DAY_OF_MONTH, newBirthday.datePicker.getDayOfMonth());
                // With the box checked the text leaves out the year: day 5 with Calendar month
                // index 2 formats as 05/03, and otherwise as 05/03 followed by a slash and the
                // four-digit year.
                if (newBirthday.yearCheckBox.isChecked()) {

                    newBirthday.dateInput.setText(new SimpleDateFormat("dd/MM", Locale.getDefault()).format(newBirthday.calendar.getTime()));
                } else {

                    newBirthday.dateInput.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(newBirthday.calendar.getTime()));
                }
                return;
            case 4:
                DayPickerClickListener dayPickerClickListener = (DayPickerClickListener) obj;

                // which indexes dayNames directly, so the dialog items must follow that array's
                // order, and an index past its end throws.
                dayPickerClickListener.settings.dayText.setText(dayPickerClickListener.settings.dayNames[which]);
                dayPickerClickListener.settings.editor = dayPickerClickListener.settings.prefs.edit();
                // The same index is saved under "prefday", so the choice persists in the
                // preferences.
                dayPickerClickListener.settings.editor.putInt("prefday", which);
                dayPickerClickListener.settings.editor.commit();
                dialogInterface.dismiss();
                return;
            case 5:
                // Same steps as case 4, reached through the settings field of a different listener
                // type.
                DayPickerDialogClickListener dayPickerDialogClickListener = (DayPickerDialogClickListener) obj;

                dayPickerDialogClickListener.settings.dayText.setText(dayPickerDialogClickListener.settings.dayNames[which]);
                dayPickerDialogClickListener.settings.editor = dayPickerDialogClickListener.settings.prefs.edit();
                dayPickerDialogClickListener.settings.editor.putInt("prefday", which);
                dayPickerDialogClickListener.settings.editor.commit();
                dialogInterface.dismiss();
                return;
            default:
                return;
        }
    }
}
