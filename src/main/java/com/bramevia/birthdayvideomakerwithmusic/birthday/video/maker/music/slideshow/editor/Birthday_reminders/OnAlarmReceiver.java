package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Calendar;

import app.birthday.listeners.Birthday;
import app.birthday.listeners.BirthdayDbHelper;

/**
 * The daily reminder alarm set by OnBootReceiver. When birthdays fall "prefday" days from today
 * and app notifications are on, Receiver posts the reminder notification.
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
        new Receiver().onReceive(context, new Intent(context, Receiver.class));
    }
}
