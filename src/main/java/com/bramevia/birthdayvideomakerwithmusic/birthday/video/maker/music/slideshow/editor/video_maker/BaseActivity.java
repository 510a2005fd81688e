/*
 * A base activity that swallows touch input while the activity is paused or touchEnabled is false.
 * It also allows only one startActivity or startActivityForResult launch until the next onResume
 * re-arms it.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker;

import android.content.Intent;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    public static int activeActivityCount = 0;
    public boolean launchAllowed = true;
    public boolean paused = false;

    public boolean touchEnabled = true;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (this.paused || !this.touchEnabled) {
            // Returning true marks the event as consumed, so no view receives it.
            return true;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.launchAllowed = true;
        this.paused = false;
    }

    @Override
    public void onStop() {
        // The count is lowered on each stop but never below zero.
        if (activeActivityCount > 0) {
            activeActivityCount--;
        }
        super.onStop();
    }

    @Override
    public final void startActivity(Intent intent) {
        if (this.launchAllowed) {
            super.startActivity(intent);
            // Any further launch request before onResume is silently dropped, so a double tap
            // cannot open two activities.
            this.launchAllowed = false;
        }
    }

    @Override
    public final void startActivityForResult(Intent intent, int i) {
        if (this.launchAllowed) {
            super.startActivityForResult(intent, i);
            this.launchAllowed = false;
        }
    }
}
