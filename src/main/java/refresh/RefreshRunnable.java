/*
 * Runnable that redraws the photo editor's canvas: requestLayout asks for the editor view to be
 * measured again and invalidate schedules a new draw. The kind field is stored, but run does the
 * same thing for every kind.
 */
package refresh;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.PhotoEditorActivity;

/**
 * Kind 2: redraws the photo editor's canvas after a panel has closed.
 */
public final class RefreshRunnable implements Runnable {
    public final PhotoEditorActivity activity;
    public final int kind;

    public RefreshRunnable(PhotoEditorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.activity.photoEditorView.requestLayout();
        this.activity.photoEditorView.invalidate();
    }
}
