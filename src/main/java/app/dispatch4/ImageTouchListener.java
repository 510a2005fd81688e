/*
 * Feeds a touch on the editor's picture into AutoMainActivity's state. In stroke modes, down
 * starts a path in bitmap coordinates, move extends and draws it, and up either keeps it or drops
 * it. The mapping divides by imageView's current zoom and subtracts its translation, so the stroke
 * follows the picture at any zoom. Any kind other than 1 leaves the touch unhandled.
 */
package app.dispatch4;

import android.view.MotionEvent;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.neweraser.AutoMainActivity;

/**
 * Touches on an editor's picture; kind selects the editor. Kind 1 is AutoMainActivity: in erase (1)
 * and restore (2) mode a finger draws a stroke offsetValue pixels above itself, saved to the
 * history when it touched the picture; in colour modes (3 and 4) a tap clears the colour under
 * it; in zoom mode the picture itself handles the touch.
 */
public final class ImageTouchListener implements View.OnTouchListener {

    public final Object target;
    public final int kind;

    public ImageTouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 1: {
                AutoMainActivity activity = (AutoMainActivity) this.target;
                if (activity.isZoomMode) {
                    return false;
                }
                float x = event.getX();
                float y = event.getY();
                if (activity.editMode == 3 || activity.editMode == 4) {
                    // Only the down event acts in colour modes; returning true still consumes the
                    // later moves and ups, so they do nothing.
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        if (activity.editMode == 4) {
                            activity.onTouchDown(event.getRawX(), event.getRawY());
                        } else {
                            activity._Handler2(event.getRawX(), event.getRawY());
                        }
                    }
                    return true;
                }
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        float zoom = activity.imageView.getCurrentZoom();
                        android.graphics.PointF trans = activity.imageView.getTransForm();
                        // The per-stroke flags start cleared for each new stroke.
                        activity.startedInside = false;
                        activity.pointCount = 0;
                        activity.limitReached = false;
                        // Keeps the on-screen brush width fixed: a brushSize of 60 at zoom 2 gives
                        // 30 bitmap pixels.
                        activity.brushWidth = (int) (activity.brushSize / zoom);
                        // Screen to bitmap mapping: x = 300, trans.x = 100 and zoom 2 give 100.
                        // offsetValue is taken off y first, so the stroke lands above the finger.
                        activity.currentPath.moveTo((x - trans.x) / zoom, (y - activity.offsetValue - trans.y) / zoom);
                        activity.updateBrushCursor(x, y);
                        break;
                    }
                    case MotionEvent.ACTION_MOVE:
                        activity.onTouchMove(activity.editBitmap, x, y);
                        activity.drawStroke();
                        activity.updateBrushCursor(x, y);
                        break;
                    case MotionEvent.ACTION_UP:
                        if (activity.startedInside) {
                            // The redo history is cleared before the new stroke is saved.
                            if (activity.redoPaths.size() > 0) {
                                activity.clearRedoHistory();
                            }
                            activity.saveStroke();
                        } else {
                            // A stroke that never touched the picture is thrown away and is not
                            // added to the history.
                            activity.currentPath.reset();
                        }
                        activity.updateBrushCursor(x, y);
                        break;
                }
                return true;
            }
            default:
                // Returning false lets the view handle the touch itself.
                return false;
        }
    }
}
