/*
 * Touch listener on the controller's layout that uses a press to hide controls that are showing.
 */
package mediacontrol;

import android.view.MotionEvent;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.universalvideoview.UniversalMediaController;

/** Touches on the controller's own layout: a press while the controls show hides them. */
public final class TouchListener implements View.OnTouchListener {
    public final UniversalMediaController controller;
    public final int kind;

    public TouchListener(UniversalMediaController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        UniversalMediaController c = this.controller;
        if (event.getAction() == MotionEvent.ACTION_DOWN && c.controlsShown) {
            c.hideControls();
            // The listener flags the press on the controller and consumes it, so it goes no
            // further.
            c.touchHandled = true;
            return true;
        }
        // Any other event, and any press while the controls are hidden, is left for other
        // handlers.
        return false;
    }
}
