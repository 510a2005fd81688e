/*
 * Leaves the edit page on click: mode 0 returns to LaunchPage and finishes the page, and any other
 * mode only finishes it. Errors in either path are printed and swallowed.
 */
package app.animation;

import android.content.Intent;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;

public final class GifsExitClickListener implements View.OnClickListener {
    public final int mode;
    public final Gifs_editpage editPage;

    public GifsExitClickListener(Gifs_editpage gifs_editpage, int n) {
        this.mode = n;
        this.editPage = gifs_editpage;
    }

    @Override
    public final void onClick(View view) {
        Gifs_editpage editPage = this.editPage;
        switch (mode) {
            case 0: {
                try {
                    // The Intent is built from the application context, while the page itself
                    // starts it.
                    Intent intent = new Intent(editPage.getApplicationContext(), LaunchPage.class);
                    // An existing
                    // LaunchPage is reused, and activities above it are cleared.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    editPage.startActivity(intent);
                    // finish is still called, so the page closes even if no LaunchPage sits below
                    // it for CLEAR_TOP to clear back to.
                    editPage.finish();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            default: {
                try {
                    editPage.finish();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
        }
    }
}
