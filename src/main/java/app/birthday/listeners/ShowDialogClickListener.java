/*
 * Shows dialog id 999 on the reminder settings activity; Activity.showDialog builds it once
 * through onCreateDialog and then reuses it.
 */
package app.birthday.listeners;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.RemainderSetting;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final RemainderSetting settings;

    public ShowDialogClickListener(RemainderSetting settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        this.settings.showDialog(999);
    }

}
