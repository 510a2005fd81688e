/*
 * Click listener for one language card that carries the screen and card it got from
 * LanguageCardHolder and, on each click, hands itself to ActionDispatcher with kind 0.
 */
package language;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.launguages.LanguageCardView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.launguages.LanguageSelectorActivity;

import app.dispatch3.ActionDispatcher;

/** A language card's click: ActionDispatcher makes this card the selection. */
public final class LanguageClickListener extends LanguageCardHolder implements View.OnClickListener {

    public LanguageClickListener(LanguageSelectorActivity activity, LanguageCardView cardView) {
        super(activity, cardView);
    }

    @Override
    public void onClick(View view) {
        // A new dispatcher is made on every click, with this listener as its source.
        new ActionDispatcher(this, 0).onLanguageSelected();
    }
}
