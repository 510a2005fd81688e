/*
 * Keeps one fixed reference to a PhotoEditorActivity and has no behavior of its own.
 */
package app.editor.text;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.PhotoEditorActivity;

public final class EditorHolder {

    public final PhotoEditorActivity activity;

    public EditorHolder(PhotoEditorActivity activity) {
        this.activity = activity;
    }

}
