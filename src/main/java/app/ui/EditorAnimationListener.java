/*
 * Runs one of four editor actions on a MainActivity once an animation ends, chosen by the stage
 * given to the constructor. Stage 0 opens sticker selection and stage 1 toggles the effects panel.
 * Stage 2 either opens a text-entry dialog or closes the side panels, and any other stage clears
 * sticker selections and starts ActivityTask. Every branch reads and writes views and static
 * panels held by MainActivity, so those fields must be set up before the animation finishes. The
 * start and repeat callbacks do nothing.
 */
package app.ui;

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

import app.callbacks.MediaLoadTask;
import app.callbacks.MultiCallback;
import app.util.StringUtils;
import app.ui2.ResourceHolder;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sticker_Selection;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.ui.ActionClickListener;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;

import java.io.File;

public final class EditorAnimationListener implements Animation.AnimationListener {
    /**
     * Picks the branch in onAnimationEnd: 0, 1 and 2 are handled explicitly, and every other value
     * falls to the final branch.
     */
    public final int stage;
    public final MainActivity activity;

    public EditorAnimationListener(MainActivity mainActivity, int stage) {
        this.stage = stage;
        this.activity = mainActivity;
    }

    private final void hideBanner(Animation animation) {
    }

    private final void showBanner(Animation animation) {
    }

    private final void hideCrop(Animation animation) {
    }

    private final void showCrop(Animation animation) {
    }

    private final void hideEditor(Animation animation) {
    }

    private final void showEditor(Animation animation) {
    }

    private final void hideStickers(Animation animation) {
    }

    private final void showStickers(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        MainActivity mainActivity = this.activity;
        if (this.stage == 0) {
            try {
                // MediaLoadTask in mode 3 starts only while this static flag is false, and the
                // catalogue check below runs either way.
                if (!com.bumptech.glide.e_2.e) {
                    new MediaLoadTask(mainActivity, 3).execute(new String[0]);
                }
                File file = new File(mainActivity.getFilesDir().getPath() + File.separator + "Birthday Video Maker" + File.separator + "StickersDownloads" + File.separator + "Nature.txt");
                // The catalogue file decides the outcome. If it is present, Sticker_Selection
                // opens through permissionHelper with a MultiCallback built on this listener in
                // mode 23. If it is absent, only the nnet toast shows. StickerListFragment parses
                // this same path later.
                if (file.exists()) {
                    Intent intent = new Intent(mainActivity, Sticker_Selection.class);
                    mainActivity.permissionHelper.launch(intent, new MultiCallback(this, 23));
                    return;
                }
                mainActivity.showToast(mainActivity.getResources().getString(R.string.nnet));
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else if (this.stage == 1) {
            // An open adjust panel is closed first, together with its hide icon, before the text
            // panel state is checked.
            if (mainActivity.adjustPanel.getVisibility() == View.VISIBLE) {
                mainActivity.adjustPanel.setVisibility(View.GONE);
                mainActivity.hideIcon.setVisibility(View.GONE);
            }
            // INVISIBLE means the effects panel is closed, so it is opened. A VISIBLE or GONE
            // panel leads to the restore steps below instead.
            if (mainActivity.textPanelLayout.getVisibility() == View.INVISIBLE) {
                try {
                    // Opening hides the main panel and bottom bar, sets the aplyeff title, and
                    // highlights the fourth tab and the effects button. It also leaves the
                    // opacity, brightness, flip and effects sub-layouts invisible.
                    MainActivity.mainPanel.setVisibility(View.GONE);
                    MainActivity.bottomBar.setVisibility(View.GONE);
                    mainActivity.titleLabel.setText(mainActivity.getResources().getString(R.string.aplyeff));
                    mainActivity.textPanelLayout.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.slide_up));
                    mainActivity.textPanelLayout.setVisibility(View.VISIBLE);
                    mainActivity.labelTab1.setTextColor(mainActivity.getResources().getColor(R.color.textcolor));
                    mainActivity.labelTab2.setTextColor(mainActivity.getResources().getColor(R.color.textcolor));
                    mainActivity.labelTab3.setTextColor(mainActivity.getResources().getColor(R.color.textcolor));
                    mainActivity.labelTab4.setTextColor(mainActivity.getResources().getColor(R.color.windowBackground_1));
                    mainActivity.opacityButton.setBackgroundResource(R.drawable.opacity_image);
                    mainActivity.brightnessButton.setBackgroundResource(R.drawable.bright_image);
                    mainActivity.flipButton.setBackgroundResource(R.drawable.ic_flip);
                    mainActivity.effectsButton.setBackgroundResource(R.drawable.effects_image_sel);
                    MainActivity.effectsRecycler.setVisibility(View.VISIBLE);
                    mainActivity.effectsOverlay.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.slide_in_right));
                    mainActivity.textIcon.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.slide_in_right));
                    mainActivity.textIcon.setVisibility(View.VISIBLE);
                    mainActivity.effectsOverlay.setVisibility(View.VISIBLE);
                    mainActivity.effectsOverlay.setBackgroundColor(mainActivity.getResources().getColor(R.color.unselect));
                    mainActivity.effectsContainer.setVisibility(View.INVISIBLE);
                    mainActivity.flipContainer.setVisibility(View.INVISIBLE);
                    mainActivity.brightnessLayout.setVisibility(View.INVISIBLE);
                    mainActivity.opacityLayout.setVisibility(View.INVISIBLE);
                    return;
                } catch (Exception e) {
                    mainActivity.showToast(mainActivity.getResources().getString(R.string.pleaseselfacepic));
                    MainActivity.mainPanel.setVisibility(View.VISIBLE);
                    MainActivity.bottomBar.setVisibility(View.VISIBLE);
                    StringUtils.setText(mainActivity, R.string.bday_bgr, mainActivity.titleLabel);
                    mainActivity.textPanelLayout.setVisibility(View.INVISIBLE);
                    mainActivity.effectsContainer.setVisibility(View.INVISIBLE);
                    mainActivity.flipContainer.setVisibility(View.INVISIBLE);
                    mainActivity.textIcon.setVisibility(View.GONE);
                    MainActivity.effectsRecycler.setVisibility(View.GONE);
                    mainActivity.effectsOverlay.setVisibility(View.GONE);
                    e.printStackTrace();
                    return;
                }
            }
            // Restoring shows the main panel and bottom bar again, sets the bday_bgr title, and
            // hides the text panel, the effects views and the text icon.
            MainActivity.mainPanel.setVisibility(View.VISIBLE);
            MainActivity.bottomBar.setVisibility(View.VISIBLE);
            StringUtils.setText(mainActivity, R.string.bday_bgr, mainActivity.titleLabel);
            mainActivity.textPanelLayout.setVisibility(View.INVISIBLE);
            mainActivity.effectsContainer.setVisibility(View.INVISIBLE);
            mainActivity.flipContainer.setVisibility(View.INVISIBLE);
            mainActivity.textIcon.setVisibility(View.GONE);
            MainActivity.effectsRecycler.setVisibility(View.GONE);
            mainActivity.effectsOverlay.setVisibility(View.GONE);
            return;
        } else if (this.stage == 2) {
            // Service name passed to getSystemService; it equals Context.INPUT_METHOD_SERVICE.
            String inputService = "input_method";
            // An INVISIBLE bottom panel opens a text-entry dialog. A VISIBLE or GONE panel instead
            // leads to closing the side panels below.
            if (mainActivity.bottomPanel.getVisibility() == View.INVISIBLE) {
                Dialog dialog = new Dialog(mainActivity);
                // The feature must be requested before setContentView, or the
                // framework throws.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                // The fields of the inflated holder are: first the root layout, second the button
                // that dismisses, third the action button and fourth the text field.
                mainActivity.viewBinder = ResourceHolder.inflate(mainActivity.getLayoutInflater());
                dialog.setContentView((RelativeLayout) mainActivity.viewBinder.first);
                // With setCancelable(false), neither the back key nor an outside touch closes the
                // dialog on its own. The key listener added after show() cancels it when the back
                // key is released.
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.CENTER);
                // inputText and actionButton are reassigned on the activity each time the dialog
                // opens, so they refer to the newest dialog's views.
                mainActivity.inputText = (EditText) mainActivity.viewBinder.fourth;
                mainActivity.actionButton = (Button) mainActivity.viewBinder.third;
                ((Button) mainActivity.viewBinder.second).setOnClickListener(new DialogDismissListener(dialog));
                mainActivity.inputText.setFocusable(true);
                mainActivity.inputText.requestFocus();
                mainActivity.actionButton.setOnClickListener(new ActionClickListener(this, 4, dialog));
                dialog.show();
                dialog.setOnKeyListener(new BackKeyDismissListener(0));
                InputMethodManager inputMethodManager = (InputMethodManager) mainActivity.getSystemService(inputService);
                if (inputMethodManager != null) {
                    // The keyboard opens with the
                    // dialog. A null manager just skips this.
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    return;
                }
                return;
            }
            // Closing restores the main panel, bottom bar and bday_bgr title, then hides the left,
            // right and bottom panels and removes the hide button from the layout.
            MainActivity.mainPanel.setVisibility(View.VISIBLE);
            MainActivity.bottomBar.setVisibility(View.VISIBLE);
            StringUtils.setText(mainActivity, R.string.bday_bgr, mainActivity.titleLabel);
            mainActivity.leftPanel.setVisibility(View.INVISIBLE);
            mainActivity.rightPanel.setVisibility(View.INVISIBLE);
            mainActivity.bottomPanel.setVisibility(View.INVISIBLE);
            mainActivity.hideButton.setVisibility(View.GONE);
            return;
        } else {
            // Every other stage prepares the editor before the task runs: it hides the watermark
            // views, the hide button and any open side panels, and each sticker view loses its
            // selection.
            try {
                mainActivity.watermarkClose.setVisibility(View.GONE);
                mainActivity.findViewById(R.id.watermarklabel).setVisibility(View.GONE);
                mainActivity.hideButton.setVisibility(View.GONE);
                if (mainActivity.bottomPanel.getVisibility() == View.VISIBLE) {
                    mainActivity.leftPanel.setVisibility(View.INVISIBLE);
                    mainActivity.rightPanel.setVisibility(View.INVISIBLE);
                    mainActivity.bottomPanel.setVisibility(View.INVISIBLE);
                }
                StickerView stickerView = MainActivity.photoStickerView;
                // Each of the three static sticker views may be null. For each one that is
                // present, the selection is cleared and its listener set to null, so no listener
                // stays attached.
                if (stickerView != null) {
                    stickerView.clearSelection();
                    MainActivity.photoStickerView.listener = null;
                }
                StickerView stickerView2 = MainActivity.bgStickerView;
                if (stickerView2 != null) {
                    stickerView2.clearSelection();
                    MainActivity.bgStickerView.listener = null;
                }
                StickerView stickerView3 = MainActivity.eraseStickerView;
                if (stickerView3 != null) {
                    stickerView3.clearSelection();
                    MainActivity.eraseStickerView.listener = null;
                }
                // ActivityTask starts only after all the hiding above. An exception anywhere
                // earlier skips it and is just printed.
                new ActivityTask(mainActivity, 0).execute(new String[0]);
                return;
            } catch (Exception e) {
                e.printStackTrace();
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
