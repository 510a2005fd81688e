package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MoreApps;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

// Function: app update check callback - handles update availability and redirects to market if new version exists
public final class UpdateCheckListener implements OnSuccessListener<AppUpdateInfo> {

    public final MoreApps apps; // Field for the outer MoreApps instance
    public final TextView label; // Field for the captured TextView instance

    // Constructor to initialize the captured outer instance and variables
    public UpdateCheckListener(MoreApps apps, TextView label) {
        this.apps = apps;
        this.label = label;
    }

    @Override
    public final void onSuccess(AppUpdateInfo result) {

        MoreApps instance = this.apps;
        instance.getClass();

        if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            // An update can be installed: say so and open the store page
            this.label.setText(instance.getResources().getString(R.string.updateavail));

            Intent intent = new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + instance.getPackageName()));
            intent.setPackage("com.android.vending");
            instance.startActivity(intent);
        } else {
            this.label.setText(instance.getResources().getString(R.string.latestvers));
        }
    }
}
