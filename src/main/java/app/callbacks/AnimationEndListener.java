/*
 * Runs one follow-up action when an animation ends. The action is chosen by kind and applied to
 * owner, whose runtime type must match that kind. Kinds 0 and 2 open Sticker_Selection from the
 * two video maker screens, and kinds 1 and 3 open a text-entry dialog or hide the text panels.
 * Kind 4 goes back from MoreApps, 5 runs the age calculation, and 6 and 7 open reminder screens.
 * Kind 8 starts a MultiTask on FilterActivity, and any other kind starts one on OverlayActivity.
 * Start and repeat events do nothing for every kind.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.birthday.listeners.AddreminderBounceClick1;
import app.birthday.listeners.AddreminderBounceClick2;
import app.music.MultiTask;
import app.ui.NetworkUtils;
import app.ui2.ResourceHolder;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.AgeCalculator.AgeCalculator_fragment;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.NewBirthday;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.RemainderSetting;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MoreApps;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.FilterActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.OverlayActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sticker_Selection;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;

import java.io.File;

public final class AnimationEndListener implements Animation.AnimationListener {
    /**
     * Selects the branch in onAnimationEnd. Values 0 to 8 have their own branch, and any other
     * value, negative ones included, takes the OverlayActivity branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so a mismatched owner and kind throws
     * ClassCastException when the animation ends.
     */
    public final Object owner;
    public AnimationEndListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void onStickerOpenRepeat(Animation animation) {
    }

    private final void onStickerOpenStart(Animation animation) {
    }

    private final void onTextPanelRepeat(Animation animation) {
    }

    private final void onTextPanelStart(Animation animation) {
    }

    private final void onSingleStickerOpenRepeat(Animation animation) {
    }

    private final void onSingleStickerOpenStart(Animation animation) {
    }

    private final void onSingleTextPanelRepeat(Animation animation) {
    }

    private final void onSingleTextPanelStart(Animation animation) {
    }

    private final void onMoreAppsBackRepeat(Animation animation) {
    }

    private final void onMoreAppsBackStart(Animation animation) {
    }

    private final void onAgeCalculateRepeat(Animation animation) {
    }

    private final void onAgeCalculateStart(Animation animation) {
    }

    private final void onReminderSettingsRepeat(Animation animation) {
    }

    private final void onReminderSettingsStart(Animation animation) {
    }

    private final void onNewBirthdayRepeat(Animation animation) {
    }

    private final void onNewBirthdayStart(Animation animation) {
    }

    private final void onFilterTaskRepeat(Animation animation) {
    }

    private final void onFilterTaskStart(Animation animation) {
    }

    private final void onOverlayTaskRepeat(Animation animation) {
    }

    private final void onOverlayTaskStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            // Reading NetworkUtils.responseLoaded is guarded on its own, so a failure there ends the
            // branch before the owner is even cast.
            case 0: {
                boolean connected;
                try {
                    connected = NetworkUtils.responseLoaded;
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                    return;
                }
                // This cast sits outside the try below, so a wrong owner type leaves the handler
                // as an uncaught ClassCastException.
                MakerToolbarClickListener makerToolbarClickListener = (MakerToolbarClickListener) this.owner;
                try {
                    // Only when responseLoaded is false is a MediaLoadTask started, in mode 0. The
                    // file check below still runs right away and sees the folder as it is now, not
                    // after that task.
                    if (!connected) {
                        new MediaLoadTask(makerToolbarClickListener.activity, 0).execute(new String[0]);
                    }
                    VideoMakerActivity videoMakerActivity = makerToolbarClickListener.activity;
                    // Builds filesDir/Birthday Video Maker/StickersDownloads/Nature.txt inside the
                    // app's internal storage.
                    String str = videoMakerActivity.getFilesDir().getPath() + File.separator + "Birthday Video Maker" + File.separator + "StickersDownloads" + File.separator + "Nature.txt";
                    // The sticker picker opens only when this file exists; otherwise the user gets
                    // a toast with the nnet string.
                    if (new File(str).exists()) {
                        Intent intent = new Intent(videoMakerActivity, Sticker_Selection.class);
                        // The launch goes through the activity's configStore with a MultiCallback
                        // of kind 0 that holds this listener.
                        videoMakerActivity.configStore.launch(intent, new MultiCallback(this, 0));
                    } else {
                        videoMakerActivity.showToast(videoMakerActivity.getResources().getString(R.string.nnet));
                    }
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                }
                return;
            }
            // With the text panel hidden, a text-entry dialog is
            // built. Otherwise the color, font and text panels are hidden.
            case 1: {
                // Kind 1 expects a PlaybackStopClickListener whose activity owns the text panels.
                PlaybackStopClickListener textPanelClickListener = (PlaybackStopClickListener) this.owner;
                if (textPanelClickListener.activity.textChangesPanel.getVisibility() == View.INVISIBLE) {
                    Dialog dialog = new Dialog(textPanelClickListener.activity);
                    // This must run before setContentView, or the window throws.
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    ResourceHolder inflate = ResourceHolder.inflate(textPanelClickListener.activity.getLayoutInflater());
                    // The inflated holder is stored on the activity as stickerPanel. Its first
                    // slot is the root layout, second a close button, third the done button and
                    // fourth the text field, as the casts below require.
                    textPanelClickListener.activity.stickerPanel = inflate;
                    dialog.setContentView((RelativeLayout) inflate.first);
                    // Since the dialog cannot be cancelled, it closes only through the close
                    // button, the done button or the key listener.
                    dialog.setCancelable(false);
                    // Only the inflated layout shows.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    // textInput and doneButton are activity fields, overwritten each time this
                    // dialog opens.
                    textPanelClickListener.activity.textInput = (EditText) inflate.fourth;
                    textPanelClickListener.activity.doneButton = (Button) inflate.third;
                    ((Button) inflate.second).setOnClickListener(new DismissClickListener2(dialog));
                    textPanelClickListener.activity.textInput.setFocusable(true);
                    textPanelClickListener.activity.textInput.requestFocus();
                    // The done listener gets this listener and the dialog so that it can reach the
                    // activity and close the dialog.
                    textPanelClickListener.activity.doneButton.setOnClickListener(new TextInputConfirmListener(this, dialog));
                    dialog.show();
                    // The key listener, in mode 0, is attached only after show().
                    dialog.setOnKeyListener(new DialogBackKeyListener(0));
                    InputMethodManager inputMethodManager = (InputMethodManager) textPanelClickListener.activity.getSystemService("input_method");
                    if (inputMethodManager != null) {
                        // This opens the keyboard for the focused input. getSystemService may return null,
                        // hence the check.
                        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    }
                } else {
                    // The color layout is set to GONE and gives up its space. The font list and
                    // panel are set to INVISIBLE and keep theirs.
                    textPanelClickListener.activity.textColorLayout.setVisibility(View.GONE);
                    textPanelClickListener.activity.fontRecyclerLayout.setVisibility(View.INVISIBLE);
                    textPanelClickListener.activity.textChangesPanel.setVisibility(View.INVISIBLE);
                }
                return;
            }
            // Mirrors kind 0 for VideoMakerActivitySingle: an EditorToggleClickListener owner,
            // MediaLoadTask mode 1, contextHelper, MultiCallback kind 5 and showCustomToast.
            case 2: {
                boolean connected;
                try {
                    connected = NetworkUtils.responseLoaded;
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                    return;
                }
                EditorToggleClickListener editorToggleClickListener = (EditorToggleClickListener) this.owner;
                try {
                    if (!connected) {
                        new MediaLoadTask(editorToggleClickListener.activity, 1).execute(new String[0]);
                    }
                    VideoMakerActivitySingle videoMakerActivitySingle = editorToggleClickListener.activity;
                    String str = videoMakerActivitySingle.getFilesDir().getPath() + File.separator + "Birthday Video Maker" + File.separator + "StickersDownloads" + File.separator + "Nature.txt";
                    if (new File(str).exists()) {
                        // stickerSelectionLaunched is set before the launch, so the flag is
                        // already true when the picker starts.
                        editorToggleClickListener.activity.stickerSelectionLaunched = true;
                        Intent intent = new Intent(videoMakerActivitySingle, Sticker_Selection.class);
                        videoMakerActivitySingle.contextHelper.launch(intent, new MultiCallback(this, 5));
                    } else {
                        videoMakerActivitySingle.showCustomToast(videoMakerActivitySingle.getResources().getString(R.string.nnet));
                    }
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                }
                return;
            }
            // Mirrors kind 1 on an OpenPanelClickListener's activity. It checks textChangesLayout,
            // stores the holder as mediaHolder, uses AddTextClickListener for done and uses key
            // listener mode 1.
            case 3: {
                OpenPanelClickListener openPanelClickListener = (OpenPanelClickListener) this.owner;
                if (openPanelClickListener.activity.textChangesLayout.getVisibility() == View.INVISIBLE) {
                    Dialog dialog = new Dialog(openPanelClickListener.activity);
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    ResourceHolder inflate = ResourceHolder.inflate(openPanelClickListener.activity.getLayoutInflater());
                    openPanelClickListener.activity.mediaHolder = inflate;
                    dialog.setContentView((RelativeLayout) inflate.first);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    openPanelClickListener.activity.textInput = (EditText) inflate.fourth;
                    openPanelClickListener.activity.doneButton = (Button) inflate.third;
                    ((Button) inflate.second).setOnClickListener(new DismissClickListener3(dialog));
                    openPanelClickListener.activity.textInput.setFocusable(true);
                    openPanelClickListener.activity.textInput.requestFocus();
                    openPanelClickListener.activity.doneButton.setOnClickListener(new AddTextClickListener(this, dialog));
                    dialog.show();
                    dialog.setOnKeyListener(new DialogBackKeyListener(1));
                    InputMethodManager inputMethodManager = (InputMethodManager) openPanelClickListener.activity.getSystemService("input_method");
                    if (inputMethodManager != null) {
                        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    }
                } else {
                    openPanelClickListener.activity.textColorLayout.setVisibility(View.GONE);
                    openPanelClickListener.activity.fontRecyclerLayout.setVisibility(View.INVISIBLE);
                    openPanelClickListener.activity.textChangesLayout.setVisibility(View.INVISIBLE);
                }
                return;
            }
            case 4: {
                MoreApps moreApps = (MoreApps) this.owner;
                // overridePendingTransition is called right after onBackPressed so that the slide
                // animations apply to the screen change it triggers.
                moreApps.onBackPressed();
                moreApps.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                return;
            }
            case 5:
                // The cast is inside the try as well, so a wrong owner is only printed, like any
                // failure of calculateAge.
                try {
                    ((AgeCalculator_fragment) this.owner).calculateAge();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 6: {
                AddreminderBounceClick1 addreminderBounceClick1 = (AddreminderBounceClick1) this.owner;
                // The Intent is built with the application context, while the reminder activity
                // starts it.
                addreminderBounceClick1.reminder.startActivity(new Intent(addreminderBounceClick1.reminder.getApplicationContext(), RemainderSetting.class));
                return;
            }
            case 7: {
                Intent intent = new Intent(((AddreminderBounceClick2) this.owner).reminder.getApplicationContext(), NewBirthday.class);
                // page=new tells NewBirthday which mode to open in.
                intent.putExtra("page", "new");
                ((AddreminderBounceClick2) this.owner).reminder.startActivity(intent);
                return;
            }
            case 8:
                try {
                    // MultiTask runs in mode 2 for FilterActivity and in mode 3 for
                    // OverlayActivity below, with an empty argument array.
                    new MultiTask((FilterActivity) this.owner, 2).execute(new String[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    new MultiTask((OverlayActivity) this.owner, 3).execute(new String[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            default:
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            default:
                return;
        }
    }
}
