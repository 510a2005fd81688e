/*
 * A single touch listener class whose behaviour is set by the mode given at construction. Its
 * modes give press feedback that fades the view, swallow or pass on every event, or clear the
 * sticker selections held in static fields of MainActivity, Photoframes_Editpage or
 * Statusmaker_editpage. Returning true consumes the event, so the view's own touch handling and
 * click listeners don't run. Returning false lets them run.
 */
package app.gallery2;

import android.view.MotionEvent;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;

public final class TouchDispatchListener implements View.OnTouchListener {
    public final int mode;

    /**
     * Any mode outside 0 to 6 falls to the default Statusmaker_editpage branch.
     */
    public TouchDispatchListener(int mode) {
        this.mode = mode;
    }

    // Modes 0 and 2 dim the view while it is pressed; 3, 4 and the default clear the sticker selections of their screen.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                // The alpha is restored
                // on cancel too, so a press taken over by a scroll doesn't stay dimmed. Returning
                // false lets clicks still fire.
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    view.setAlpha(0.5f);
                    return false;
                }
                if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                    return false;
                }
                view.setAlpha(1.0f);
                return false;
            // Mode 1 consumes every event, so the view's own touch handling and clicks never run.
            case 1:
                return true;
            // The same press fade as mode 0, written with the raw action values 0 for down, 1 for
            // up and 3 for cancel. getAction() is compared whole, so secondary-pointer actions
            // never match and leave the alpha as it is.
            case 2:
                int touchAction = motionEvent.getAction();
                if (touchAction == 0) {
                    view.setAlpha(0.5f);
                    return false;
                }
                if (touchAction != 1 && touchAction != 3) {
                    return false;
                }
                view.setAlpha(1.0f);
                return false;
            // Each sticker view is cleared and its currentSticker nulled only if the view exists,
            // and the erase view only while activeStickerIndex is 0; the event is then consumed.
            case 3:
                if (MainActivity.bgStickerView != null) {
                    MainActivity.bgStickerView.clearSelection();
                    MainActivity.bgStickerView.currentSticker = null;
                }
                if (MainActivity.activeStickerIndex == 0 && MainActivity.eraseStickerView != null) {
                    MainActivity.eraseStickerView.clearSelection();
                    MainActivity.eraseStickerView.currentSticker = null;
                }
                if (MainActivity.photoStickerView != null) {
                    MainActivity.photoStickerView.clearSelection();
                    MainActivity.photoStickerView.currentSticker = null;
                }
                return true;
            // The frame editor has no index check, so both views are cleared whenever they exist.
            case 4:
                if (Photoframes_Editpage.frameStickerView != null) {
                    Photoframes_Editpage.frameStickerView.clearSelection();
                    Photoframes_Editpage.frameStickerView.currentSticker = null;
                }
                if (Photoframes_Editpage.photoStickerView != null) {
                    Photoframes_Editpage.photoStickerView.clearSelection();
                    Photoframes_Editpage.photoStickerView.currentSticker = null;
                }
                return true;
            // Mode 5 consumes events and mode 6 passes them on; neither touches the view.
            case 5:
                return true;
            case 6:
                return false;
            // Mirrors mode 3 on the Statusmaker_editpage statics, including the activeStickerIndex
            // check before the erase view is cleared.
            default:
                if (Statusmaker_editpage.bgStickerView != null) {
                    Statusmaker_editpage.bgStickerView.clearSelection();
                    Statusmaker_editpage.bgStickerView.currentSticker = null;
                }
                if (Statusmaker_editpage.activeStickerIndex == 0 && Statusmaker_editpage.eraseStickerView != null) {
                    Statusmaker_editpage.eraseStickerView.clearSelection();
                    Statusmaker_editpage.eraseStickerView.currentSticker = null;
                }
                if (Statusmaker_editpage.photoStickerView != null) {
                    Statusmaker_editpage.photoStickerView.clearSelection();
                    Statusmaker_editpage.photoStickerView.currentSticker = null;
                }
                return true;
        }
    }
}
