/*
 * Pairs the language screen with one of its cards so that a subclass listener can hand both to
 * ActionDispatcher; both fields are final and set once in the constructor.
 */
package language;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.launguages.LanguageCardView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.launguages.LanguageSelectorActivity;

/** The language screen and one of its cards, read by ActionDispatcher.onLanguageSelected. */
public class LanguageCardHolder {
    public final LanguageSelectorActivity activity;
    public final LanguageCardView cardView;

    public LanguageCardHolder(LanguageSelectorActivity activity, LanguageCardView cardView) {
        this.activity = activity;
        this.cardView = cardView;
    }
}
