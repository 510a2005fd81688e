/*
 * Routes each change of a field's text to the screen that owns it. The owner is held as a plain
 * Object and cast back in onTextChanged to the class its kind stands for, so a watcher does work
 * only when it is built with a kind and an owner that match.
 */
package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.Addreminder;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.ListBirthdays;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.NewBirthday;

import app.editor.text.TextEditFragment;

/**
 * Follows what is typed in a field. Kinds 2 (Addreminder) and 3 (ListBirthdays) filter the
 * birthday list by name; 5 (TextEditFragment) shows the text in the style preview; 4
 * (NewBirthday's name) needs nothing while typing, the name is read when saving.
 */
public final class SearchTextWatcher implements TextWatcher {
    /**
     * Cast in onTextChanged to the class its kind names, so kind 2 needs an Addreminder, 3 a
     * ListBirthdays and 5 a TextEditFragment; any other pairing ends in a ClassCastException on
     * the first keystroke.
     */
    public final Object owner;
    public final int kind;

    /**
     * Each public constructor takes only one of the four owner classes and hands it on as an
     * Object; the kind is not checked against that class.
     */
    public SearchTextWatcher(Addreminder owner, int kind) {
        this((Object) owner, kind);
    }

    public SearchTextWatcher(ListBirthdays owner, int kind) {
        this((Object) owner, kind);
    }

    public SearchTextWatcher(NewBirthday owner, int kind) {
        this((Object) owner, kind);
    }

    public SearchTextWatcher(TextEditFragment owner, int kind) {
        this((Object) owner, kind);
    }

    private SearchTextWatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Only this callback acts, and it uses the whole current text s on every change, whether
     * typed, pasted or deleted; start, before and count are not read.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 2:
                ((Addreminder) owner).adapter.filterByName(s.toString());
                return;
            case 3:
                ((ListBirthdays) owner).adapter.filterByName(s.toString());
                return;
            // The text goes both to the preview and to the fragment's style, so the style carries
            // the typed text as well as showing it.
            case 5:
                ((TextEditFragment) owner).textViewPreviewEffect.setText(s.toString());
                ((TextEditFragment) owner).style.text = s.toString();
                return;
            // Kind 4 and any other kind end here and do nothing.
            default:
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
