/*
 * Runs one of four editor actions when an animation ends, chosen by mode. Mode 0 opens the sticker
 * picker, mode 1 toggles the effects panel, and mode 2 opens the text dialog or closes the text
 * tools. Any other value clears sticker selections and starts the media export. Every branch works
 * through the fields of the Statusmaker_editpage activity and the static sticker views, not
 * through state of its own. Mode 2 stores the dialog's input field on the activity and hands this
 * listener to AddTextClickListener, which reads the text back through it. The start and repeat
 * callbacks do nothing.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.content.Context;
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
import app.animation.MediaExportTask;
import app.photoframe.ResultCallback;
import app.ui2.ResourceHolder;
import app.ui.NetworkUtils;
import app.util.StringUtils;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sticker_Selection;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;

import java.io.File;

public final class EditorAnimationListener implements Animation.AnimationListener {
    /**
     * 0 is stickers, 1 is effects, 2 is text; every other value means export.
     */
    public final int mode;
    public final Statusmaker_editpage activity;

    public EditorAnimationListener(Statusmaker_editpage activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation anim) {
        switch (mode) {
            case 0:
                try {
                    // Skipped when NetworkUtils.responseLoaded is already set, so a sticker list
                    // that was already fetched is not fetched a second time.
                    if (!NetworkUtils.responseLoaded) {
                        // The load task is only started here; the file check below runs straight
                        // after it.
                        new MediaLoadTask(activity, 10).execute(new String[0]);
                    }
                    // The marker file is <files dir>/Birthday Video
                    // Maker/StickersDownloads/Nature.txt.
                    String naturePath = (activity.getFilesDir().getPath() + File.separator + "Birthday Video Maker" + File.separator + "StickersDownloads" + File.separator + "Nature.txt");
                    File file = new File(naturePath);
                    // Without the file a message is shown and the method returns at once, so the
                    // picker is never launched.
                    if (!file.exists()) {
                        activity.showMessage(activity.getResources().getString(R.string.nnet));
                        return;
                    }
                    Intent stickerSelection = new Intent(activity, Sticker_Selection.class);
                    // The picker goes through the activity's result launcher, so its result is
                    // delivered to the activity's callback.
                    activity.stickerPickerLauncher.launch(stickerSelection);
                } catch (Exception e) {
                    // Any exception is only printed, and the picker is not opened.
                    e.printStackTrace();
                }
                break;
            case 1:
                // The adjust panel is closed first, whichever way the effects panel is toggled.
                if (activity.adjustPanel.getVisibility() == View.VISIBLE){
                    activity.adjustPanel.setVisibility(View.GONE);
                    activity.adjustPanelShadow.setVisibility(View.GONE);
                }
                // Only INVISIBLE counts as closed and opens the panel; VISIBLE or GONE both fall
                // to the reset branch below.
                if (activity.effectsPanel.getVisibility() == View.INVISIBLE) {
                    try {
                        // Hide the main menu
                        activity.mainMenuLayout.setVisibility(View.GONE);
                        activity.mainMenuBar.setVisibility(View.GONE);
                        // This title is a fixed English string, while the reset branches set the
                        // title from a resource.
                        activity.titleText.setText("Apply effects");

                        // Show the effects panel with animation
                        Animation slideUp = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
                        activity.effectsPanel.startAnimation(slideUp);
                        // The slide-up animation starts just before the panel is made visible.
                        activity.effectsPanel.setVisibility(View.VISIBLE);

                        // Highlight the effects tab
                        activity.opacityLabel.setTextColor(activity.getResources().getColor(R.color.textcolor));
                        activity.brightnessLabel.setTextColor(activity.getResources().getColor(R.color.textcolor));
                        activity.flipLabel.setTextColor(activity.getResources().getColor(R.color.textcolor));
                        activity.effectsLabel.setTextColor(activity.getResources().getColor(R.color.seletedcolor));

                        // Only the effects icon gets its selected variant; the other three are set
                        // to their plain images.
                        activity.opacityIcon.setBackgroundResource(R.drawable.opacity_image);
                        activity.brightnessIcon.setBackgroundResource(R.drawable.bright_image);
                        activity.flipIcon.setBackgroundResource(R.drawable.ic_flip);
                        activity.effectsIcon.setBackgroundResource(R.drawable.effects_image_sel);

                        // Show the effects list
                        activity.effectsContainer.setVisibility(View.VISIBLE);
                        // The list and its header slide in from the right together.
                        activity.effectsList.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_right));
                        activity.effectsHeader.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_right));
                        activity.effectsHeader.setVisibility(View.VISIBLE);
                        activity.effectsList.setVisibility(View.VISIBLE);
                        activity.effectsList.setBackgroundColor(activity.getResources().getColor(R.color.unselect));

                        // Hide other layouts
                        activity.opacityLayout.setVisibility(View.INVISIBLE);
                        activity.brightnessLayout.setVisibility(View.INVISIBLE);
                        activity.adjustLayout.setVisibility(View.INVISIBLE);
                        activity.adjustSeekLayout.setVisibility(View.INVISIBLE);
                    } catch (Exception e) {
                        // On failure a message is shown and the screen goes back to the same
                        // closed state the else branch sets, so the main menu is usable again.
                        activity.showMessage(activity.getResources().getString(R.string.pleaseselfacepic));
                        activity.mainMenuLayout.setVisibility(View.VISIBLE);
                        activity.mainMenuBar.setVisibility(View.VISIBLE);
                        StringUtils.setText(activity, R.string.bst, activity.titleText);
                        activity.effectsPanel.setVisibility(View.INVISIBLE);
                        activity.opacityLayout.setVisibility(View.INVISIBLE);
                        activity.brightnessLayout.setVisibility(View.INVISIBLE);
                        activity.effectsHeader.setVisibility(View.GONE);
                        activity.effectsContainer.setVisibility(View.GONE);
                        activity.effectsList.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                } else {
                    // Reset UI if the effects panel is already visible
                    activity.mainMenuLayout.setVisibility(View.VISIBLE);
                    activity.mainMenuBar.setVisibility(View.VISIBLE);
                    StringUtils.setText(activity, R.string.bst, activity.titleText);
                    activity.effectsPanel.setVisibility(View.INVISIBLE);
                    activity.opacityLayout.setVisibility(View.INVISIBLE);
                    activity.brightnessLayout.setVisibility(View.INVISIBLE);
                    activity.effectsHeader.setVisibility(View.GONE);
                    activity.effectsContainer.setVisibility(View.GONE);
                    activity.effectsList.setVisibility(View.GONE);
                }
                break;
            case 2:
                // An INVISIBLE text editor means it is closed and a new dialog is built; any other
                // visibility closes the text tools instead.
                if (activity.textEditLayout.getVisibility() == View.INVISIBLE) {
                    // A new dialog and binding are created on every open; the binding replaces the
                    // previous one on the activity.
                    Dialog dialog = new Dialog(activity);
                    Window window = dialog.getWindow();
                    // The feature has to be requested before setContentView.
                    window.requestFeature(Window.FEATURE_NO_TITLE);
                    // The binding holds the dialog views: first is the root layout, second the
                    // cancel button, third the add button and fourth the input field.
                    activity.textDialogBinding = ResourceHolder.inflate(activity.getLayoutInflater());
                    dialog.setContentView((RelativeLayout) activity.textDialogBinding.first);
                    // Back or an outside touch does not cancel the dialog by itself; it closes
                    // through its buttons or the key listener attached below.
                    dialog.setCancelable(false);
                    // Only the inflated layout's own background shows.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setGravity(Gravity.CENTER);
                    activity.textInput = (EditText) activity.textDialogBinding.fourth;
                    activity.addTextButton = (Button) activity.textDialogBinding.third;
                    ((Button) activity.textDialogBinding.second).setOnClickListener(new DismissClickListener2(dialog));
                    activity.textInput.setFocusable(true);
                    activity.textInput.requestFocus();
                    // The add button gets this listener so it can reach the activity's input field
                    // and the dialog.
                    activity.addTextButton.setOnClickListener(new AddTextClickListener(this, dialog));

                    dialog.show();
                    // The key listener is attached after show() and receives the value 3.
                    dialog.setOnKeyListener(new DialogBackKeyListener(3));
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        // The keyboard is forced
                        // open for the focused field once the dialog is showing.
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    }
                } else {
                    // Reset UI if the text editor is already visible
                    activity.mainMenuLayout.setVisibility(View.VISIBLE);
                    activity.mainMenuBar.setVisibility(View.VISIBLE);
                    StringUtils.setText(activity, R.string.bst, activity.titleText);
                    // Closing the text editor hides the tools, options and edit layouts and
                    // removes the controls bar from the layout.
                    activity.textToolsLayout.setVisibility(View.INVISIBLE);
                    activity.textOptionsLayout.setVisibility(View.INVISIBLE);
                    activity.textEditLayout.setVisibility(View.INVISIBLE);
                    activity.textControlsBar.setVisibility(View.GONE);
                }
                break;
            default:
                try {
                    // The text controls bar is removed first, and the text editor is closed only
                    // if it is open.
                    activity.textControlsBar.setVisibility(View.GONE);
                    if (activity.textEditLayout.getVisibility() == View.VISIBLE) {
                        activity.textToolsLayout.setVisibility(View.INVISIBLE);
                        activity.textOptionsLayout.setVisibility(View.INVISIBLE);
                        activity.textEditLayout.setVisibility(View.INVISIBLE);
                    }
                    // The same two steps are repeated for each of the three static sticker views
                    // that is not null. Selection is cleared and currentSticker is set to null, so
                    // no sticker stays selected when export begins.
                    StickerView primary = Statusmaker_editpage.stickerViewPrimary;
                    if (primary != null) {
                        primary.clearSelection();
                        Statusmaker_editpage.stickerViewPrimary.currentSticker = null;
                    }
                    StickerView secondary = Statusmaker_editpage.stickerViewSecondary;
                    if (secondary != null) {
                        secondary.clearSelection();
                        Statusmaker_editpage.stickerViewSecondary.currentSticker = null;
                    }
                    StickerView tertiary = Statusmaker_editpage.stickerViewTertiary;
                    if (tertiary != null) {
                        tertiary.clearSelection();
                        Statusmaker_editpage.stickerViewTertiary.currentSticker = null;
                    }
                    // The export is prepared before the export task is created and started.
                    activity.prepareExport();
                    MediaExportTask task = new MediaExportTask(activity);
                    task.execute(new String[0]);
                } catch (Exception e) {
                    // Any exception along this path is printed, and if it happens before execute
                    // the export does not start.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (mode) {
            case 0:

                break;
            case 1:

                break;
            default:
                break;

        }
    }


    @Override
    public final void onAnimationStart(Animation animation) {
        switch (mode) {
            case 0:

                break;
            case 1:

                break;
            default:
                break;

        }
    }


    private void runStepA(Animation b) {

    }

    private void runStepB(Animation b) {

    }

    private void runStepC(Animation b) {

    }

    private void runStepD(Animation b) {

    }

    private void runStepE(Animation b) {

    }

    private void runStepF(Animation b) {

    }

    private void runStepG(Animation b) {

    }

    private void runStepH(Animation b) {

    }

}
