/*
 * Turns the text typed in the add-text dialog into a new text sticker on the editor. An empty
 * entry only shows a message. Otherwise the listener pauses, hides the keyboard and closes the
 * dialog. It then builds a centered TextSticker with a bundled font and color and adds it to the
 * primary sticker view. It swaps the main menu for the text-editing panels. It reads the input
 * field through the EditorAnimationListener that created it, which must have set
 * activity.textInput first.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.graphics.Typeface;
import android.text.Layout;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.sticker.StickerItem;
import app.sticker.TextSticker;
import app.util.StringUtils;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;

public final class AddTextClickListener implements View.OnClickListener {
    /**
     * Gives access to the editor activity, whose textInput field was assigned when the dialog was
     * built.
     */
    public final EditorAnimationListener listener;
    public final Dialog dialog;

    public AddTextClickListener(EditorAnimationListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The check is an exact match with "", so input made only of spaces counts as non-empty
        // and becomes a sticker.
        boolean empty = this.listener.activity.textInput.getText().toString().equals("");
        Statusmaker_editpage activity = this.listener.activity;
        if (empty) {
            activity.showMessage(activity.getResources().getString(R.string.pleaseentertxt));
        } else {
            try {
                // Blocks the calling thread for 500 ms before the keyboard is hidden; if
                // interrupted, the stack trace is printed and the remaining steps still run.
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // "input_method" is the value of Context.INPUT_METHOD_SERVICE; the null check skips
            // hiding when no manager is returned.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
            if (imm != null) {
                imm.hideSoftInputFromWindow(activity.textInput.getWindowToken(), 0);
            }

            this.dialog.dismiss();
            // Sets the static mode shared by every StickerView before the new sticker is added.
            StickerView.stickerMode = 2;
            // The text is read again after dismissal; the field keeps its contents once the dialog
            // is closed.
            String text = activity.textInput.getText().toString();
            activity.textSticker = new TextSticker(activity);
            TextSticker sticker = activity.textSticker;
            sticker.text = text;
            Typeface typeface = Typeface.createFromAsset(activity.getApplicationContext().getAssets(), "fonts/f9.ttf");
            sticker.setTypeface(typeface);
            activity.textSticker.setTextColor(activity.getResources().getColor(R.color.bluetxt));
            TextSticker alignedSticker = activity.textSticker;
            // The alignment is written straight to the field, and rebuildLayout runs after it so
            // the text is laid out centered before resizeText sizes the sticker.
            alignedSticker.alignment = Layout.Alignment.ALIGN_CENTER;
            alignedSticker.rebuildLayout();

            activity.textSticker.resizeText();

            // Selection is cleared before adding, so the current-sticker check below sees what
            // addSticker leaves selected rather than an older sticker.
            Statusmaker_editpage.stickerViewPrimary.clearSelection();
            activity.textEditLayout.setVisibility(View.VISIBLE);
            activity.textControlsBar.setVisibility(View.VISIBLE);
            Statusmaker_editpage.stickerViewPrimary.addSticker(activity.textSticker, "textsticker");
            activity.textOptionsLayout.setVisibility(View.VISIBLE);
            activity.textControlsBar.setVisibility(View.VISIBLE);
            activity.textToolsLayout.setVisibility(View.VISIBLE);
            StickerItem currentSticker = Statusmaker_editpage.stickerViewPrimary.getCurrentSticker();
            // The instanceof test also rejects null; in that case selectedTextSticker keeps
            // whatever value it had before.
            if (currentSticker instanceof TextSticker) {
                activity.selectedTextSticker = (TextSticker) currentSticker;
            }

            // The adjust panel and its shadow are hidden together so neither covers the text
            // tools.
            if (activity.adjustPanel.getVisibility() == View.VISIBLE) {
                activity.adjustPanel.setVisibility(View.GONE);
                activity.adjustPanelShadow.setVisibility(View.GONE);
            }

            activity.mainMenuLayout.setVisibility(View.GONE);
            activity.mainMenuBar.setVisibility(View.GONE);
            // The title switches to the add-text resource string while the main menu is hidden.
            StringUtils.setText(activity, R.string.add_text, activity.titleText);
        }

    }
}
