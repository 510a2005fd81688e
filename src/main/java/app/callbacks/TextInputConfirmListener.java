/*
 * Confirm-button handler of the add-text dialog in VideoMakerActivity, reached through an
 * AnimationEndListener whose owner is a PlaybackStopClickListener. Empty input only shows a toast.
 * Otherwise it hides the keyboard, closes the dialog, and builds a centred TextSticker with the f9
 * font and the bluetxt colour. It adds the sticker to the shared text sticker view and switches
 * the screen into text editing by showing the font and colour panels and swapping the done buttons
 * and the title.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Typeface;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;

import app.sticker.StickerItem;
import app.sticker.TextSticker;
import app.title.TitleUpdater;

public final class TextInputConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final AnimationEndListener parent;

    public TextInputConfirmListener(AnimationEndListener animationEndListener, Dialog dialog2) {
        this.parent = animationEndListener;
        this.dialog = dialog2;
    }

    @Override
    @SuppressLint({"SuspiciousIndentation"})
    public void onClick(View view) {
        AnimationEndListener endListener = this.parent;
        // The check is an exact match against the empty string, so text made only of spaces is
        // accepted.
        if (((PlaybackStopClickListener) endListener.owner).activity.textInput.getText().toString().equals("")) {
            VideoMakerActivity videoMakerActivity = ((PlaybackStopClickListener) endListener.owner).activity;
            videoMakerActivity.showToast(videoMakerActivity.getResources().getString(R.string.pleaseentertxt));
            return;
        }
        try {
            // Sleeps half a second on the calling thread before acting; an interrupt is logged and
            // the flow continues.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            Log.e("ContentValues", "An error occurred", e);
        }
        PlaybackStopClickListener owner = (PlaybackStopClickListener) endListener.owner;
        VideoMakerActivity videoMakerActivity2 = owner.activity;
        // The keyboard is hidden using the text input's window token; a null manager skips this
        // step.
        InputMethodManager inputMethodManager = (InputMethodManager) videoMakerActivity2.getSystemService("input_method");
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(videoMakerActivity2.textInput.getWindowToken(), 0);
        }
        this.dialog.dismiss();
        // stickerMode is a static field on StickerView, so the value 2 is shared by every
        // StickerView.
        StickerView.stickerMode = 2;
        String text = ((PlaybackStopClickListener) endListener.owner).activity.textInput.getText().toString();
        VideoMakerActivity videoMakerActivity3 = ((PlaybackStopClickListener) endListener.owner).activity;
        videoMakerActivity3.textOverlay = new TextSticker(videoMakerActivity3);
        VideoMakerActivity videoMakerActivity4 = ((PlaybackStopClickListener) endListener.owner).activity;
        TextSticker textSticker = videoMakerActivity4.textOverlay;
        textSticker.text = text;
        textSticker.setTypeface(Typeface.createFromAsset(videoMakerActivity4.getApplicationContext().getAssets(), "fonts/f9.ttf"));
        VideoMakerActivity videoMakerActivity5 = ((PlaybackStopClickListener) endListener.owner).activity;
        videoMakerActivity5.textOverlay.setTextColor(videoMakerActivity5.getResources().getColor(R.color.bluetxt));
        TextSticker textSticker2 = ((PlaybackStopClickListener) endListener.owner).activity.textOverlay;
        textSticker2.alignment = Layout.Alignment.ALIGN_CENTER;
        textSticker2.rebuildLayout();
        ((PlaybackStopClickListener) endListener.owner).activity.textOverlay.resizeText();
        // Selection is cleared before the sticker is added, and the current sticker is read back
        // afterwards. It becomes textEditorView only if it is a TextSticker.
        VideoMakerActivity.textStickerView.clearSelection();
        owner.activity.textViewsContainer.setVisibility(View.VISIBLE);
        owner.activity.textChangesPanel.setVisibility(View.VISIBLE);
        VideoMakerActivity.textStickerView.addSticker(owner.activity.textOverlay, "textsticker");
        owner.activity.fontRecyclerLayout.setVisibility(View.VISIBLE);
        owner.activity.textColorLayout.setVisibility(View.VISIBLE);
        StickerItem stickerItem = VideoMakerActivity.textStickerView.getCurrentSticker();
        if (stickerItem instanceof TextSticker) {
            owner.activity.textEditorView = (TextSticker) stickerItem;
        }
        // The feature container is hidden only if it is visible. The main buttons and the next
        // button are removed from layout while text is being edited.
        if (owner.activity.featureContainer.getVisibility() == View.VISIBLE) {
            owner.activity.featureContainer.setVisibility(View.INVISIBLE);
        }
        owner.activity.mainButtonsScroll.setVisibility(View.GONE);
        owner.activity.findViewById(R.id.top_bar_next_button).setVisibility(View.GONE);
        VideoMakerActivity videoMakerActivity6 = owner.activity;
        TitleUpdater.setTitle(videoMakerActivity6, R.string.add_text, videoMakerActivity6.titleView);
        // The animation done button is replaced by the text done button, which fades in with the
        // activity's fadeInAnim.
        owner.activity.findViewById(R.id.video_play_animation_done).setVisibility(View.GONE);
        owner.activity.findViewById(R.id.video_play_text_done).setVisibility(View.VISIBLE);
        owner.activity.findViewById(R.id.video_play_text_done).startAnimation(owner.activity.fadeInAnim);
    }
}
