/*
 * Tests the birthday reminder screens and receivers against rows written straight into the
 * BirthdayDbHelper table. store puts a name, a date in milliseconds and the image value "1" into
 * that table and returns the new row id, which later lookups use. The list screen, the view page,
 * the add and edit form, and the alarm and boot receivers are each driven and checked through the
 * database, the list adapter, posted notifications, scheduled alarms or toasts.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.view.View;
import android.widget.ListView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import java.util.Calendar;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The date is today moved by daysFromToday with its year then replaced, so month and day
     * follow the offset while the year is the one given; 3 days ahead with year 2050 still falls
     * three calendar days from today.
     */
    private long store(String name, int daysFromToday, int year) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_YEAR, daysFromToday);
        date.set(Calendar.YEAR, year);
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("birthday", date.getTimeInMillis());
        values.put("image", "1");
        // A fresh helper is opened for each insert and its database closed afterwards.
        SQLiteDatabase db = new BirthdayDbHelper(context).getWritableDatabase();
        long id = db.insert(BirthdayDbHelper.TABLE_USERS, null, values);
        db.close();
        return id;
    }

    @Test
    public void birthdaysAreListedNearestFirstWithOrWithoutYear() {
        // Ann's year is 2050 and Bob's 1990, yet Ann must come first, as she is 3 days away
        // against Bob's 40.
        store("Bob", 40, 1990);
        store("Ann", 3, 2050);
        Addreminder screen = Robolectric.buildActivity(Addreminder.class).setup().get();
        assertEquals(2, screen.adapter.getCount());
        assertEquals("Ann", ((Birthday) screen.adapter.getItem(0)).name);
        assertEquals("Bob", ((Birthday) screen.adapter.getItem(1)).name);
    }

    @Test
    public void aBirthdayThatFallsTodayReadsTheAgeTurnedToday() {
        // Today's day and month with a year 31 back, so the row must read the turns string, 31,
        // then the years string.
        store("Dee", 0, Calendar.getInstance().get(Calendar.YEAR) - 31);
        Addreminder screen = Robolectric.buildActivity(Addreminder.class).setup().get();
        View row = screen.adapter.getView(0, null, screen.listView);
        assertEquals(context.getString(R.string.turns) + 31 + context.getString(R.string.years),
                ((android.widget.TextView) row.findViewById(R.id.textturn)).getText().toString());
    }

    @Test
    public void theDailyAlarmPostsTodaysBirthdaysAndABootSchedulesIt() {
        // Alice falls today and Carl in five days; the single notification expected fits only
        // Alice's birthday being posted.
        store("Alice", 0, 1995);
        store("Carl", 5, 1980);
        // The receiver is called directly with an empty intent, not through a real alarm.
        new OnAlarmReceiver().onReceive(context, new Intent());
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(context.getString(R.string.b_pic_fr), String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TITLE)));

        // The alarm preference is set to true before the boot intent, and the boot receiver must
        // then leave a scheduled alarm.
        context.getSharedPreferences("BirthdayApp", Context.MODE_PRIVATE).edit().putBoolean("alarm", true).commit();
        new OnBootReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNotNull(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    /** The screen the given one starts next, built and shown. */
    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        // Takes the intent last started by the given screen, asserts its class and builds that
        // screen with the same intent, so its extras reach the new screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void aBirthdayIsEditedAndThenDeletedFromItsPage() {
        long id = store("Bob", 40, 1990);
        Addreminder list = Robolectric.buildActivity(Addreminder.class).setup().get();
        ListView rows = list.listView;
        // Clicking row 0 of the list starts the view page for Bob.
        rows.performItemClick(list.adapter.getView(0, null, rows), 0, 0);
        ViewBirthday page = next(list, ViewBirthday.class);

        // The page's first action opens the edit form filled with the stored name; saving must
        // write the new name to the same row id.
        page.firstActionView.performClick();
        NewBirthday form = next(page, NewBirthday.class);
        assertEquals("Bob", form.nameInput.getText().toString());
        form.nameInput.setText("Robert");
        form.saveButton.performClick();
        BirthdayDbHelper db = new BirthdayDbHelper(context);
        assertEquals("Robert", db.getBirthday((int) id).name);

        // The second action asks for confirmation in a dialog; the button showing the yes string
        // is found by its text and clicked, after which the row is gone and the page starts the
        // list screen.
        page.secondActionView.performClick();
        View yes = findButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), context.getString(R.string.yes));
        yes.performClick();
        assertEquals(null, db.getBirthday((int) id));
        assertEquals(Addreminder.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first search for the first Button whose text equals the given string; returns null
     * when none matches.
     */
    private static View findButton(View root, String text) {
        if (root instanceof android.widget.Button && text.contentEquals(((android.widget.Button) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = findButton(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aBirthdayAddedWithoutAPhotoStoresNone() {
        // The page extra set to add opens the form for a new birthday.
        NewBirthday form = Robolectric.buildActivity(NewBirthday.class, new Intent(context, NewBirthday.class).putExtra("page", "add")).setup().get();
        form.nameInput.setText("Ann");
        form.dateInput.setText("14/03/1990");
        form.saveButton.performClick();
        Birthday saved = (Birthday) new BirthdayDbHelper(context).getBirthdays(context).get(0);
        assertEquals("Ann", saved.name);
        // Saved with no photo chosen, the row's photo path is "1", the same value store writes.
        assertEquals("1", saved.photoPath);
    }

    @Test
    public void aBirthdayWithoutANameIsRefused() {
        NewBirthday form = Robolectric.buildActivity(NewBirthday.class, new Intent(context, NewBirthday.class).putExtra("page", "add")).setup().get();
        form.dateInput.setText("14/03/1990");
        form.saveButton.performClick();
        // With the name left empty, the latest toast asks to fill in the blanks and no row is
        // stored.
        assertEquals(context.getString(R.string.pleasefillintheblanks), ShadowToast.getTextOfLatestToast());
        assertEquals(0, new BirthdayDbHelper(context).getBirthdays(context).size());
    }
}
