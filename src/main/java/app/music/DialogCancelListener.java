/*
 * Dialog cancel callback that picks its behaviour from an action code set at construction; the
 * target is stored as Object and cast only inside the matching case, so for action 0 it must be a
 * SongEditActivity or cancelling throws ClassCastException.
 */
package app.music;

import android.content.DialogInterface;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;


/**
 * Cancel handler. Action 0 clears keepLoading on SongEditActivity; other actions do nothing.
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
                return;
        }
    }
}
