// Left out of the build: the AdMob debug-menu DialogCloseHandler cancel role (default kind) that R8 merged into DialogCancelListener.
// Moved unchanged from src/main/java/app/music/DialogCancelListener.java; only library code created or called it.
package app.music;

import android.content.DialogInterface;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;

import ads.DialogCloseHandler;

/**
 * Cancel handler. Action 0 clears keepLoading on SongEditActivity, and any other action treats
 * target as a DialogCloseHandler.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {


    public final int action;
    public final Object activity;

    public DialogCancelListener(Object target, int action) {
        this.action = action;
        this.activity = target;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.action) {
            default:
                ((DialogCloseHandler) this.activity).handleClose();
                return;
        }
    }
}
