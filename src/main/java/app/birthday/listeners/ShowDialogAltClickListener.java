/*
 * Asks the reminder settings activity to show dialog id 999; Activity.showDialog creates it
 * through onCreateDialog on first use and reuses it afterwards.
 */
package app.birthday.listeners;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.RemainderSetting;

public final class ShowDialogAltClickListener implements View.OnClickListener {
    public final RemainderSetting settings;

    public ShowDialogAltClickListener(RemainderSetting settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        this.settings.showDialog(999);
    }

}
