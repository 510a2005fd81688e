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
            case 0:
                ((SongEditActivity) this.activity).keepLoading = false;
                return;
            default:
                ((DialogCloseHandler) this.activity).handleClose();
                return;
        }
    }
}
