/*
 * Runs an edit-page action when an animation ends; the mode given at construction picks which.
 * Mode 0 toggles text mode: it either opens the add-text dialog, whose confirm button is an
 * AddTextClickListener, or restores the header and hides the text views. Mode 1 clears every
 * sticker selection and starts GifSetupTask. Mode 2 may start MediaLoadTask and opens
 * Sticker_Selection only if a downloaded file exists. Any other mode toggles the adjust panel with
 * the effects tab shown. Every mode acts on the page's static views and fields.
 */
package app.animation;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.callbacks.DialogBackKeyListener;
import app.callbacks.MediaLoadTask;
import app.photoframe.ResultCallback;
import app.util.StringUtils;
import app.ui.NetworkUtils;
import app.ui2.ResourceHolder;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sticker_Selection;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;

import java.io.File;

public final class EditorAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final Gifs_editpage editPage;

    public EditorAnimationListener(Gifs_editpage gifs_editpage, int n) {
        this.mode = n;
        this.editPage = gifs_editpage;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0: {
                Gifs_editpage editPage = this.editPage;
                // INVISIBLE text controls mean text mode is off, so the add-text dialog opens.
                // Otherwise text mode is closed.
                if (Gifs_editpage.textControls.getVisibility() == View.INVISIBLE) {
                    // A new dialog is built on each open; its binding goes into
                    // editPage.textDialogBinding and replaces any earlier one.
                    Dialog dialog = new Dialog(editPage);
                    // A window feature must be requested before
                    // setContentView.
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    editPage.textDialogBinding = ResourceHolder.inflate(editPage.getLayoutInflater());
                    dialog.setContentView((RelativeLayout) editPage.textDialogBinding.first);
                    // Back presses and outside touches do not cancel it; it closes through its two
                    // buttons.
                    dialog.setCancelable(false);
                    // Only the dialog layout's own background shows.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    ResourceHolder binding = editPage.textDialogBinding;
                    // textInput and addTextButton are stored on the page because
                    // AddTextClickListener reads textInput back through editPage.
                    editPage.textInput = (EditText) binding.fourth;
                    editPage.addTextButton = (Button) binding.third;
                    editPage.textInput.setFocusable(true);
                    editPage.textInput.requestFocus();
                    ((Button) editPage.textDialogBinding.second).setOnClickListener(new DismissDialogClickListener(dialog));
                    // Passing this listener is how AddTextClickListener reaches the page.
                    editPage.addTextButton.setOnClickListener(new AddTextClickListener(this, dialog));
                    dialog.show();
                    // DialogBackKeyListener with mode 2 receives the dialog's key events.
                    dialog.setOnKeyListener(new DialogBackKeyListener(2));
                    InputMethodManager inputMethodManager = (InputMethodManager) editPage.getSystemService("input_method");
                    if (inputMethodManager != null) {
                        // This opens the keyboard
                        // for the focused input.
                        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    }
                } else {
                    // Closing text mode restores the header and the bdgi title. The text views are
                    // set INVISIBLE, not GONE, so the next pass through this case opens the dialog
                    // again. The overlay is removed.
                    Gifs_editpage.headerView.setVisibility(View.VISIBLE);
                    Gifs_editpage.headerLayout.setVisibility(View.VISIBLE);
                    StringUtils.setText(editPage, R.string.bdgi, Gifs_editpage.titleText);
                    Gifs_editpage.textToolsView.setVisibility(View.INVISIBLE);
                    Gifs_editpage.textOptionsView.setVisibility(View.INVISIBLE);
                    Gifs_editpage.textControls.setVisibility(View.INVISIBLE);
                    Gifs_editpage.stickerOverlay.setVisibility(View.GONE);
                }
                return;
            }
            case 1: {
                Gifs_editpage editPage = this.editPage;
                try {
                    // Mode 1 resets the page before GifSetupTask runs: edit panel and overlay are
                    // hidden, selectedTool goes back to 0, and no sticker stays selected in any of
                    // the three sticker views.
                    editPage.editPanel.setVisibility(View.GONE);
                    Gifs_editpage.stickerOverlay.setVisibility(View.GONE);
                    editPage.selectedTool = 0;
                    // Text views are hidden only when showing, and are left INVISIBLE so that mode
                    // 0 opens the dialog next time.
                    if (Gifs_editpage.textControls.getVisibility() == View.VISIBLE) {
                        Gifs_editpage.textToolsView.setVisibility(View.INVISIBLE);
                        Gifs_editpage.textOptionsView.setVisibility(View.INVISIBLE);
                        Gifs_editpage.textControls.setVisibility(View.INVISIBLE);
                    }
                    // Each sticker view is null-checked; both its selection and its currentSticker
                    // are reset.
                    if (Gifs_editpage.textStickerView != null) {
                        Gifs_editpage.textStickerView.clearSelection();
                        Gifs_editpage.textStickerView.currentSticker = null;
                    }
                    if (Gifs_editpage.imageStickerView != null) {
                        Gifs_editpage.imageStickerView.clearSelection();
                        Gifs_editpage.imageStickerView.currentSticker = null;
                    }
                    if (Gifs_editpage.stickerView != null) {
                        Gifs_editpage.stickerView.clearSelection();
                        Gifs_editpage.stickerView.currentSticker = null;
                    }
                    if (editPage.editableView != null) {
                        editPage.editableView.setInEdit(false);
                    }
                    // GifSetupTask with mode 0 starts with an empty argument array; an exception
                    // earlier in the block is printed and the task is not started.
                    new GifSetupTask(editPage, 0).execute(new String[0]);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            case 2: {
                Gifs_editpage editPage = this.editPage;
                try {
                    // Starts MediaLoadTask only while NetworkUtils.responseLoaded is false.
                    if (!NetworkUtils.responseLoaded) {
                        // MediaLoadTask with mode 8 starts on every pass through this case while
                        // the flag is still false.
                        new MediaLoadTask(editPage, 8).execute(new String[0]);
                    }
                    if (Gifs_editpage.stickerView != null) {
                        Gifs_editpage.stickerView.clearSelection();
                        Gifs_editpage.stickerView.currentSticker = null;
                    }
                    if (editPage.editableView != null) {
                        editPage.editableView.setInEdit(false);
                    }
                    // Example: files dir F gives F/Birthday Video
                    // Maker/StickersDownloads/Nature.txt. The picker opens only when this file
                    // exists; otherwise the nnet string is shown as a toast.
                    String path = editPage.getFilesDir().getPath() + File.separator + "Birthday Video Maker" + File.separator
                            + "StickersDownloads" + File.separator + "Nature.txt";
                    if (new File(path).exists()) {
                        Intent intent = new Intent(editPage, Sticker_Selection.class);
                        // Launching through the page's stickerLauncher sends the picker's result
                        // to the callback the page registered.
                        editPage.stickerLauncher.launch(intent);
                        return;
                    }
                    editPage.showToast(editPage.getResources().getString(R.string.nnet));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            default: {
                Gifs_editpage editPage = this.editPage;
                // The options panel is collapsed first, whichever way the adjust panel toggles.
                if (Gifs_editpage.optionsPanel.getVisibility() == View.VISIBLE) {
                    Gifs_editpage.optionsPanel.setVisibility(View.GONE);
                    editPage.optionsBackground.setVisibility(View.GONE);
                }
                // An INVISIBLE adjust panel opens with the effects tab highlighted and the
                // other tool panels hidden. Otherwise the panel closes.
                if (editPage.adjustPanel.getVisibility() == View.INVISIBLE) {
                    try {
                        Gifs_editpage.headerView.setVisibility(View.GONE);
                        Gifs_editpage.headerLayout.setVisibility(View.GONE);
                        // While the panel is open, the header is hidden and the title shows the
                        // aplyeff string.
                        Gifs_editpage.titleText.setText(editPage.getResources().getString(R.string.aplyeff));
                        editPage.adjustPanel.startAnimation(AnimationUtils.loadAnimation(editPage, R.anim.slide_up));
                        editPage.adjustPanel.setVisibility(View.VISIBLE);
                        // Three tab labels get the selctd color while the effects label gets
                        // windowBackground_1, and only the effects icon uses its _sel drawable, so
                        // the effects tab stands apart from the rest.
                        editPage.opacityLabel.setTextColor(editPage.getResources().getColor(R.color.selctd));
                        editPage.brightnessLabel.setTextColor(editPage.getResources().getColor(R.color.selctd));
                        editPage.flipLabel.setTextColor(editPage.getResources().getColor(R.color.selctd));
                        editPage.effectsLabel.setTextColor(editPage.getResources().getColor(R.color.windowBackground_1));
                        editPage.opacityIcon.setBackgroundResource(R.drawable.opacity_image);
                        editPage.brightnessIcon.setBackgroundResource(R.drawable.bright_image);
                        editPage.flipIcon.setBackgroundResource(R.drawable.ic_flip);
                        editPage.effectsIcon.setBackgroundResource(R.drawable.effects_image_sel);
                        Gifs_editpage.effectsHeader.setVisibility(View.VISIBLE);
                        editPage.effectsContainer.startAnimation(AnimationUtils.loadAnimation(editPage, R.anim.slide_in_right));
                        editPage.effectsListView.startAnimation(AnimationUtils.loadAnimation(editPage, R.anim.slide_in_right));
                        editPage.effectsListView.setVisibility(View.VISIBLE);
                        editPage.effectsContainer.setVisibility(View.VISIBLE);
                        editPage.effectsContainer.setBackgroundColor(editPage.getResources().getColor(R.color.unselect));
                        // The other tool panels are hidden so that only the effects list is
                        // showing.
                        editPage.opacityPanel.setVisibility(View.INVISIBLE);
                        editPage.brightnessPanel.setVisibility(View.INVISIBLE);
                        editPage.upperPanel.setVisibility(View.INVISIBLE);
                        editPage.lowerPanel.setVisibility(View.INVISIBLE);
                    } catch (Exception exception) {
                        // If anything fails while opening, the pleaseselfacepic string is toasted
                        // and the views return to the same closed state as the else branch, so a
                        // half-opened panel does not stay on screen.
                        editPage.showToast(editPage.getResources().getString(R.string.pleaseselfacepic));
                        Gifs_editpage.headerView.setVisibility(View.VISIBLE);
                        Gifs_editpage.headerLayout.setVisibility(View.VISIBLE);
                        StringUtils.setText(editPage, R.string.bdgi, Gifs_editpage.titleText);
                        editPage.adjustPanel.setVisibility(View.INVISIBLE);
                        editPage.opacityPanel.setVisibility(View.INVISIBLE);
                        editPage.brightnessPanel.setVisibility(View.INVISIBLE);
                        editPage.effectsListView.setVisibility(View.GONE);
                        Gifs_editpage.effectsHeader.setVisibility(View.GONE);
                        editPage.effectsContainer.setVisibility(View.GONE);
                        exception.printStackTrace();
                    }
                } else {
                    // Closing restores the header and the bdgi title. The adjust panels are set
                    // INVISIBLE so the next run reopens them, and the effects views become GONE.
                    Gifs_editpage.headerView.setVisibility(View.VISIBLE);
                    Gifs_editpage.headerLayout.setVisibility(View.VISIBLE);
                    StringUtils.setText(editPage, R.string.bdgi, Gifs_editpage.titleText);
                    editPage.adjustPanel.setVisibility(View.INVISIBLE);
                    editPage.opacityPanel.setVisibility(View.INVISIBLE);
                    editPage.brightnessPanel.setVisibility(View.INVISIBLE);
                    editPage.effectsListView.setVisibility(View.GONE);
                    Gifs_editpage.effectsHeader.setVisibility(View.GONE);
                    editPage.effectsContainer.setVisibility(View.GONE);
                }
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
