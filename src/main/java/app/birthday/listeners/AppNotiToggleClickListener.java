/*
 * Saves the in-app notification switch's checked state as the "app_noti" boolean in the settings
 * screen's preferences; no other action follows here.
 */
package app.birthday.listeners;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.RemainderSetting;

public final class AppNotiToggleClickListener implements View.OnClickListener {
    public final RemainderSetting settings;

    public AppNotiToggleClickListener(RemainderSetting settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        RemainderSetting settings = this.settings;
        // The switch has already flipped when onClick runs, so the pref gets the state it shows.
        if (settings.appNotiToggle.isChecked()) {
            // commit writes synchronously, and each click stores a fresh editor in the shared
            // settings.editor field, replacing the one already there.
            settings.editor = settings.prefs.edit();
            settings.editor.putBoolean("app_noti", true);
            settings.editor.commit();
        } else {
            settings.editor = settings.prefs.edit();
            settings.editor.putBoolean("app_noti", false);
            settings.editor.commit();
        }

    }
}
