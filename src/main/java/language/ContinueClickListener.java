package language;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.launguages.LanguageSelectorActivity;

import app.editor.bridge.TaggedDelegate;

/** The continue button: TaggedDelegate saves the selection and opens the launch page. */
public final class ContinueClickListener extends LanguageConfirm implements View.OnClickListener {

    public ContinueClickListener(LanguageSelectorActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View view) {
        new TaggedDelegate(this, 0).onConfirm();
    }
}
