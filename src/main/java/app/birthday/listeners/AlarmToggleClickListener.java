/*
 * Saves the alarm switch's state as the "alarm" boolean in the settings screen's preferences, then
 * makes the system match it. When on, it enables the OnBootReceiver component and calls
 * scheduleReminderAlarm. When off, it disables that receiver and cancels the pending alarm. It
 * shares the prefs, editor and alarmToggle fields of the RemainderSetting it was built with.
 */
package app.birthday.listeners;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.OnBootReceiver;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.RemainderSetting;

public final class AlarmToggleClickListener implements View.OnClickListener {
    public final RemainderSetting settings;

    public AlarmToggleClickListener(RemainderSetting settings) {
        this.settings = settings;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        RemainderSetting settings = this.settings;
        // The switch has already flipped when onClick runs, so the pref gets the state it shows.
        if (settings.alarmToggle.isChecked()) {
            settings.editor = settings.prefs.edit();
            settings.editor.putBoolean("alarm", true);
            settings.editor.commit();
        } else {
            settings.editor
                    = settings.prefs.edit();
            settings.editor.putBoolean("alarm", false);
            settings.editor.commit();
        }
        // setAlarm matches the value just committed; the false default applies only if the key is
        // absent.
        boolean setAlarm = settings.prefs.getBoolean("alarm", false);
        ComponentName receiver = new ComponentName(settings.getApplicationContext(), OnBootReceiver.class);
        PackageManager pm = settings.getApplicationContext().getPackageManager();
        int enableFlag;
        if (setAlarm) {
            enableFlag = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
            // DONT_KILL_APP keeps the app's process running while the component's enabled state
            // changes.
            pm.setComponentEnabledSetting(receiver, enableFlag, PackageManager.DONT_KILL_APP);
            OnBootReceiver.scheduleReminderAlarm(settings);
        } else {

            enableFlag = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            pm.setComponentEnabledSetting(receiver, enableFlag, PackageManager.DONT_KILL_APP);
            SharedPreferences birthdayPrefs = OnBootReceiver.sharedPreferences;
            AlarmManager alarmManager;
            alarmManager = (AlarmManager) settings.getSystemService(Context.ALARM_SERVICE);
            // AlarmManager.cancel removes only alarms whose intent matches this one, so
            // buildAlarmPendingIntent must produce the same intent that scheduleReminderAlarm
            // registered.
            PendingIntent alarmIntent = OnBootReceiver.buildAlarmPendingIntent(settings);
            alarmManager.cancel(alarmIntent);
        }
    }
}
