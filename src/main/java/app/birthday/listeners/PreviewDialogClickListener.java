/*
 * Shows the NewBirthday screen's prepared dialog, whose content view is reused on every show.
 */
package app.birthday.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.NewBirthday;

public final class PreviewDialogClickListener implements View.OnClickListener {
    public final NewBirthday activity;

    public PreviewDialogClickListener(NewBirthday activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NewBirthday activity = this.activity;
        // A view can have only one parent, and re-adding an attached view throws
        // IllegalStateException, so one still attached from an earlier show is detached first.
        if (activity.dialogView.getParent() != null) {
            ((ViewGroup) activity.dialogView.getParent()).removeView(activity.dialogView);
        }
        activity.dialogBuilder.show();
    }
}
