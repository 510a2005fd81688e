/*
 * Click listener shared by photo editor buttons, with mode choosing the action. Mode 0 goes back.
 * Mode 1 hides the add-sticker icon and slides the sticker panel up. Any other value clears the
 * handled sticker and opens the text editor.
 */
package app.editor.text;

import android.view.View;
import android.widget.RelativeLayout;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.PhotoEditorActivity;

public final class EditorClickListener implements View.OnClickListener {

    public final PhotoEditorActivity activity;

    public final int mode;

    public EditorClickListener(PhotoEditorActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        PhotoEditorActivity activity = this.activity;
        switch (mode) {
            case 0: {
                RelativeLayout progress = PhotoEditorActivity.progressLayout;
                activity.onBackPressed();
                break;
            }

            case 1: {
                activity.addstickerIv.setVisibility(View.GONE);
                activity.slideUp(activity.sticketLinearWrapper);
                break;
            }
            default: {
                // The sticker is cleared before showTextEditor runs, so no sticker stays selected
                // while the text editor is shown.
                activity.photoEditorView.setHandlingSticker(null);
                activity.showTextEditor();
                break;
            }
        }
    }

}
