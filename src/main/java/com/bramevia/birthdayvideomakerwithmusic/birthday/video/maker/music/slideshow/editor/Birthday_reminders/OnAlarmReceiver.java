package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Calendar;

import app.birthday.listeners.Birthday;
import app.birthday.listeners.BirthdayDbHelper;

/**
 * The daily reminder alarm set by OnBootReceiver. It looks for the birthdays that fall "prefday"
 * days from today and, unless app notifications are off, has Receiver post the notification with
 * their names, with the sound and vibration chosen in RemainderSetting.
 */
public class OnAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = context.getSharedPreferences("BirthdayApp", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("app_noti", true)) {
            return;
        }
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, prefs.getInt("prefday", 0));
        BirthdayDbHelper dbHelper = new BirthdayDbHelper(context);
        ArrayList<Birthday> birthdays = dbHelper.getBirthdaysOn(day);
        dbHelper.close();
        if (birthdays.isEmpty()) {
            return;
        }
        StringBuilder names = new StringBuilder();
        for (Birthday birthday : birthdays) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(birthday.name);
        }
        int defaults = 0;
        if (prefs.getBoolean("sound", true)) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (prefs.getBoolean("vibrate", true)) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        Intent notifyIntent = new Intent(context, Receiver.class);
        notifyIntent.putExtra("title", names.toString());
        notifyIntent.putExtra("defaults", defaults);
        new Receiver().onReceive(context, notifyIntent);
    }
}
