/*
 * Serves as a shared activity base with three behaviours: touches are dropped while paused,
 * launches are limited to one per resume through the startAllowed flag, and a configuration change
 * restarts the process. onPause sets paused, and onResume clears it and re-arms startAllowed, so
 * the touch guard and the launch guard both follow the resume cycle. For the restart it builds a
 * launch intent for this package's DEFAULT-category activity and passes it to SplashScreenActivity
 * as the "restart_intents" extra.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.customgallery;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.view.MotionEvent;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseActivity extends AppCompatActivity {
    /**
     * Shared by all instances; onStop lowers it but never takes it below zero.
     */
    public static int activityCount;
    public boolean paused;
    public boolean startAllowed;
    /**
     * Final and set to true in the constructor, so only paused can block touches.
     */
    public final boolean touchEnabled;

    public BaseActivity() {
        this.paused = false;
        this.startAllowed = true;
        this.touchEnabled = true;
    }

    /**
     * Returns the first activity of this package that answers ACTION_MAIN with CATEGORY_DEFAULT,
     * in the order the package manager lists them, with its component set. If nothing matches, or
     * the query throws, it ends in IllegalStateException and never returns null.
     */
    public final Intent getDefaultActivityIntent() {
        Intent result = null;
        try {
            result = new Intent(Intent.ACTION_MAIN, null);
            result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            result.addCategory(Intent.CATEGORY_DEFAULT);
            List<ResolveInfo> infos = getPackageManager().queryIntentActivities(result, 0);
            for (ResolveInfo info : infos) {
                if (info.activityInfo.packageName.equals(getPackageName())) {
                    result.setComponent(new ComponentName(
                            getPackageName(), info.activityInfo.name));
                    return result;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        throw new IllegalStateException("Unable to determine default activity.. "
                + "Does an activity specify the DEFAULT category in its intent filter?");
    }

    // Any configuration change restarts the app through the splash screen.
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        try {
            Intent intent = new Intent(this, SplashScreenActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // An IllegalStateException here goes to the catch below, so no restart happens and
            // only the normal super call runs.
            Intent mainActivityIntent = getDefaultActivityIntent();
            intent.putParcelableArrayListExtra("restart_intents", new ArrayList<>(Arrays.asList(mainActivityIntent)));
            // This bypasses the one-launch guard, so the restart is launched before the process exits.
            super.startActivity(intent);
            finish();
            finishAffinity();
            // System.exit does not return, so the super call below runs only when a step above
            // threw.
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onConfigurationChanged(newConfig);
    }

    // Touches are swallowed while paused or when touch is disabled.
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        return (this.paused || !this.touchEnabled) || super.dispatchTouchEvent(event);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            this.startAllowed = true;
            this.paused = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStop() {
        if (activityCount > 0) {
            --activityCount;
        }
        super.onStop();
    }

    // Only one launch is allowed until the next onResume.
    @Override
    public final void startActivity(Intent intent) {
        try {
            if (this.startAllowed) {
                super.startActivity(intent);
                // The flag is cleared only after the launch call returns, so a launch that throws
                // still leaves later launches allowed.
                this.startAllowed = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode) {
        try {
            // Shares startAllowed with startActivity, so a launch of either kind blocks both until
            // onResume.
            if (this.startAllowed) {
                super.startActivityForResult(intent, requestCode);
                this.startAllowed = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
