package app.birthday.listeners;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.NewBirthday;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class PermissionRequestClickListener implements View.OnClickListener {
    /**
     * Context for every dialog, toast and permission call; its counter, spareCounter, dialog and
     * launcher fields are read and overwritten here.
     */
    public final NewBirthday activity;

    public PermissionRequestClickListener(NewBirthday newBirthday) {
        this.activity = newBirthday;
    }

    /**
     * Each path ends in exactly one of three outcomes: a system permission request, a dialog (with
     * a toast on one path), or a picker launch. Every inner branch returns, so the launch lines at
     * the end run only when no permission step was taken.
     */
    @Override
    public void onClick(View view) {
        NewBirthday newBirthday = activity;
        // The count comes from preferences on every tap, so a request made in an earlier session
        // still counts. It is 0 when the key was never written.
        newBirthday.counter = newBirthday.prefs.getInt("permissionCount", 0);
        if (Build.VERSION.SDK_INT <= 29) {
            // Because of &&, the permission step runs only when both READ and WRITE are missing;
            // if either one is granted, control falls through to the picker launch after this
            // block.
            if (ContextCompat.checkSelfPermission(newBirthday.getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(newBirthday.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                int i = newBirthday.counter;
                // Ask the system directly only the first time
                if (i < 1) {
                    // Example: on first use the stored count is 0, so it becomes 1 here and is
                    // saved. A later tap with permissions still missing reads 1 and reaches the
                    // dialogs instead.
                    newBirthday.counter = i + 1;
                    newBirthday.prefsEditor.putInt("permissionCount", newBirthday.counter).apply();
                    String[] g = {
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                    };
                    // The outcome reaches the activity's onRequestPermissionsResult with request
                    // code 10; no custom dialog is shown on this tap.
                    ActivityCompat.requestPermissions(newBirthday, g, 10);
                    return;
                }
                // Reset here and tested further down to decide whether the
                // permission_notnow_continue dialog gets its composed message.
                newBirthday.spareCounter = 0;
                // When neither shouldShowRequestPermissionRationale call returns true, the launchpagesettingpermission dialog
                // is shown with actions 2 and 3. Otherwise the permission_notnow_continue dialog
                // is shown with actions 0 and 1.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(newBirthday, "android.permission.READ_EXTERNAL_STORAGE") && !ActivityCompat.shouldShowRequestPermissionRationale(newBirthday, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    newBirthday.dialog = new Dialog(newBirthday);
                    // The feature has to be requested before setContentView.
                    newBirthday.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    newBirthday.dialog.setContentView(R.layout.launchpagesettingpermission);
                    newBirthday.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Tapping outside dismisses the dialog without running either button action.
                    newBirthday.dialog.setCanceledOnTouchOutside(true);
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(newBirthday.dialog.getWindow().getAttributes());
                    // The other dialog uses MATCH_PARENT to span the full width.
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    newBirthday.dialog.getWindow().setAttributes(layoutParams);
                    // Actions are assigned by view id: launch_positive_button_dialog gets action 2
                    // and launch_negative_button_dialog gets action 3.
                    Button gallery_negative_button_dialog = newBirthday.dialog.findViewById(R.id.launch_positive_button_dialog);
                    Button gallery_positive_button_dialog = newBirthday.dialog.findViewById(R.id.launch_negative_button_dialog);
                    gallery_negative_button_dialog.setOnClickListener(new NewBirthdayActionClick(newBirthday, 2));
                    gallery_positive_button_dialog.setOnClickListener(new NewBirthdayActionClick(newBirthday, 3));
                    newBirthday.dialog.show();
                    try {
                        // Any exception while inflating or showing the custom toast is printed,
                        // and the method still returns with the dialog already open.
                        View layout = newBirthday.getLayoutInflater().inflate(R.layout.custom_toastreward, (ViewGroup) newBirthday.findViewById(R.id.custom_toast_container));
                        TextView textView = (TextView) layout.findViewById(R.id.toast_text);
                        textView.setText(newBirthday.getResources().getString(R.string.pleaseclickallowpermission));
                        Toast toast = new Toast(newBirthday.getApplicationContext());
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(layout);
                        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 450);
                        toast.show();
                        return;

                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // Reached when a rationale should be shown for at least one of the two
                // permissions.
                newBirthday.dialog = new Dialog(newBirthday);
                newBirthday.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                newBirthday.dialog.setContentView(R.layout.permission_notnow_continue);
                newBirthday.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                newBirthday.dialog.setCanceledOnTouchOutside(true);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(newBirthday.dialog.getWindow().getAttributes());
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                newBirthday.dialog.getWindow().setAttributes(layoutParams);
                TextView delete_text = newBirthday.dialog.findViewById(R.id.delete_text);
                if (newBirthday.spareCounter == 0) {
                    try {
                        // The &nbsp; entities keep the three strings on one line once
                        // Html.fromHtml turns them into text.
                        delete_text.setText(Html.fromHtml(newBirthday.getResources().getString(R.string.allow) + "&nbsp;" + newBirthday.getResources().getString(R.string.appname) + "&nbsp;" + newBirthday.getResources().getString(R.string.aloaccess)));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Here too actions are assigned by view id: gallery_positive_button_dialog gets
                // action 0 and gallery_negative_button_dialog gets action 1.
                Button gallery_negative_button_dialog = newBirthday.dialog.findViewById(R.id.gallery_positive_button_dialog);
                Button gallery_positive_button_dialog = newBirthday.dialog.findViewById(R.id.gallery_negative_button_dialog);
                gallery_negative_button_dialog.setOnClickListener(new NewBirthdayActionClick(newBirthday, 0));
                gallery_positive_button_dialog.setOnClickListener(new NewBirthdayActionClick(newBirthday, 1));
                newBirthday.dialog.show();
                return;
            }
            // This is the same launch as the API-above-29 path below: imagePickerLauncher asked
            // for an image.
            ActivityResultLauncher<String> activityResultSink2 = newBirthday.imagePickerLauncher;
            activityResultSink2.launch("image/*");
            return;
        }
        // Above API 29 no storage permission is checked; the result goes to whatever callback
        // imagePickerLauncher was registered with.
        ActivityResultLauncher<String> activityResultSink2 = newBirthday.imagePickerLauncher;
        activityResultSink2.launch("image/*");
    }
}
