/*
 * Validates a birthday entry from the NewBirthday screen, saves it into the users table, then
 * returns to Addreminder. It first checks whether any row already has the typed name, and rejects
 * empty fields and dates after today. In edit mode it updates the row whose _id is birthdayId.
 * Otherwise it inserts a new row, unless the name exists, in which case it shows a yes/no dialog
 * and stops. Each save writes the name, the birthday as epoch milliseconds parsed from the date
 * text, and either a PNG path of the profile picture or "1".
 */
package app.birthday.listeners;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.Addreminder;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.NewBirthday;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class BirthdaySaveClickListener implements View.OnClickListener {
    public final NewBirthday activity;

    public BirthdaySaveClickListener(NewBirthday activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NewBirthday activity = this.activity;
        boolean exist = false;
        SQLiteDatabase checkDB = activity.dbHelper.getWritableDatabase();
        Cursor cursor = checkDB.rawQuery("SELECT * FROM users" + " WHERE name =?", new String[]{activity.nameInput.getText().toString()});
        // exist becomes true when at least one row has exactly this name; the empty loop only
        // walks the cursor to its end and does not change the result.
        if (cursor.moveToFirst()) {
            while (cursor.moveToNext()) ;
            exist = true;
        }
        cursor.close();
        // The lookup's handle is closed here; each save path below opens a new writable database.
        checkDB.close();

        // DatePicker months are zero-based like Calendar.MONTH, so the comparisons below can use
        // them directly.
        Calendar calendar = Calendar.getInstance();
        if (activity.nameInput.getText().toString().equals("") || activity.dateInput.getText().toString().equals("")) {
            // An empty name or empty date text stops here with a toast and writes nothing;
            // whitespace-only text passes.
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.pleasefillintheblanks), Toast.LENGTH_SHORT).show();
        } else if (activity.datePicker.getYear() > calendar.get(Calendar.YEAR)
                || (activity.datePicker.getYear() == calendar.get(Calendar.YEAR) && activity.datePicker.getMonth() == calendar.get(Calendar.MONTH) && activity.datePicker.getDayOfMonth() > calendar.get(Calendar.DAY_OF_MONTH))
                || (activity.datePicker.getYear() == calendar.get(Calendar.YEAR) && activity.datePicker.getMonth() > calendar.get(Calendar.MONTH))
                || (activity.datePicker.getYear() > calendar.get(Calendar.YEAR) && activity.datePicker.getMonth() == calendar.get(Calendar.MONTH) && activity.datePicker.getDayOfMonth() == calendar.get(Calendar.DAY_OF_MONTH))
                || (activity.datePicker.getYear() > calendar.get(Calendar.YEAR) && activity.datePicker.getMonth() == calendar.get(Calendar.MONTH) && activity.datePicker.getDayOfMonth() > calendar.get(Calendar.DAY_OF_MONTH))
                || (activity.datePicker.getYear() == calendar.get(Calendar.YEAR) && activity.datePicker.getMonth() > calendar.get(Calendar.MONTH) && activity.datePicker.getDayOfMonth() > calendar.get(Calendar.DAY_OF_MONTH))
                || (activity.datePicker.getYear() > calendar.get(Calendar.YEAR) && activity.datePicker.getMonth() > calendar.get(Calendar.MONTH) && activity.datePicker.getDayOfMonth() == calendar.get(Calendar.DAY_OF_MONTH))) {
            // Reached when the picker date is after today: a later year, the same year with a
            // later month, or the same year and month with a later day; the other clauses fall
            // inside these three. For example, with today at month 2 day 10, a pick of month 2 day
            // 11 is refused and month 1 day 28 is accepted. This check reads the picker, while the
            // stored value is parsed from the date text field.
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.futuredatecorrectdate), Toast.LENGTH_SHORT).show();
        } else if (activity.page.equals("edit")) {
            if (activity.profileImage.getDrawable() != null) {
                // Pictures go in birthdayProfilPic under the app's private files directory; mkdirs
                // does nothing if it already exists.
                File filesPath = new File(activity.getFilesDir().getAbsolutePath() + "/" + "birthdayProfilPic" + "/");
                filesPath.mkdirs();
                // The cast requires the drawable to be a BitmapDrawable; any other drawable type
                // throws ClassCastException.
                Bitmap bitmap = ((BitmapDrawable) activity.profileImage.getDrawable()).getBitmap();
                // The name is an underscore plus the current milliseconds, so every save writes a
                // new picture file.
                File outputFile = new File(filesPath, "_" + System.currentTimeMillis() + ".png");
                try {
                    try (FileOutputStream out = new FileOutputStream(outputFile)) {
                        // PNG is lossless, so the quality value 100 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                    }
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                    outputFile.delete();
                }
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                Date date = new Date();
                try {
                    String date1;
                    // With the year box checked the text is expected to hold only day and month,
                    // so a fixed year is appended: "05/08" becomes "05/08/2050".
                    if (activity.yearCheckBox.isChecked()) {
                        date1 = activity.dateInput.getText().toString() + "/" + "2050";
                    } else {
                        date1 = activity.dateInput.getText().toString();
                    }
                    // SimpleDateFormat is lenient by default, so "31/02/2050" rolls into March
                    // instead of failing; a real parse failure leaves date at the current time,
                    // which then gets saved.
                    date = format.parse(date1);
                } catch (ParseException e) {
                    Log.e("ContentValues", "An error occurred", e);
                }
                // birthdayId must be a decimal integer string; otherwise parseInt throws and
                // nothing is saved.
                int id = Integer.parseInt(activity.birthdayId);
                String name = activity.nameInput.getText().toString();
                long time = date.getTime();
                // The image column gets the file's path, or "1" when the file was not written.
                String imagePath = outputFile.exists() ? outputFile.getAbsolutePath() : "1";
                SQLiteDatabase db = activity.dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("name", name);
                values.put("birthday", Long.valueOf(time));
                values.put("image", imagePath);
                // Only the row whose _id equals birthdayId changes; if none matches, zero rows are
                // affected and the screen still closes.
                db.update("users", values, "_id = ?", new String[]{String.valueOf(id)});
                activity.dbHelper.close();
                Intent intent = new Intent(activity, Addreminder.class);
                // CLEAR_TOP removes any activities above an existing Addreminder, and finish keeps
                // this screen off the back stack; unlike the other save paths, this one adds no
                // tabpos extra.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
            } else {
                // Edit without a picture: same date handling, and the image column is set to "1"
                // even if the row had a picture before.
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                Date date = new Date();
                try {
                    String date1;
                    if (activity.yearCheckBox.isChecked()) {
                        date1 = activity.dateInput.getText().toString() + "/" + "2050";
                    } else {
                        date1 = activity.dateInput.getText().toString();
                    }
                    date = format.parse(date1);
                } catch (ParseException e) {
                    Log.e("ContentValues", "An error occurred", e);
                }
                int id = Integer.parseInt(activity.birthdayId);
                String name = activity.nameInput.getText().toString();
                long time = date.getTime();
                SQLiteDatabase db = activity.dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("name", name);
                values.put("birthday", Long.valueOf(time));
                values.put("image", "1");
                db.update("users", values, "_id = ?", new String[]{String.valueOf(id)});
                activity.dbHelper.close();
                Intent intent = new Intent(activity, Addreminder.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("tabpos", 5);
                activity.startActivity(intent);
                activity.finish();
            }

        } else if (activity.profileImage.getDrawable() != null) {
            if (exist) {
                // A duplicate name only opens a confirmation dialog and writes nothing here; any
                // save after "yes" is left to SaveBirthdayClickListener with code 0.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, 3);
                alertDialogBuilder.setTitle(activity.getResources().getString(R.string.namedupli));
                alertDialogBuilder.setMessage(activity.getResources().getString(R.string.namealreadyexist));
                alertDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.yes),
                        new SaveBirthdayClickListener(this, 0));

                alertDialogBuilder.setNegativeButton(activity.getResources().getString(R.string.no), new DialogOptionClick(2));

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

            } else {
                File filesPath = new File(activity.getFilesDir().getAbsolutePath() + "/" + "birthdayProfilPic" + "/");
                filesPath.mkdirs();
                Bitmap bitmap = ((BitmapDrawable) activity.profileImage.getDrawable()).getBitmap();
                long timestamp = System.currentTimeMillis();
                // The new file is kept in the activity's photoFile field rather than a local.
                activity.photoFile = new File(filesPath, "_" + timestamp + ".png");
                try {
                    try (FileOutputStream out = new FileOutputStream(activity.photoFile)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                    }
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                    activity.photoFile.delete();
                }
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                Date date = new Date();
                try {
                    String date1;
                    if (activity.yearCheckBox.isChecked()) {
                        date1 = activity.dateInput.getText().toString() + "/" + "2050";
                    } else {
                        date1 = activity.dateInput.getText().toString();
                    }
                    date = format.parse(date1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String name = activity.nameInput.getText().toString();
                long time = date.getTime();
                String imagePath = activity.photoFile.exists() ? activity.photoFile.getAbsolutePath() : "1";
                SQLiteDatabase db = activity.dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("name", name);
                values.put("birthday", Long.valueOf(time));
                values.put("image", imagePath);
                // insert adds a new row, and both the database and the helper are closed
                // afterwards.
                db.insert("users", null, values);
                db.close();
                activity.dbHelper.close();
                Intent intent = new Intent(activity, Addreminder.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("tabpos", 5);
                activity.startActivity(intent);
                activity.finish();
            }
        } else if (exist) {
            // No picture and a duplicate name: the same confirmation, built with the default theme
            // and listener codes 1 and 3.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder.setTitle(activity.getResources().getString(R.string.namedupli));
            alertDialogBuilder.setMessage(activity.getResources().getString(R.string.namealreadyexist));
            alertDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.yes),
                    new SaveBirthdayClickListener(this, 1));
            alertDialogBuilder.setNegativeButton(activity.getResources().getString(R.string.no), new DialogOptionClick(3));

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } else {
            // New entry without a picture: inserted with "1" in the image column.
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            Date date = new Date();
            try {
                String date1;
                if (activity.yearCheckBox.isChecked()) {
                    date1 = activity.dateInput.getText().toString() + "/" + "2050";
                } else {
                    date1 = activity.dateInput.getText().toString();
                }
                date = format.parse(date1);
            } catch (ParseException e) {
                e.printStackTrace();

            }
            String name = activity.nameInput.getText().toString();
            long time = date.getTime();
            SQLiteDatabase db = activity.dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("name", name);
            values.put("birthday", Long.valueOf(time));
            values.put("image", "1");
            db.insert("users", null, values);
            db.close();
            activity.dbHelper.close();
            Intent intent = new Intent(activity, Addreminder.class);
            intent.putExtra("tabpos", 5);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
