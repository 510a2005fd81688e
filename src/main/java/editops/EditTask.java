package editops;

import android.graphics.Typeface;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.PhotoEditorActivity;

import app.sticker.TextSticker;
import textstyle.TextStyle;

/**
 * A text edit of the photo editor: the text sticker made from the style chosen in
 * TextEditFragment (its text, font and colour, fitted to the text). The sticker keeps the style,
 * so the edit icon can open it again. PhotoEditorView.applyEdit adds it.
 */
public final class EditTask {
    public final TextSticker sticker;

    public EditTask(PhotoEditorActivity activity, TextStyle style) {
        TextSticker sticker = new TextSticker(activity);
        sticker.style = style;
        sticker.text = style.text;
        if (style.fontName != null) {
            sticker.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/" + style.fontName));
        }
        sticker.setTextColor(style.textColor);
        sticker.resizeText();
        this.sticker = sticker;
    }
}
