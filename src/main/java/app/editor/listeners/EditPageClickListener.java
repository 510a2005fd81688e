/*
 * Routes clicks on the edit page to one of three actions chosen by mode. Mode 0 runs the alternate
 * or the default action, depending on the page's useAlternateAction flag. Mode 1 returns to
 * LaunchPage and finishes the page, and any other value just finishes the page. Each branch
 * catches and prints its own exceptions, so a failing action never escapes the click handler.
 */
package app.editor.listeners;

import android.content.Intent;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;

public final class EditPageClickListener implements View.OnClickListener {
    public final int mode;

    public final Statusmaker_editpage editPage;

    public EditPageClickListener(Statusmaker_editpage statusmaker_editpage, int i) {
        this.mode = i;
        this.editPage = statusmaker_editpage;
    }

    @Override
    public final void onClick(View view) {
        final Statusmaker_editpage statusmaker_editpage = this.editPage;
        switch (this.mode) {
            case 0:
                try {
                    // The flag is read at click time, so a change made after the listener was
                    // built still takes effect.
                    if (statusmaker_editpage.useAlternateAction) {
                        statusmaker_editpage.performAlternateAction();
                    } else {
                        statusmaker_editpage.performDefaultAction();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                try {
                    Intent intent = new Intent(statusmaker_editpage.getApplicationContext(), LaunchPage.class);
                    // CLEAR_TOP together with SINGLE_TOP brings an existing LaunchPage to the
                    // front, removing the activities above it, instead of stacking a new copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    statusmaker_editpage.startActivity(intent);
                    // Finishing after the start also removes the edit page itself from the back
                    // stack.
                    statusmaker_editpage.finish();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            default:
                try {
                    statusmaker_editpage.finish();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                return;
        }
    }
}
