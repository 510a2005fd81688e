package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import app.birthday.listeners.Birthday;
import app.birthday.listeners.BirthdayDbHelper;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void store(String name, int daysFromToday, int year) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_YEAR, daysFromToday);
        date.set(Calendar.YEAR, year);
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("birthday", date.getTimeInMillis());
        values.put("image", "1");
        SQLiteDatabase db = new BirthdayDbHelper(context).getWritableDatabase();
        db.insert(BirthdayDbHelper.TABLE_USERS, null, values);
        db.close();
    }

    @Test
    public void birthdaysAreListedNearestFirstWithOrWithoutYear() {
        store("Bob", 40, 1990);
        store("Ann", 3, 2050);
        Addreminder screen = Robolectric.buildActivity(Addreminder.class).setup().get();
        assertEquals(2, screen.adapter.getCount());
        assertEquals("Ann", ((Birthday) screen.adapter.getItem(0)).name);
        assertEquals("Bob", ((Birthday) screen.adapter.getItem(1)).name);
    }

    @Test
    public void theDailyAlarmPostsTodaysBirthdaysAndABootSchedulesIt() {
        store("Alice", 0, 1995);
        store("Carl", 5, 1980);
        new OnAlarmReceiver().onReceive(context, new Intent());
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertTrue(String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TITLE)).contains("Alice"));

        context.getSharedPreferences("BirthdayApp", Context.MODE_PRIVATE).edit().putBoolean("alarm", true).commit();
        new OnBootReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNotNull(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }
}
