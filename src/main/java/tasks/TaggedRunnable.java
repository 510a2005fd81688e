package tasks;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.Editor.PhotoEditorView;

import editops.EditTask;

/**
 * Work posted to a view until it has been laid out. Kind 19, the only one the app posts: the
 * photo editor view applies a text edit.
 */
public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final PhotoEditorView view;
    public final EditTask task;

    // The flag is not read by kind 19.
    public TaggedRunnable(int kind, PhotoEditorView view, EditTask task, boolean flag) {
        this.kind = kind;
        this.view = view;
        this.task = task;
    }

    @Override
    public void run() {
        this.view.applyEdit(this.task);
    }
}
