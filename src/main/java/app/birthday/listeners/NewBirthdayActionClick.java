/*
 * Handles the buttons of the new-birthday screen's permission dialog, picked by the type passed at
 * construction. Type 0 requests storage read and write permissions. Type 2 opens this app's system
 * settings page. Every type, including unknown ones, ends by dismissing the activity's dialog.
 */
package app.birthday.listeners;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.NewBirthday;
import androidx.core.app.ActivityCompat;

public final class NewBirthdayActionClick implements View.OnClickListener {
    public final NewBirthday birthday;
    public final int type;

    public NewBirthdayActionClick(NewBirthday birhdayActivity, int t) {
        type = t;
        birthday = birhdayActivity;
    }

    @Override
    public final void onClick(View v) {
        switch(type) {
            // Asks for storage permissions
            case 0:
                int WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 10;
                // The request is asynchronous; the result arrives with request code 10 in the
                // activity's permission callback, after the dialog below is already dismissed.
                ActivityCompat.requestPermissions(birthday, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
                birthday.dialog.dismiss();
                break;
            case 1:
                birthday.dialog.dismiss();
                break;
            // Opens this app's settings page
            case 2:
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // Builds the "package:<name>" URI that the application-details settings action
                // expects.
                intent.setData(Uri.parse("package" + ":" + birthday.getPackageName()));
                // New task, no history and excluded from recents, so the settings page is not kept
                // in this app's back stack or the recents list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                birthday.startActivity(intent);
                birthday.dialog.dismiss();
                break;
            default:
                birthday.dialog.dismiss();
                break;
        }
    }
}
