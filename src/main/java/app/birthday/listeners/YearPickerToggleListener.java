/*
 * Switches the birthday date picker between choosing a year and hiding the year, based on the
 * state of the clicked check box. When the box is checked, the picker in the activity's dialogView
 * is put in spinner mode, set to today's day and month one year back, and its year spinner is
 * hidden. When it is unchecked, that spinner is shown again. Each change reaches the year spinner
 * twice: once by its position in the view tree and once through reflection on fields named
 * mYearPicker or mYearSpinner.
 */
package app.birthday.listeners;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.NewBirthday;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import java.lang.reflect.Field;
import java.util.Calendar;

public final class YearPickerToggleListener implements View.OnClickListener {
    public final NewBirthday activity;

    public YearPickerToggleListener(NewBirthday newBirthday) {
        this.activity = newBirthday;
    }

    @Override
    public void onClick(View view) {
        // The clicked view must be a CheckBox; its state after the click decides the branch.
        if (((CheckBox) view).isChecked()) {
            final NewBirthday newBirthday = activity;
            // dialogView must already be inflated and contain datePickerBirth. The picker found is
            // stored in the activity's datePicker field.
            newBirthday.datePicker = (DatePicker) newBirthday.dialogView.findViewById(R.id.datePickerBirth);
            newBirthday.datePicker.setSpinnersShown(true);
            newBirthday.datePicker.setCalendarViewShown(false);
            Calendar instance = Calendar.getInstance();
            // Example: on day D of month M in year Y, the picker is set to D, M, Y-1. Calendar
            // months are zero-based, which is what DatePicker.updateDate expects.
            int t = instance.get(Calendar.YEAR) - 1;
            newBirthday.datePicker.updateDate(t, instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));

            String message;
            try {
                Field[] fields;
                fields = newBirthday.datePicker.getClass().getDeclaredFields();
                // Hide the year spinner so that only day and month can be picked
                ((ViewGroup) ((ViewGroup) newBirthday.datePicker.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
                // The index path (first child, its first child, then child 2) depends on the
                // platform's picker layout. getDeclaredFields lists only fields declared by the
                // runtime class itself, so when neither name exists the loop does nothing.
                for (Field field : fields) {
                    if ((field.getName().equals("mYearPicker")) || (field.getName().equals("mYearSpinner"))) {
                        // setAccessible lets get read a private field. Failures surface as the
                        // caught exceptions, logged with prefix 1, 2 or 3 to tell their types
                        // apart.
                        field.setAccessible(true);
                        Calendar instance2 = Calendar.getInstance();
                        // Runs once per matching field and sets the same date as above.
                        newBirthday.datePicker.updateDate(instance2.get(Calendar.YEAR) - 1, instance2.get(Calendar.MONTH), instance2.get(Calendar.DAY_OF_MONTH));
                        ((View) field.get(newBirthday.datePicker)).setVisibility(View.GONE);
                    }
                }
            } catch (SecurityException e) {
                message = "1" + e.getMessage();
                Log.d("ERROR", message);
            } catch (IllegalArgumentException e) {
                message = "2" + e.getMessage();
                Log.d("ERROR", message);
            } catch (IllegalAccessException e) {
                message = "3" + e.getMessage();
                Log.d("ERROR", message);
            }
        } else {
            final NewBirthday newBirthday = activity;

            // The picker is looked up again rather than reused, so this branch does not depend on
            // the checked branch having run first.
            newBirthday.datePicker = (DatePicker) newBirthday.dialogView.findViewById(R.id.datePickerBirth);
            newBirthday.datePicker.setSpinnersShown(true);
            newBirthday.datePicker.setCalendarViewShown(false);
            // Show the year spinner again
            ((ViewGroup) ((ViewGroup) newBirthday.datePicker.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.VISIBLE);
            String message;

            try {
                // Only visibility is restored; the date set when the box was checked stays in the
                // picker.
                for (Field field : newBirthday.datePicker.getClass().getDeclaredFields()) {
                    if ((field.getName().equals("mYearPicker")) || (field.getName().equals("mYearSpinner"))) {
                        field.setAccessible(true);
                        Object yearPicker = field.get(newBirthday.datePicker);
                        ((View) yearPicker).setVisibility(View.VISIBLE);
                    }
                }
            } catch (SecurityException e) {
                message = "1" + e.getMessage();
                Log.d("ERROR", message);
            } catch (IllegalArgumentException e) {
                message = "2" + e.getMessage();
                Log.d("ERROR", message);
            } catch (IllegalAccessException e) {
                message = "3" + e.getMessage();
                Log.d("ERROR", message);
            }
        }
    }
}
