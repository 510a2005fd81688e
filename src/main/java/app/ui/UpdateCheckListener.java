package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MoreApps;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import app.tasks.ResultListener;
import app.update.UpdateInfo;
import app.update.UpdateOptions;

// Function: app update check callback - handles update availability and redirects to market if new version exists
public final class UpdateCheckListener implements ResultListener {

    public final MoreApps apps; // Field for the outer MoreApps instance
    public final TextView label; // Field for the captured TextView instance

    // Constructor to initialize the captured outer instance and variables
    public UpdateCheckListener(MoreApps apps, TextView label) {
        this.apps = apps;
        this.label = label;
    }

    @Override
    public final void onResult(Object value) {
        UpdateInfo result = (UpdateInfo) value;

        MoreApps instance = this.apps;
        instance.getClass();

        if (result.availability == 2 && result.getUpdateIntent(UpdateOptions.of(1)) != null) {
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
