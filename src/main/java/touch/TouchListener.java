package touch;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.FilterActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.OverlayActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.PhotoEditorActivity;

/**
 * The compare buttons of the photo editor's screens: while one is pressed the photo shows without
 * the change being made, and the change comes back on release. Kind 5 is FilterActivity (the
 * unfiltered photo), 6 OverlayActivity (the overlay hidden), 7 PhotoEditorActivity (the adjust
 * filters off). Other kinds leave the touch to the view.
 */
public final class TouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;
    public Drawable shownBefore;

    public TouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean pressed;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                break;
            default:
                return this.kind >= 5 && this.kind <= 7;
        }
        switch (this.kind) {
            case 5: {
                FilterActivity activity = (FilterActivity) this.target;
                if (pressed) {
                    this.shownBefore = activity.previewImage.getDrawable();
                    activity.previewImage.setImageBitmap(FilterActivity.sourceBitmap);
                } else if (this.shownBefore != null) {
                    activity.previewImage.setImageDrawable(this.shownBefore);
                }
                return true;
            }
            case 6:
                ((OverlayActivity) this.target).overlayView.setVisibility(pressed ? View.INVISIBLE : View.VISIBLE);
                return true;
            case 7: {
                PhotoEditorActivity activity = (PhotoEditorActivity) this.target;
                activity.photoEditorView.setFilterEffect(pressed ? "" : activity.adjustAdapter.buildFilterString());
                return true;
            }
            default:
                return false;
        }
    }
}
