package app.ui;

import android.widget.TextView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MoreApps;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import com.google.android.gms.tasks.OnFailureListener;

// Function: app update check error callback - displays error message to user when update check fails
public final class UpdateErrorListener implements OnFailureListener {

    public final MoreApps apps; // Field for the outer MoreApps instance
    public final TextView label; // Field for the captured TextView instance

    // Constructor to initialize the captured outer instance and variables
    public UpdateErrorListener(MoreApps apps, TextView label) {
        this.apps = apps;
        this.label = label;
    }

    @Override
    public final void onFailure(Exception e) {
        this.label.setText(this.apps.getResources().getString(R.string.updateerror));
    }
}
