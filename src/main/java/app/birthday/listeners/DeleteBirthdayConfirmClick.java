/*
 * Handles the confirm button of a delete dialog on the birthday detail screen. It closes the
 * dialog, looks up the shown birthday by its id and deletes it from the database. It then returns
 * to the Addreminder screen and toasts the deleted name.
 */
package app.birthday.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.Addreminder;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.ViewBirthday;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class DeleteBirthdayConfirmClick implements View.OnClickListener {
    public final ViewBirthday birthday;
    public final Dialog dialog;

    public DeleteBirthdayConfirmClick(ViewBirthday viewBirthdayActivity, Dialog dialogObject) {
        birthday = viewBirthdayActivity;
        dialog = dialogObject;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // birthdayId is held as a string and parsed here; a non-numeric value throws
        // NumberFormatException before anything is deleted.
        Birthday c = birthday.database.getBirthday(Integer.parseInt(birthday.birthdayId));
        birthday.database.deleteBirthday(c);
        Intent birthdayPagerIntent = new Intent(birthday, Addreminder.class);
        // Passes the tab position 5 to Addreminder.
        birthdayPagerIntent.putExtra("tabpos", 5);
        // CLEAR_TOP reuses an Addreminder already in the task and drops the activities above it,
        // instead of stacking a new copy.
        birthdayPagerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        birthday.startActivity(birthdayPagerIntent);
        birthday.finish();
        // The name and resources are read from the finishing activity's fields, which remain
        // available within this call.
        Toast.makeText(birthday.getApplicationContext(), birthday.birthdayName + birthday.getResources().getString(R.string.hasbeendelete), Toast.LENGTH_SHORT).show();
    }
}
