/*
 * Saves the sound switch's checked state as the "sound" boolean in the settings screen's
 * preferences; nothing else happens on click.
 */
package app.birthday.listeners;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.RemainderSetting;

public final class SoundToggleClickListener implements View.OnClickListener {
    public final RemainderSetting settings;

    public SoundToggleClickListener(RemainderSetting settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        RemainderSetting settings = this.settings;
        // The switch has already flipped when onClick runs, so the pref gets the state it shows.
        if (settings.soundToggle.isChecked()) {
            // commit writes synchronously, and each click stores a new editor in the shared
            // settings.editor field, replacing the previous one.
            settings.editor = settings.prefs.edit();
            settings.editor.putBoolean("sound", true);
            settings.editor.commit();
        } else {
            settings.editor = settings.prefs.edit();
            settings.editor.putBoolean("sound", false);
            settings.editor.commit();
        }
    }
}
