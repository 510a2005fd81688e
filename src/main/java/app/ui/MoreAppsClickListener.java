/*
 * Dispatches clicks from the MoreApps screen's dialogs and buttons by mode. The actions are
 * clearing the cache directory, requesting storage permissions, opening the app's system settings
 * page, animating the back button, or just closing the dialog. Every path except the back
 * animation ends by dismissing apps.dialog.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MoreApps;

import androidx.core.app.ActivityCompat;

import app.callbacks.AnimationEndListener;

// Function: more apps screen dialog and action button clicks
public final class MoreAppsClickListener implements View.OnClickListener {

    public final int mode;
    public final MoreApps apps;

    public MoreAppsClickListener(MoreApps apps, int mode) {
        this.mode = mode;
        this.apps = apps;
    }

    // Handles click events for various dialog buttons
    @Override
    public final void onClick(View view) {
        MoreApps apps = this.apps;

        switch (this.mode) {
            case 0:
                apps.getClass();
                try {
                    // Failures while deleting are printed and swallowed, so updateCacheSize still
                    // runs and shows whatever size remains.
                    NetworkUtils.deleteRecursive(apps.getCacheDir());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                apps.updateCacheSize();
                apps.dialog.dismiss();
                return;

            case 1:
                apps.dialog.dismiss();
                return;

            case 2:
                apps.backLayout.startAnimation(apps.scaleAnimation);
                // What follows the back press happens in AnimationEndListener mode 4, registered
                // on the shared scale animation. This path leaves the dialog untouched.
                apps.scaleAnimation.setAnimationListener(new AnimationEndListener(apps, 4));
                return;

            case 3:
                apps.getClass();
                // Request code 10 is what the activity's permission result callback receives for
                // this request. The dialog closes without waiting for the answer.
                ActivityCompat.requestPermissions(apps, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 10);
                apps.dialog.dismiss();
                return;

            case 4:
                apps.dialog.dismiss();
                return;

            case 5:
                apps.getClass();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                // The "package:" URI points the application details screen at this app's own
                // package. NO_HISTORY and EXCLUDE_FROM_RECENTS keep that settings screen out of
                // the back stack and the recents list.
                intent.setData(Uri.parse("package:" + apps.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                apps.startActivity(intent);
                apps.dialog.dismiss();
                return;

            default:
                apps.dialog.dismiss();
                return;
        }
    }
}
