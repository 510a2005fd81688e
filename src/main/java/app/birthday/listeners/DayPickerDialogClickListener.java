/*
 * Shows the activity's dialog builder as a single-choice list of dayNames with the "prefday" index
 * (0 if unset) preselected. It matches DayPickerClickListener except that the choice and cancel
 * listeners get code 5.
 */
package app.birthday.listeners;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.RemainderSetting;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import app.music.DialogChoiceListener;

public final class DayPickerDialogClickListener implements View.OnClickListener {
    public final RemainderSetting settings;

    public DayPickerDialogClickListener(RemainderSetting settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        RemainderSetting settings = this.settings;
        settings.dialogBuilder.setTitle(settings.getResources().getString(R.string.notbef));
        // The saved "prefday" int is used as the checked index unchanged, so it must stay within
        // the length of dayNames.
        settings.dialogBuilder.setSingleChoiceItems(settings.dayNames, settings.prefs.getInt("prefday", 0), new DialogChoiceListener(this, 5));
        settings.dialogBuilder.setNegativeButton(settings.getResources().getString(R.string.cancel), new DialogOptionClick(5));
        settings.dialogBuilder.show();

    }
}
