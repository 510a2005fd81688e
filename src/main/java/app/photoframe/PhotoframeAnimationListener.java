/*
 * Runs the work behind Photoframes_Editpage controls once their animation ends, choosing a branch
 * by the action code given at construction. Action 0 opens a text-entry dialog while the panel is
 * invisible, and otherwise switches the screen back to the frame layout. Action 1 hides the
 * editing panels, clears the selection on both sticker views and starts a PhotoframeLoadTask. Any
 * other action checks for a downloaded sticker list file, then either launches Sticker_Selection
 * through the activity's launcher or shows a message. All state is read from and written to fields
 * of the activity, some of them static.
 */
package app.photoframe;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.callbacks.MediaLoadTask;
import app.ui.BackKeyDismissListener;
import app.ui.NetworkUtils;
import app.ui2.ResourceHolder;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sticker_Selection;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;

import java.io.File;

public final class PhotoframeAnimationListener implements Animation.AnimationListener {
    /**
     * 0 selects the text or panel branch, 1 the reload branch, and every other value the sticker
     * branch.
     */
    public final int action;
    public final Photoframes_Editpage activity;

    public PhotoframeAnimationListener(Photoframes_Editpage photoframes_Editpage, int i) {
        this.action = i;
        this.activity = photoframes_Editpage;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        boolean loaded;
        switch (this.action) {
            case 0:
                Photoframes_Editpage photoframes_Editpage = this.activity;
                // A hidden panel means the text dialog opens; a visible
                // one means the panel is closed instead.
                if (photoframes_Editpage.panelLayout.getVisibility() == View.INVISIBLE) {
                    Dialog dialog = new Dialog(photoframes_Editpage);
                    // The feature has to be requested before setContentView,
                    // or the window throws.
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    // The holder's casts below show its slots: first is the root RelativeLayout,
                    // second the button that only dismisses, third the done button and fourth the
                    // text field.
                    photoframes_Editpage.resourceHolder = ResourceHolder.inflate(photoframes_Editpage.getLayoutInflater());
                    dialog.setContentView((RelativeLayout) photoframes_Editpage.resourceHolder.first);
                    // With cancel turned off, back presses and outside touches do not close the
                    // dialog. Key events go to the BackKeyDismissListener set after show.
                    dialog.setCancelable(false);
                    // A transparent window background leaves only the inflated layout visible,
                    // without the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    photoframes_Editpage.textInput = (EditText) photoframes_Editpage.resourceHolder.fourth;
                    photoframes_Editpage.doneButton = (Button) photoframes_Editpage.resourceHolder.third;
                    ((Button) photoframes_Editpage.resourceHolder.second).setOnClickListener(new DismissClickListener(dialog));
                    photoframes_Editpage.textInput.setFocusable(true);
                    photoframes_Editpage.textInput.requestFocus();
                    // Only the done button gets a handler tied to this listener. It is built with
                    // code 10 and the dialog.
                    photoframes_Editpage.doneButton.setOnClickListener(new com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.ui.ActionClickListener(this, 10, dialog));
                    dialog.show();
                    dialog.setOnKeyListener(new BackKeyDismissListener(1));
                    // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                    InputMethodManager inputMethodManager = (InputMethodManager) photoframes_Editpage.getSystemService("input_method");
                    if (inputMethodManager != null) {
                        // This toggles, so a keyboard
                        // that is already up would be hidden.
                        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                        return;
                    }
                    return;
                }
                // secondaryLayout, optionsLayout and titleText are static, so every instance of the
                // activity shares them.
                Photoframes_Editpage.secondaryLayout.setVisibility(View.VISIBLE);
                Photoframes_Editpage.optionsLayout.setVisibility(View.VISIBLE);
                Photoframes_Editpage.titleText.setText(photoframes_Editpage.getResources().getString(R.string.b_pic_fr));
                photoframes_Editpage.tabContainer.setVisibility(View.INVISIBLE);
                photoframes_Editpage.subPanelLayout.setVisibility(View.INVISIBLE);
                photoframes_Editpage.panelLayout.setVisibility(View.INVISIBLE);
                // The bottom panel also gives up its layout space, unlike the
                // INVISIBLE panels above.
                photoframes_Editpage.bottomPanel.setVisibility(View.GONE);
                return;
            case 1:
                Photoframes_Editpage photoframes_Editpage2 = this.activity;
                try {
                    // Both panels are GONE on every call, whatever the state of the edit panel.
                    photoframes_Editpage2.bottomPanel.setVisibility(View.GONE);
                    photoframes_Editpage2.categoryPanel.setVisibility(View.GONE);
                    // The edit panel is hidden only while it is showing.
                    if (photoframes_Editpage2.panelLayout.getVisibility() == View.VISIBLE) {
                        photoframes_Editpage2.tabContainer.setVisibility(View.INVISIBLE);
                        photoframes_Editpage2.subPanelLayout.setVisibility(View.INVISIBLE);
                        photoframes_Editpage2.panelLayout.setVisibility(View.INVISIBLE);
                    }
                    // Both sticker views are static and may be null, so each is checked first.
                    // Clearing currentSticker as well leaves neither view with a selected sticker
                    // before the reload starts.
                    StickerView stickerView = Photoframes_Editpage.topSticker;
                    if (stickerView != null) {
                        stickerView.clearSelection();
                        Photoframes_Editpage.topSticker.currentSticker = null;
                    }
                    StickerView stickerView2 = Photoframes_Editpage.bottomSticker;
                    if (stickerView2 != null) {
                        stickerView2.clearSelection();
                        Photoframes_Editpage.bottomSticker.currentSticker = null;
                    }
                    // Any exception thrown in this branch, including from starting the task, is
                    // printed and swallowed, so the animation callback never throws.
                    new PhotoframeLoadTask(photoframes_Editpage2, 0).execute(new String[0]);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                Photoframes_Editpage photoframes_Editpage3 = this.activity;
                try {
                    // responseLoaded is a static flag. When it is false a MediaLoadTask with code
                    // 6 is started, but the file check below does not wait for it.
                    loaded = NetworkUtils.responseLoaded;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
                try {
                    if (!loaded) {
                        new MediaLoadTask(photoframes_Editpage3, 6).execute(new String[0]);
                    }
                    // The checked path is filesDir/Birthday Video
                    // Maker/StickersDownloads/Nature.txt. If the file exists, the sticker picker
                    // opens; if not, the R.string.nnet message is shown.
                    if (new File(photoframes_Editpage3.getFilesDir().getPath() + File.separator + "Birthday Video Maker" + File.separator + "StickersDownloads" + File.separator + "Nature.txt").exists()) {
                        Intent intent = new Intent(photoframes_Editpage3, Sticker_Selection.class);
                        // The picker's result comes back through whatever callback the activity
                        // registered for activityLauncher.
                        photoframes_Editpage3.activityLauncher.launch(intent);
                        return;
                    } else {
                        photoframes_Editpage3.showMessage(photoframes_Editpage3.getResources().getString(R.string.nnet));
                        return;
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
        }
    }

    private final void onTextPanelAnimationRepeat(Animation animation) {
    }

    private final void onTextPanelAnimationStart(Animation animation) {
    }

    private final void onSaveAnimationRepeat(Animation animation) {
    }

    private final void onSaveAnimationStart(Animation animation) {
    }

    private final void onStickerAnimationRepeat(Animation animation) {
    }

    private final void onStickerAnimationStart(Animation animation) {
    }

    /**
     * No action does anything when the animation repeats or starts; all work waits for
     * onAnimationEnd.
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {
        int action = this.action;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int action = this.action;
    }
}
