/*
 * Base that holds the language screen for the continue-button listener; the activity is fixed when
 * it is built and is exposed as a final field.
 */
package language;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.launguages.LanguageSelectorActivity;

/** The language screen whose selection TaggedDelegate.onConfirm saves. */
public class LanguageConfirm {
    public final LanguageSelectorActivity activity;

    public LanguageConfirm(LanguageSelectorActivity activity) {
        this.activity = activity;
    }
}
