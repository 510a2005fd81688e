/*
 * Handles clicks on the photo-frame edit screen, choosing what to do by the action code fixed at
 * construction. Action 0 opens the launch page with clear-top and single-top flags and then
 * finishes the editor. Any other code only finishes the editor. Exceptions in either path are
 * logged, not rethrown.
 */
package app.photoframe;

import android.content.Intent;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;

public final class BackNavigationListener implements View.OnClickListener {
    public final int action;
    public final Photoframes_Editpage activity;

    public BackNavigationListener(Photoframes_Editpage photoframes_Editpage, int i) {
        this.action = i;
        this.activity = photoframes_Editpage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Photoframes_Editpage activity = this.activity;
        switch (this.action) {
            case 0:
                // Return to the launch page, clearing the activities above it
                try {
                    Intent intent = new Intent(activity.getApplicationContext(), LaunchPage.class);
                    // A launch
                    // page already on the stack is brought forward instead of stacked again.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                    // The editor is finished explicitly, so it leaves the stack even when there
                    // was no launch page instance below it for clear-top to clear down to.
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // Every action code other than 0 lands here.
            default:
                try {
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
