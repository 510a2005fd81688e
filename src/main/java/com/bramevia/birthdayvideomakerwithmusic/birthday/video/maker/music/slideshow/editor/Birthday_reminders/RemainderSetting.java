/*
 * Builds the settings screen in code, without a layout file. onCreate reads the stored values into
 * fields and creates a row or switch for each one. Each clickable view gets a listener object that
 * receives this activity and works through its public fields. onCreateDialog makes the time picker
 * for TIME_DIALOG_ID, starting from the hour and minute fields.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import java.util.Locale;

import app.birthday.listeners.AlarmToggleClickListener;
import app.birthday.listeners.AppNotiToggleClickListener;
import app.birthday.listeners.DayPickerClickListener;
import app.birthday.listeners.DayPickerDialogClickListener;
import app.birthday.listeners.ReminderTimeSetListener;
import app.birthday.listeners.ShowDialogAltClickListener;
import app.birthday.listeners.ShowDialogClickListener;
import app.birthday.listeners.SoundToggleClickListener;
import app.birthday.listeners.VibrateToggleClickListener;

/**
 * Reminder settings, kept in the "BirthdayApp" preferences: the daily reminder time (prefhour,
 * prefminute), the alarm switch (alarm, which also enables OnBootReceiver), app notifications
 * (app_noti), sound, vibrate, and how many days ahead to notify (prefday).
 */
public class RemainderSetting extends AppCompatActivity {
    /** The dialog id that shows the time picker. */
    public static final int TIME_DIALOG_ID = 999;
    public static int currentSetting;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public SwitchCompat alarmToggle, appNotiToggle, soundToggle, vibrateToggle;
    /**
     * These hold the stored reminder time, which is 9:00 when nothing is saved, and the time
     * picker starts from these values.
     */
    public int hour, minute;
    public TextView timeText, dayText;
    public AlertDialog.Builder dialogBuilder;
    public String[] dayNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("BirthdayApp", Context.MODE_PRIVATE);
        hour = prefs.getInt("prefhour", 9);
        minute = prefs.getInt("prefminute", 0);
        dialogBuilder = new AlertDialog.Builder(this, 3);
        // 0 = on the day, 1 = one day before ... 7 days before.
        dayNames = new String[8];
        // Each label is the number followed directly by the resource text, and only index 1 uses
        // the singular resource. Index 1 gives 1 plus R.string.day, and index 3 gives 3 plus
        // R.string.days.
        for (int i = 0; i < dayNames.length; i++) {
            dayNames[i] = i + getResources().getString(i == 1 ? R.string.day : R.string.days);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        setTitle(getResources().getString(R.string.reminderr));

        TextView timeLabel = addRow(root, "Reminder time");
        // timeText must exist before updateTimeLabel runs below, because that method writes into
        // it.
        timeText = addRow(root, "");
        timeLabel.setOnClickListener(new ShowDialogClickListener(this));
        timeText.setOnClickListener(new ShowDialogAltClickListener(this));
        updateTimeLabel(hour, minute);

        // When a value is unset, the alarm defaults to off and notifications, sound and vibrate
        // default to on. The app_noti default of true matches the one OnAlarmReceiver reads.
        alarmToggle = addSwitch(root, "Alarm", prefs.getBoolean("alarm", false));
        appNotiToggle = addSwitch(root, "App notification", prefs.getBoolean("app_noti", true));
        soundToggle = addSwitch(root, "Sound", prefs.getBoolean("sound", true));
        vibrateToggle = addSwitch(root, "Vibrate", prefs.getBoolean("vibrate", true));
        alarmToggle.setOnClickListener(new AlarmToggleClickListener(this));
        appNotiToggle.setOnClickListener(new AppNotiToggleClickListener(this));
        soundToggle.setOnClickListener(new SoundToggleClickListener(this));
        vibrateToggle.setOnClickListener(new VibrateToggleClickListener(this));

        TextView dayLabel = addRow(root, getResources().getString(R.string.notbef));
        // Math.min caps a stored prefday above 7 at the last entry, so a stored 10 shows the 7-day
        // label instead of indexing past the array.
        dayText = addRow(root, dayNames[Math.min(prefs.getInt("prefday", 0), dayNames.length - 1)]);
        dayLabel.setOnClickListener(new DayPickerClickListener(this));
        dayText.setOnClickListener(new DayPickerDialogClickListener(this));
        setContentView(root);
        // The action bar can be absent depending on the theme, so the up arrow is set only when it
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The reminder is a notification: from API 33 on it needs the POST_NOTIFICATIONS grant.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // The request is sent with request code 33, and onCreate finishes building the screen
            // whatever the answer.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 33);
        }
    }

    /** Shows the reminder time as hh:mm. */
    public final void updateTimeLabel(int hour, int minute) {
        // Both values are padded to two digits, so hour 9 and minute 5 show as 09:05.
        timeText.setText(String.format(Locale.getDefault(), "%02d:%02d", hour, minute));
    }

    @Override
    public Dialog onCreateDialog(int id) {
        if (id == TIME_DIALOG_ID) {
            // The false flag asks for a 12-hour picker, which opens on the current hour and minute
            // fields.
            return new TimePickerDialog(this, new ReminderTimeSetListener(this), hour, minute, false);
        }
        return super.onCreateDialog(id);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button, and the item still goes on to the
        // superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the view so the caller can attach a listener to it or keep it as a field.
     */
    private TextView addRow(LinearLayout root, String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(18);
        view.setPadding(0, 16, 0, 16);
        root.addView(view);
        return view;
    }

    private SwitchCompat addSwitch(LinearLayout root, String text, boolean checked) {
        SwitchCompat view = new SwitchCompat(this);
        view.setText(text);
        view.setChecked(checked);
        view.setPadding(0, 16, 0, 16);
        root.addView(view);
        return view;
    }
}
