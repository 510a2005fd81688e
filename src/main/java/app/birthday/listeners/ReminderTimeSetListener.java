/*
 * Handles a time picked on the reminder settings screen. It records the hour and minute on the
 * activity and in the "prefhour" and "prefminute" preferences, and refreshes the shown time label.
 * It then cancels the scheduled reminder alarm and schedules one for the new time.
 */
package app.birthday.listeners;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TimePicker;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.OnBootReceiver;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.RemainderSetting;

public final class ReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final RemainderSetting settings;

    public ReminderTimeSetListener(RemainderSetting settings) {
        this.settings = settings;
    }

    @Override
    public final void onTimeSet(TimePicker view, int selectedHour,
                                int selectedMinute) {
        RemainderSetting settings = this.settings;
        // Any exception is only printed, so a failure after the commit leaves the new time saved
        // while later steps, such as rescheduling, are skipped.
        try {
            // The fields are set first because the preference writes and the label update read
            // them back from settings.
            settings.hour = selectedHour;
            settings.minute = selectedMinute;
            settings.editor = settings.prefs.edit();
            settings.editor.putInt("prefhour", settings.hour);
            settings.editor.putInt("prefminute", settings.minute);
            settings.editor.commit();
            settings.updateTimeLabel(settings.hour, settings.minute);
            SharedPreferences birthdayPrefs = OnBootReceiver.sharedPreferences;
            AlarmManager alarmManager;
            alarmManager = (AlarmManager) settings.getSystemService(Context.ALARM_SERVICE);
            // Cancelling before scheduling clears the old alarm only if this PendingIntent matches
            // the one scheduleReminderAlarm registered.
            PendingIntent alarmIntent = OnBootReceiver.buildAlarmPendingIntent(settings);
            alarmManager.cancel(alarmIntent);
            OnBootReceiver.scheduleReminderAlarm(settings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
