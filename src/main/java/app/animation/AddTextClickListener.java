/*
 * Handles the confirm button of the add-text dialog that EditorAnimationListener builds. Empty
 * input only shows a toast. Otherwise the dialog closes and the entered text becomes a new
 * centered TextSticker, which replaces whatever the shared text sticker view held. The edit page's
 * static views then switch to the text-editing layout: text controls, overlay, text options and
 * text tools are shown, the header is hidden, and the title is set to the add_text string. The
 * page is reached only through the EditorAnimationListener passed in, so that listener must hold
 * the page whose textInput the dialog filled.
 */
package app.animation;

import android.app.Dialog;
import android.graphics.Typeface;
import android.text.Layout;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;

import app.util.StringUtils;
import app.sticker.StickerItem;
import app.sticker.TextSticker;

public final class AddTextClickListener implements View.OnClickListener {
    public final EditorAnimationListener listener;
    public final Dialog dialog;

    public AddTextClickListener(EditorAnimationListener editorAnimationListener, Dialog dialog) {
        this.listener = editorAnimationListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Gifs_editpage editPage = listener.editPage;
        // Only an exactly empty string is rejected; whitespace-only text passes and becomes a
        // sticker.
        if (editPage.textInput.getText().toString().equals("")) {
            editPage.showToast(editPage.getResources().getString(R.string.pleaseentertxt));
        } else {
            try {
                // Blocks the click's thread, the UI thread, for half a second before the keyboard
                // is hidden and the dialog closed; an interrupt only prints its trace and the
                // method carries on.
                Thread.sleep(500L);
            }
            catch (InterruptedException interruptedException) {
                interruptedException.printStackTrace();
            }
            InputMethodManager inputMethodManager = (InputMethodManager) editPage.getSystemService("input_method");
            if (inputMethodManager != null) {
                // The window token is read from the input while the dialog that owns that window
                // still exists, since it is dismissed only on the next line.
                inputMethodManager.hideSoftInputFromWindow(editPage.textInput.getWindowToken(), 0);
            }
            this.dialog.dismiss();
            // StickerView.stickerMode is static and so shared by every sticker view; it is set to
            // 2 before the new sticker is added.
            StickerView.stickerMode = 2;
            // The text is read again after the dismiss; the EditText still holds it because only
            // the dialog window closed.
            String text = editPage.textInput.getText().toString();
            editPage.textSticker = new TextSticker(editPage);
            TextSticker textSticker = editPage.textSticker;
            textSticker.text = text;
            textSticker.setTypeface(Typeface.createFromAsset(editPage.getApplicationContext().getAssets(), "fonts/f9.ttf"));
            editPage.textSticker.setTextColor(editPage.getResources().getColor(R.color.bluetxt));
            TextSticker centeredSticker = editPage.textSticker;
            centeredSticker.alignment = Layout.Alignment.ALIGN_CENTER;
            // Alignment is set before resizeText and rebuildLayout, so the rebuilt layout is laid
            // out centered.
            centeredSticker.resizeText();
            editPage.textSticker.rebuildLayout();
            // Clearing first leaves this one text sticker as the view's only content; earlier text
            // stickers are dropped.
            Gifs_editpage.textStickerView.clearStickers();
            Gifs_editpage.textControls.setVisibility(View.VISIBLE);
            Gifs_editpage.stickerOverlay.setVisibility(View.VISIBLE);
            Gifs_editpage.textStickerView.addSticker(editPage.textSticker, "textsticker");
            Gifs_editpage.textOptionsView.setVisibility(View.VISIBLE);
            Gifs_editpage.stickerOverlay.setVisibility(View.VISIBLE);
            Gifs_editpage.textToolsView.setVisibility(View.VISIBLE);
            // The sticker just added is expected to be current; the instanceof check leaves
            // selectedTextSticker unchanged if the current sticker is null or not a TextSticker.
            StickerItem currentSticker = Gifs_editpage.textStickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                editPage.selectedTextSticker = (TextSticker) currentSticker;
            }
            // The options panel is collapsed only if it is showing.
            if (Gifs_editpage.optionsPanel.getVisibility() == View.VISIBLE) {
                Gifs_editpage.optionsPanel.setVisibility(View.GONE);
                editPage.optionsBackground.setVisibility(View.GONE);
            }
            Gifs_editpage.headerView.setVisibility(View.GONE);
            Gifs_editpage.headerLayout.setVisibility(View.GONE);
            StringUtils.setText(editPage, R.string.add_text, Gifs_editpage.titleText);
        }
    }
}
