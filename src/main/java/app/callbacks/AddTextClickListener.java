/*
 * Handles the confirm tap of the add-text dialog: when the input is not empty it builds a new
 * centred TextSticker from it, places it on the shared text sticker view and switches the editor
 * screen into text-editing mode. It reaches the activity through a chain of listeners: the
 * AnimationEndListener passed in holds an OpenPanelClickListener as its owner, and that listener
 * holds the VideoMakerActivitySingle whose fields are read and changed here. The dialog is
 * dismissed only on the non-empty path, so an empty entry leaves it open and shows a message.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.sticker.StickerItem;
import app.sticker.TextSticker;
import app.title.TitleUpdater;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;

public final class AddTextClickListener implements View.OnClickListener
{
    public final AnimationEndListener activityRef;
    public final Dialog dialog;

    public AddTextClickListener(AnimationEndListener holder, Dialog dialog) {
        this.activityRef = holder;
        this.dialog = dialog;
    }

    @Override
    @SuppressLint("SuspiciousIndentation")
    public void onClick(View v)
    {

        // The cast requires the holder to have been built by OpenPanelClickListener, which passes
        // itself as owner; any other owner throws ClassCastException here.
        OpenPanelClickListener doneClickListener = (OpenPanelClickListener) activityRef.owner;
        // Only the exact empty string is rejected; input made only of spaces passes and becomes a
        // sticker.
        if (doneClickListener.activity.textInput.getText().toString().equals(""))
        {
            doneClickListener.activity.showMessage(doneClickListener.activity.getResources().getString(R.string.pleaseentertxt));
        }
        else
        {
            // Blocks the calling thread for 500 ms before the keyboard is hidden; an interruption
            // is only logged and the flow carries on.
            try {
                Thread.sleep(500);
            }
            catch (InterruptedException e) {
                Log.e("ContentValues", "An error occurred", e);
            }

            InputMethodManager inputMethodManager = (InputMethodManager) doneClickListener.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService can return null, so the keyboard is hidden only when the manager
            // exists.
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(doneClickListener.activity.textInput.getWindowToken(), 0);
            }
            this.dialog.dismiss();
            StickerView.stickerMode = 2;
            String newText = doneClickListener.activity.textInput.getText().toString();
            // A new sticker is created on every confirm and replaces the reference previously held
            // in primaryTextView.
            doneClickListener.activity.primaryTextView = new TextSticker(doneClickListener.activity);
            doneClickListener.activity.primaryTextView.text = newText;
            doneClickListener.activity.primaryTextView.setTypeface(Typeface.createFromAsset(doneClickListener.activity.getApplicationContext().getAssets(), "fonts/f9.ttf"));
            doneClickListener.activity.primaryTextView.setTextColor(doneClickListener.activity.getResources().getColor(R.color.bluetxt));
            doneClickListener.activity.primaryTextView.alignment = Layout.Alignment.ALIGN_CENTER;
            // All style values are set before these two calls, so size and layout are computed
            // from the final text, font, colour and alignment.
            doneClickListener.activity.primaryTextView.resizeText();
            doneClickListener.activity.primaryTextView.rebuildLayout();

            // Selection is cleared before the add. Afterwards, whatever the view reports as
            // current is stored as textEditor only when it is a TextSticker, so a non-text current
            // sticker leaves textEditor unchanged.
            VideoMakerActivitySingle.textStickerView.clearSelection();
            doneClickListener.activity.textChangesLayout.setVisibility(View.VISIBLE);
            doneClickListener.activity.textViewsContainer.setVisibility(View.VISIBLE);
            VideoMakerActivitySingle.textStickerView.addSticker(doneClickListener.activity.primaryTextView, "textsticker");
            doneClickListener.activity.fontRecyclerLayout.setVisibility(View.VISIBLE);
            doneClickListener.activity.textColorLayout.setVisibility(View.VISIBLE);
            StickerItem sticker = VideoMakerActivitySingle.textStickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                doneClickListener.activity.textEditor = (TextSticker) sticker;
            }

            // INVISIBLE keeps the container's space in the layout, unlike the GONE used by
            // OpenPanelClickListener.
            if (doneClickListener.activity.featureContainer.getVisibility() == View.VISIBLE) {
                doneClickListener.activity.featureContainer.setVisibility(View.INVISIBLE);
            }

            doneClickListener.activity.mainButtonsScroll.setVisibility(View.GONE);
            doneClickListener.activity.findViewById(R.id.top_bar_next_button).setVisibility(View.GONE);
            TitleUpdater.setTitle(doneClickListener.activity, R.string.add_text, doneClickListener.activity.toolbarTitle);
            // Swaps the top-bar done buttons: the animation one is hidden, and the text one is
            // shown with the activity's fade-in animation.
            doneClickListener.activity.findViewById(R.id.video_play_animation_done).setVisibility(View.GONE);
            doneClickListener.activity.findViewById(R.id.video_play_text_done).setVisibility(View.VISIBLE);
            doneClickListener.activity.findViewById(R.id.video_play_text_done).startAnimation(doneClickListener.activity.fadeInAnimation);
        }
    }
}
