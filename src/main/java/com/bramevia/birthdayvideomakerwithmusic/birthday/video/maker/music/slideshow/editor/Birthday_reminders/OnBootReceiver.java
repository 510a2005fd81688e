/*
 * Schedules a daily repeating wall-clock alarm that fires OnAlarmReceiver at the hour and minute
 * stored in the "BirthdayApp" preferences, defaulting to 9:00. Any broadcast this receiver gets,
 * whatever its action, runs the scheduling again.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Calendar;

public class OnBootReceiver extends BroadcastReceiver {

    public static SharedPreferences sharedPreferences;

    public static PendingIntent buildAlarmPendingIntent(Context context) {
        if (Build.VERSION.SDK_INT >= 31) {
            Intent intent = new Intent(context, OnAlarmReceiver.class);
            // From API 31 a PendingIntent must state its mutability; both branches use request
            // code 0 and the same target, so every call yields the same PendingIntent.
            return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
        Intent intent2 = new Intent(context, OnAlarmReceiver.class);
        return PendingIntent.getBroadcast(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void scheduleReminderAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        sharedPreferences = context.getSharedPreferences("BirthdayApp", Context.MODE_PRIVATE);

        int n = sharedPreferences.getInt("prefhour", 9);
        int setting = RemainderSetting.currentSetting;
        // The zero padding has no effect once parsed, for example 7 becomes "07" and then 7 again.
        String str = n > 9 ? String.valueOf(n) : "0" + String.valueOf(n);
        calendar.set(11, Integer.parseInt(str));

        int n2 = sharedPreferences.getInt("prefminute", 0);
        String str2 = n2 > 9 ? String.valueOf(n2) : "0" + String.valueOf(n2);
        calendar.set(12, Integer.parseInt(str2));

        calendar.set(13, 0);
        calendar.set(14, 0);
        // If the time has already passed today, one day is added, so at 10:30 with the default
        // 9:00 the first alarm is tomorrow at 9:00.
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(6, 1);
        }

        // Type 0 is RTC_WAKEUP, and the interval is 24 hours; because the PendingIntent matches, a
        // new call replaces any earlier alarm instead of adding one.
        alarmManager.setRepeating(0, calendar.getTimeInMillis(), 86400000, OnBootReceiver.buildAlarmPendingIntent(context));

    }


    @Override
    public final void onReceive(Context context, Intent intent) {
        scheduleReminderAlarm(context);
    }
}
