package app.birthday.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * The birthday reminders database: table users(_id, name, birthday, image). birthday holds the
 * date in milliseconds, with year 2050 for a birthday saved without a year; image holds the photo
 * path, or "1" when there is no photo.
 */
public final class BirthdayDbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "birthdays.db";
    public static final String TABLE_USERS = "users";

    public BirthdayDbHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_USERS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, birthday INTEGER, image TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Every birthday, in the order stored in the "BirthdayApp" preference "preforder": 0 by days
     * left to the next birthday, 1 by name.
     */
    public ArrayList getBirthdays(Context context) {
        ArrayList<Birthday> birthdays = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE_USERS, new String[]{"_id", "name", "birthday", "image"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            birthdays.add(new Birthday(cursor.getInt(0), cursor.getString(1), cursor.getLong(2), cursor.getString(3)));
        }
        cursor.close();
        SharedPreferences prefs = context.getSharedPreferences("BirthdayApp", Context.MODE_PRIVATE);
        if (prefs.getInt("preforder", 0) == 1) {
            Collections.sort(birthdays, new Comparator<Birthday>() {
                @Override
                public int compare(Birthday a, Birthday b) {
                    return a.name.toLowerCase(Locale.getDefault()).compareTo(b.name.toLowerCase(Locale.getDefault()));
                }
            });
        } else {
            Collections.sort(birthdays, new Comparator<Birthday>() {
                @Override
                public int compare(Birthday a, Birthday b) {
                    return Long.compare(daysLeft(a.date), daysLeft(b.date));
                }
            });
        }
        return birthdays;
    }

    /** The birthdays whose day and month fall on the given date. */
    public ArrayList<Birthday> getBirthdaysOn(Calendar day) {
        ArrayList<Birthday> found = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE_USERS, new String[]{"_id", "name", "birthday", "image"}, null, null, null, null, null);
        Calendar date = Calendar.getInstance();
        while (cursor.moveToNext()) {
            date.setTimeInMillis(cursor.getLong(2));
            if (date.get(Calendar.MONTH) == day.get(Calendar.MONTH) && date.get(Calendar.DAY_OF_MONTH) == day.get(Calendar.DAY_OF_MONTH)) {
                found.add(new Birthday(cursor.getInt(0), cursor.getString(1), cursor.getLong(2), cursor.getString(3)));
            }
        }
        cursor.close();
        return found;
    }

    /** The row with this _id, for the edit form, or null. */
    public ReminderData getBirthdayById(int id) {
        Birthday birthday = getBirthday(id);
        if (birthday == null) {
            return null;
        }
        ReminderData data = new ReminderData();
        data.name = birthday.name;
        data.timeMillis = birthday.date;
        data.imagePath = birthday.photoPath;
        return data;
    }

    /** The row with this _id, or null. */
    public Birthday getBirthday(int id) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE_USERS, new String[]{"_id", "name", "birthday", "image"}, "_id = ?", new String[]{String.valueOf(id)}, null, null, null);
        Birthday birthday = null;
        if (cursor.moveToFirst()) {
            birthday = new Birthday(cursor.getInt(0), cursor.getString(1), cursor.getLong(2), cursor.getString(3));
        }
        cursor.close();
        return birthday;
    }

    public void deleteBirthday(Birthday birthday) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_USERS, "_id = ?", new String[]{String.valueOf(birthday.id)});
        db.close();
    }

    /** Whole days from today to the next birthday on this date; 0 when it is today. */
    public static long daysLeft(long date) {
        Calendar dob = Calendar.getInstance();
        dob.setTimeInMillis(date);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Calendar next = (Calendar) today.clone();
        next.set(today.get(Calendar.YEAR), dob.get(Calendar.MONTH), dob.get(Calendar.DAY_OF_MONTH));
        if (next.before(today)) {
            next.set(today.get(Calendar.YEAR) + 1, dob.get(Calendar.MONTH), dob.get(Calendar.DAY_OF_MONTH));
        }
        return (next.getTimeInMillis() - today.getTimeInMillis() + 3600000L) / 86400000L;
    }
}
