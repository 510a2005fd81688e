/*
 * Saves the host activity's birthday form to the "users" table when a dialog button is pressed,
 * then opens Addreminder and finishes the form. The page field chooses the operation: "edit"
 * updates the row whose _id matches birthdayId, and any other value inserts a new row. When the
 * profile image view holds a drawable, its bitmap is written as a PNG under the app's files
 * directory and that file's path fills the image column. With no drawable, or when no file exists
 * after the write, the string "1" is stored instead. Action 0 and every other action value run the
 * same four paths and differ only in how they log.
 */
package app.birthday.listeners;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.Addreminder;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SaveBirthdayClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the switch branch: 0 reports failures with Log.e, and any other value uses
     * printStackTrace. The rows written are the same.
     */
    public final int action;
    /**
     * Every piece of form state is read through host.activity. On the add paths, its photoFile
     * field is also assigned.
     */
    public final BirthdaySaveClickListener host;

    public SaveBirthdayClickListener(BirthdaySaveClickListener host, int action) {
        this.action = action;
        this.host = host;
    }

    /**
     * dialog and which are ignored; the outcome depends only on action and on the activity's state
     * at the moment of the tap.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                Intent intent;
                // equals is called on page, so page must be non-null. Only the exact string "edit"
                // updates a row.
                if (host.activity.page.equals("edit")) {
                    // A null drawable means no picture is set, so no file is written and the row
                    // gets "1".
                    if (host.activity.profileImage.getDrawable() != null) {
                        // Pictures go in <filesDir>/birthdayProfilPic/. mkdirs creates the folder
                        // on first use and changes nothing if it already exists.
                        File photoDir2 = new File(host.activity.getFilesDir().getAbsolutePath() + "/birthdayProfilPic/");
                        photoDir2.mkdirs();
                        // The cast requires the image view to hold a BitmapDrawable; any other
                        // drawable type throws ClassCastException before anything is saved.
                        Bitmap mBitmap = ((BitmapDrawable) host.activity.profileImage.getDrawable()).getBitmap();
                        // Each save gets a fresh name from the current time. This method does not
                        // delete the file an earlier save wrote for the same row.
                        String ss = "_" + System.currentTimeMillis() + ".png";
                        File file = new File(photoDir2, ss);
                        try {
                            // try-with-resources closes the stream even if compress throws. PNG is
                            // lossless, so the quality value 100 has no effect.
                            try (FileOutputStream fOut1 = new FileOutputStream(file)) {
                                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut1);
                                fOut1.flush();
                            }
                        } catch (Exception e) {
                            // If writing fails, the partial file is removed and the row is
                            // saved without a picture.
                            Log.e("ContentValues", "An error occurred", e);
                            file.delete();
                        }

                        // SimpleDateFormat is lenient by default, so an out-of-range day such as
                        // 31/02/2050 rolls into March instead of failing.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        // Fallback: if parsing throws, this current-time Date stays and is stored
                        // as the birthday.
                        Date date = new Date();
                        try {
                            boolean isChecked = host.activity.yearCheckBox.isChecked();
                            String selectedDateString;
                            // Without a year, a fixed placeholder year is stored
                            selectedDateString = isChecked ? host.activity.dateInput.getText().toString() + "/2050" : host.activity.dateInput.getText().toString();
                            // Example: the text 14/03 with the box checked is parsed as
                            // 14/03/2050. With the box unchecked, the text must carry its own
                            // year, such as 14/03/1990, or parsing fails.
                            date = dateFormat.parse(selectedDateString);
                        } catch (ParseException e) {
                            Log.e("ContentValues", "An error occurred", e);
                        }
                        // After a failed write the file was deleted above, so exists() is false
                        // and "1" goes in place of a path.
                        String uriString = file.exists() ? file.getAbsolutePath() : "1";
                        SQLiteDatabase db = host.activity.dbHelper.getWritableDatabase();


                        ContentValues contentValues1 = new ContentValues();
                        contentValues1.put("name", host.activity.nameInput.getText().toString());
                        // getTime() gives epoch milliseconds for midnight of the parsed day in the
                        // device's default time zone.
                        contentValues1.put("birthday", date.getTime());
                        contentValues1.put("image", uriString);
                        String select = "_id = ?";
                        // birthdayId is parsed to an int and turned back into text, so a
                        // non-numeric id throws NumberFormatException here. If no row has that
                        // _id, update changes zero rows and inserts nothing.
                        db.update("users", contentValues1, select, new String[]{String.valueOf(Integer.parseInt(host.activity.birthdayId))});

                        // The edit paths close only the helper, not the db object.
                        host.activity.dbHelper.close();
                        intent = new Intent(host.activity, Addreminder.class);
                    } else {
                        // Without a drawable, the edit path writes "1" and so replaces any image
                        // path the row held before.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        Date date = new Date();
                        try {
                            boolean isChecked = host.activity.yearCheckBox.isChecked();
                            String selectedDateString;
                            selectedDateString = isChecked ? host.activity.dateInput.getText().toString() + "/2050" : host.activity.dateInput.getText().toString();
                            date = dateFormat.parse(selectedDateString);
                        } catch (ParseException e) {
                            Log.e("ContentValues", "An error occurred", e);
                        }
                        SQLiteDatabase db = host.activity.dbHelper.getWritableDatabase();

                        ContentValues contentValues1 = new ContentValues();
                        contentValues1.put("name", host.activity.nameInput.getText().toString());
                        contentValues1.put("birthday", date.getTime());
                        contentValues1.put("image", "1");


                        String _selection1 = "_id = ?";
                        db.update("users", contentValues1, _selection1, new String[]{String.valueOf(Integer.parseInt(host.activity.birthdayId))});

                        host.activity.dbHelper.close();
                        intent = new Intent(host.activity, Addreminder.class);
                    }
                    // Every path through this listener sets tabpos to 5 before Addreminder is
                    // opened.
                    intent.putExtra("tabpos", 5);
                } else {
                    if (host.activity.profileImage.getDrawable() != null) {
                        Log.i("drawable", "is not null");
                        File photoDir2 = new File(host.activity.getFilesDir().getAbsolutePath() + "/birthdayProfilPic/");
                        photoDir2.mkdirs();
                        Bitmap mBitmap = ((BitmapDrawable) host.activity.profileImage.getDrawable()).getBitmap();
                        long nbImgs = System.currentTimeMillis();
                        // Unlike on the edit path, the new file is kept in
                        // host.activity.photoFile, so the activity holds the last file written
                        // here.
                        host.activity.photoFile = new File(photoDir2, "_" + nbImgs + ".png");
                        try {
                            try (FileOutputStream fOut = new FileOutputStream(host.activity.photoFile)) {
                                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                                fOut.flush();
                            }
                        } catch (Exception e) {
                            Log.e("ContentValues", "An error occurred", e);
                            // The partial file is removed, so the exists() check below falls back
                            // to "1".
                            host.activity.photoFile.delete();
                        }

                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        Date date = new Date();
                        try {
                            String selectedDateString;
                            if (host.activity.yearCheckBox.isChecked()) {
                                selectedDateString = host.activity.dateInput.getText().toString() + "/2050";
                            } else {
                                selectedDateString = host.activity.dateInput.getText().toString();
                            }
                            date = dateFormat.parse(selectedDateString);
                        } catch (ParseException e) {
                            Log.e("ContentValues", "An error occurred", e);
                        }
                        // The same exists() fallback as on the edit path, applied to the file
                        // stored on the activity.
                        String uriString = host.activity.photoFile.exists() ? host.activity.photoFile.getAbsolutePath() : "1";
                        SQLiteDatabase db = host.activity.dbHelper.getWritableDatabase();

                        ContentValues contentValues = new ContentValues();
                        contentValues.put("name", host.activity.nameInput.getText().toString());
                        contentValues.put("birthday", date.getTime());
                        contentValues.put("image", uriString);

                        // insert lets SQLite assign _id. The returned row id, which is -1 on
                        // failure, is not checked.
                        db.insert("users", null, contentValues);
                        // The add paths close the database object and then the helper.
                        db.close();
                        host.activity.dbHelper.close();
                        intent = new Intent(host.activity, Addreminder.class);
                    } else {
                        Log.i("drawable", "is  null");
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        Date date = new Date();


                        try {
                            String selectedDateString;
                            if (host.activity.yearCheckBox.isChecked()) {
                                selectedDateString = host.activity.dateInput.getText().toString() + "/2050";
                            } else {
                                selectedDateString = host.activity.dateInput.getText().toString();
                            }
                            date = dateFormat.parse(selectedDateString);
                        } catch (ParseException e) {
                            Log.e("ContentValues", "An error occurred", e);
                        }
                        SQLiteDatabase db = host.activity.dbHelper.getWritableDatabase();


                        ContentValues contentValues2 = new ContentValues();
                        contentValues2.put("name", host.activity.nameInput.getText().toString());
                        contentValues2.put("birthday", date.getTime());
                        contentValues2.put("image", "1");


                        db.insert("users", null, contentValues2);
                        db.close();
                        host.activity.dbHelper.close();
                        intent = new Intent(host.activity, Addreminder.class);
                    }
                    intent.putExtra("tabpos", 5);
                }
                // CLEAR_TOP clears any activities above an existing Addreminder in the task before
                // it is shown. finish() then ends this form, so Back does not return to it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                host.activity.startActivity(intent);
                host.activity.finish();
                break;
            // Any action other than 0 lands here. It writes the same rows as case 0 but reports
            // errors with printStackTrace, and logs with Log.i only on the add path without a
            // picture.
            default:
                Intent intent1;
                if (host.activity.page.equals("edit")) {
                    if (host.activity.profileImage.getDrawable() != null) {
                        File photoDir2 = new File(host.activity.getFilesDir().getAbsolutePath() + "/birthdayProfilPic/");
                        photoDir2.mkdirs();
                        Bitmap mBitmap = ((BitmapDrawable) host.activity.profileImage.getDrawable()).getBitmap();
                        String ss = "_" + System.currentTimeMillis() + ".png";
                        File file = new File(photoDir2, ss);
                        try {
                            try (FileOutputStream fOut1 = new FileOutputStream(file)) {
                                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut1);
                                fOut1.flush();
                            }
                        } catch (Exception e) {
                            // The file is removed after a failed write, so exists() below yields
                            // "1".
                            e.printStackTrace();
                            file.delete();
                        }
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        Date date = new Date();
                        try {
                            boolean isChecked = host.activity.yearCheckBox.isChecked();
                            String selectedDateString;
                            selectedDateString = isChecked ? host.activity.dateInput.getText().toString() + "/2050" : host.activity.dateInput.getText().toString();
                            // A parse failure leaves the current time as the stored birthday, as
                            // in case 0.
                            date = dateFormat.parse(selectedDateString);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        String uriString = file.exists() ? file.getAbsolutePath() : "1";
                        SQLiteDatabase db = host.activity.dbHelper.getWritableDatabase();


                        ContentValues contentValues1 = new ContentValues();
                        contentValues1.put("name", host.activity.nameInput.getText().toString());
                        contentValues1.put("birthday", date.getTime());
                        contentValues1.put("image", uriString);

                        String _selection1 = "_id = ?";
                        // A non-numeric birthdayId throws here, after the PNG has already been
                        // written.
                        db.update("users", contentValues1, _selection1, new String[]{String.valueOf(Integer.parseInt(host.activity.birthdayId))});

                        host.activity.dbHelper.close();
                        intent1 = new Intent(host.activity, Addreminder.class);
                    } else {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        Date date = new Date();
                        try {
                            boolean isChecked = host.activity.yearCheckBox.isChecked();
                            String selectedDateString;
                            selectedDateString = isChecked ? host.activity.dateInput.getText().toString() + "/2050" : host.activity.dateInput.getText().toString();
                            date = dateFormat.parse(selectedDateString);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        SQLiteDatabase db = host.activity.dbHelper.getWritableDatabase();


                        ContentValues contentValues1 = new ContentValues();
                        contentValues1.put("name", host.activity.nameInput.getText().toString());
                        contentValues1.put("birthday", date.getTime());
                        contentValues1.put("image", "1");

                        String _selection1 = "_id = ?";
                        // With no drawable, this update overwrites the row's image column with
                        // "1".
                        db.update("users", contentValues1, _selection1, new String[]{String.valueOf(Integer.parseInt(host.activity.birthdayId))});

                        host.activity.dbHelper.close();
                        intent1 = new Intent(host.activity, Addreminder.class);
                    }
                    intent1.putExtra("tabpos", 5);
                } else {
                    if (host.activity.profileImage.getDrawable() != null) {
                        File photoDir2 = new File(host.activity.getFilesDir().getAbsolutePath() + "/birthdayProfilPic/");
                        photoDir2.mkdirs();
                        Bitmap mBitmap = ((BitmapDrawable) host.activity.profileImage.getDrawable()).getBitmap();
                        long nbImgs = System.currentTimeMillis();
                        // The new file is kept on the activity, as in case 0.
                        host.activity.photoFile = new File(photoDir2, "_" + nbImgs + ".png");
                        try {
                            try (FileOutputStream fOut = new FileOutputStream(host.activity.photoFile)) {
                                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                                fOut.flush();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            host.activity.photoFile.delete();
                        }
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        Date date = new Date();
                        try {
                            String selectedDateString;
                            if (host.activity.yearCheckBox.isChecked()) {
                                selectedDateString = host.activity.dateInput.getText().toString() + "/2050";
                            } else {
                                selectedDateString = host.activity.dateInput.getText().toString();
                            }
                            date = dateFormat.parse(selectedDateString);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // exists() is false after a failed write because the file was deleted
                        // above.
                        String uriString = host.activity.photoFile.exists() ? host.activity.photoFile.getAbsolutePath() : "1";
                        SQLiteDatabase db = host.activity.dbHelper.getWritableDatabase();


                        ContentValues contentValues = new ContentValues();
                        contentValues.put("name", host.activity.nameInput.getText().toString());
                        contentValues.put("birthday", date.getTime());
                        contentValues.put("image", uriString);

                        // Only the add paths create a row; _id is assigned by SQLite.
                        db.insert("users", null, contentValues);
                        db.close();
                        host.activity.dbHelper.close();
                        intent1 = new Intent(host.activity, Addreminder.class);
                    } else {
                        Log.i("drawable", "is  null");
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        Date date = new Date();
                        try {
                            String selectedDateString;
                            if (host.activity.yearCheckBox.isChecked()) {
                                selectedDateString = host.activity.dateInput.getText().toString() + "/2050";
                            } else {
                                selectedDateString = host.activity.dateInput.getText().toString();
                            }
                            date = dateFormat.parse(selectedDateString);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        SQLiteDatabase db = host.activity.dbHelper.getWritableDatabase();


                        ContentValues contentValues2 = new ContentValues();
                        contentValues2.put("name", host.activity.nameInput.getText().toString());
                        contentValues2.put("birthday", date.getTime());
                        contentValues2.put("image", "1");


                        db.insert("users", null, contentValues2);
                        db.close();
                        host.activity.dbHelper.close();
                        intent1 = new Intent(host.activity, Addreminder.class);
                    }
                    intent1.putExtra("tabpos", 5);
                }
                // Same hand-off as case 0: Addreminder with tabpos 5 and CLEAR_TOP, then this
                // activity finishes.
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                host.activity.startActivity(intent1);
                host.activity.finish();

        }
    }
}
