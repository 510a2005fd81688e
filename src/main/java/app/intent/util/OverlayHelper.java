/*
 * Serves as both a Task completion listener and a sticker touch listener. A successful task with a
 * non-null result is stored as a string in the application config's jsonLink and printed. Touch-up
 * removes the handling sticker. resetEditorState sets static index fields on MainActivity and
 * Statusmaker_editpage, then tells the sticker view's listener about its current sticker. The
 * down, cancel, move and release callbacks do nothing.
 */
package app.intent.util;

import android.view.MotionEvent;

import app.targets.TouchTarget;
import app.touch.ItemTouchListener;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.sticker.StickerListener;


/**
 * kind is kept as given; no method here reads it.
 */
public final class OverlayHelper
        implements OnCompleteListener,
        ItemTouchListener {
    public final int kind;

    public OverlayHelper(int kind) {
        this.kind = kind;
    }


    @Override
    public void onComplete(Task task) {
        // A failed task or a null result leaves jsonLink unchanged; the result goes through
        // toString(), so any result type is stored in its string form.
        if (task.isSuccessful() && task.getResult() != null) {
            MyApplication application = MyApplication.getInstance();
            application.getConfig().jsonLink = task.getResult().toString();

            System.out.println("json file link"+application.getConfig().jsonLink);
        }
    }


    /**
     * Both screens get pendingIndex 2 and activeStickerIndex 0 before the listener is notified;
     * the listener call has its own try, so an exception there is logged after the index updates
     * have already taken effect.
     */
    public void resetEditorState(StickerView stickerView, MotionEvent motionEvent) {
        try {
            MainActivity.pendingIndex = 2;
            MainActivity.activeStickerIndex = 0;
            Statusmaker_editpage.activeStickerIndex = 0;
            Statusmaker_editpage.pendingIndex = 2;
            stickerView.getClass();
            try {
                StickerListener listener = stickerView.listener;
                // A view with no listener skips the notification, and currentSticker is passed as
                // it stands.
                if (listener != null) {
                    listener.onStickerSelected(stickerView.currentSticker);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onTouchUp(TouchTarget sticker, MotionEvent motionEvent) {
        // Exceptions from removeHandlingSticker() are logged and swallowed, never rethrown.
        try {
            sticker.removeHandlingSticker();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Cancel and down events are deliberately ignored here.
     */
    @Override
    public void onTouchCancel(TouchTarget sticker, MotionEvent motionEvent) {}

    @Override
    public void onTouchDown(TouchTarget sticker, MotionEvent motionEvent) {}


    public void onTouchMove(StickerView stickerView, MotionEvent motionEvent) {}

    public void onTouchRelease(StickerView stickerView, MotionEvent motionEvent) {}

}
