/*
 * One listener object serves several screens. The final kind, chosen at construction, picks a
 * branch in each callback, and target holds the object those branches cast to reach their screen.
 * For kind 2 it works as a Firebase value listener: each data change adds one to a counter at
 * target through a transaction. For sticker events, kind 7 works on MainActivity through an
 * app.runner.TaskRunnable wrapping an ActivityTask, and kind 11 works on Photoframes_Editpage
 * through a PhotoframeLoadTask. Any other kind works on Gifs_editpage through an
 * app.tasks.TaskRunnable wrapping a GifSetupTask. Most panels and sticker views toggled here are
 * static fields of those activities, so the activities see each change directly;
 * applyEffectIntensity and onIndexChanged ignore kind altogether.
 */
package app.dispatch4;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;


import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.PhotoEditorActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.neweraser.AutoMainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;

import java.io.PrintStream;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import org.wysaid.view.ImageGLSurfaceView;
import java.io.UnsupportedEncodingException;
import java.util.Collections;


import app.animation.GifSetupTask;
import app.animation.StickerImageView;
import app.editor.text.AdjustItem;
import app.editor.text.EffectAdapter;
import app.editor.text.FilterListener;
import app.photoframe.PhotoframeLoadTask;
import app.music.MultiTask;
import app.sticker.StickerItem;
import app.sticker.StickerListener;
import app.sticker.TextSticker;
import app.tasks.TaskRunnable;
import app.util.StringUtils;
import app.ui.ActivityTask;
import app.ui.CachedValue;
import app.ui2.CountListener;
import app.ui.OnIndexChangedListener;
import app.ui2.ResourceHolder;

// Multi-purpose callback; the behaviour of each method is selected by kind.
public final class GalleryPresenter implements ValueEventListener, StickerListener, FilterListener, OnIndexChangedListener {
    /**
     * Fixed for the object's life. The database callbacks act only on 2. The sticker callbacks
     * have branches for 7 and 11, and every other value, 2 included, takes their default
     * Gifs_editpage branch.
     */
    public final int kind;
    /**
     * Each branch casts this to the type its kind needs: a DatabaseReference for kind 2, a
     * runnable wrapper for the sticker kinds, a PhotoEditorActivity in applyEffectIntensity. A
     * target of the wrong type fails with ClassCastException at the first cast that uses it, not
     * at construction.
     */
    public Object target;


    /**
     * The snapshot's contents are never read. For kind 2, each delivered change adds exactly one
     * to the counter at target, so the count tracks how many change events arrived. Any other kind
     * ignores the event.
     */
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        switch (this.kind) {
            case 2:
                addToCount((DatabaseReference) this.target, 1L);
                return;
        }
    }

    /** Adds delta to the stored count in one transaction, so updates from elsewhere are not lost. */
    public static void addToCount(DatabaseReference counterRef, final long delta) {
        // Firebase may call doTransaction more than once when the stored value changes under it,
        // so the handler computes only from currentData and touches nothing else.
        counterRef.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData currentData) {
                // A missing node reads as null and counts as zero. With delta 1, a missing node
                // becomes 1 and a stored 41 becomes 42.
                Long current = currentData.getValue(Long.class);
                currentData.setValue((current != null ? current.longValue() : 0L) + delta);
                // Returning success commits the new value; abort is never returned, so each
                // attempt that runs writes a value.
                return Transaction.success(currentData);
            }

            // Left empty: an error or an uncommitted result is neither logged nor retried, and the
            // caller of addToCount gets no signal of either outcome.
            @Override
            public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentSnapshot) {
            }
        });
    }


    @Override
    public void onIndexChanged(int i) {
        // The colour picked on the colour bar (i) goes to the text sticker being edited. Both
        // sticker views drop their selection first; the text layer is then redrawn.
        Statusmaker_editpage.textStickerView.clearSelection();
        Statusmaker_editpage.imageStickerView.clearSelection();
        // The target for this callback must be an app.tasks.TaskRunnable whose target is a
        // MultiTask whose target is the Statusmaker_editpage. Each link is cast afresh, and kind
        // is not checked.
        TaskRunnable relay = (TaskRunnable) this.target;
        // With no current text sticker the colour is dropped, but the selections are already
        // cleared and the redraw below still runs.
        if (((Statusmaker_editpage) ((MultiTask) relay.target).target).currentTextSticker != null) {
            ((Statusmaker_editpage) ((MultiTask) relay.target).target).currentTextSticker.setTextColor(i);
        }
        Statusmaker_editpage.textStickerView.invalidate();
    }


    /**
     * Maps a slider position to the selected adjustment and reapplies the filter; kind is not
     * consulted and target must be the PhotoEditorActivity. The formula reduces to minValue +
     * (maxValue - minValue) * |i + 50| / 100, so i = -50 gives minValue, i = 0 the midpoint and i
     * = 50 maxValue. With minValue -1 and maxValue 1, i = 0 gives abs 50 and (1 - 0) / 50 * 50 +
     * (-1) = 0.
     */
    public void applyEffectIntensity(int i) {
        PhotoEditorActivity activity = (PhotoEditorActivity) this.target;
        EffectAdapter effectAdapter = activity.adjustAdapter;
        // selectedIndex must point into items, and that entry must be an AdjustItem. The new value
        // is written into the item itself, so it stays for every later filter string.
        AdjustItem adjustItem = (AdjustItem) effectAdapter.items.get(effectAdapter.selectedIndex);
        float abs = Math.abs(i + 50);
        float maxValue = adjustItem.maxValue;
        float minValue = adjustItem.minValue;
        adjustItem.value = (maxValue - (maxValue + minValue) / 2.0f) / 50.0f * abs + minValue;
        // The config string is rebuilt from every item of the adapter, not just the changed one,
        // so all adjustments are reapplied together to the GL view held in the second slot of
        // filterController.
        ResourceHolder filterController = activity.filterController;
        String config = activity.adjustAdapter.buildFilterString();
        ((ImageGLSurfaceView) filterController.second).setFilterWithConfig(config);
    }


    /**
     * Runs on a double tap (see onStickerDoubleTapped). Kind 7 may open the eraser screen or the
     * effects panel on MainActivity; kind 11 and the default open the text editing panels of their
     * screen.
     */
    public void onStickerChanged(StickerItem stickerItem) {
        switch (this.kind) {
            case 7:
                String originalPath;
                String appliedPath;
                // The instanceof test fails only for null, so both paths are null just when no
                // sticker is passed.
                if (stickerItem instanceof StickerItem) {
                    originalPath = stickerItem.originalPath;
                    appliedPath = stickerItem.appliedPath;
                } else {
                    originalPath = null;
                    appliedPath = null;
                }
                // The eraser sticker view, when it exists, is redrawn before any other state
                // changes.
                StickerView stickerView = MainActivity.eraseStickerView;
                if (stickerView != null) {
                    stickerView.invalidate();
                }
                // For kind 7 target is an app.runner.TaskRunnable whose target is the ActivityTask
                // holding the MainActivity.
                app.runner.TaskRunnable taskRunnable = (app.runner.TaskRunnable) this.target;
                // Only a text sticker becomes editController; for any other sticker the previous
                // editController stays.
                if (stickerItem instanceof TextSticker) {
                    ((ActivityTask) taskRunnable.target).mainActivity.editController = (TextSticker) stickerItem;
                }
                // The photo and background sticker views both lose their selection and current
                // sticker, so neither still shows one as chosen while this sticker is handled.
                StickerView stickerView2 = MainActivity.photoStickerView;
                if (stickerView2 != null) {
                    stickerView2.clearSelection();
                    MainActivity.photoStickerView.currentSticker = null;
                }
                StickerView stickerView3 = MainActivity.bgStickerView;
                if (stickerView3 != null) {
                    stickerView3.clearSelection();
                    MainActivity.bgStickerView.currentSticker = null;
                }
                MainActivity mainActivity = ((ActivityTask) taskRunnable.target).mainActivity;
                // The else-if hides at most one side panel per call: when both are visible, only
                // the right one is hidden.
                if (mainActivity.rightPanel.getVisibility() == View.VISIBLE) {
                    mainActivity.rightPanel.setVisibility(View.INVISIBLE);
                } else if (mainActivity.leftPanel.getVisibility() == View.VISIBLE) {
                    mainActivity.leftPanel.setVisibility(View.INVISIBLE);
                }
                // Hiding the bottom panel also removes its hide button, so the button is not left
                // on screen without its panel.
                if (mainActivity.bottomPanel.getVisibility() == View.VISIBLE) {
                    mainActivity.bottomPanel.setVisibility(View.INVISIBLE);
                    mainActivity.hideButton.setVisibility(View.GONE);
                }
                // With pendingIndex 2, the sticker's original and applied image paths and its id
                // go to AutoMainActivity. The launch goes through permissionHelper, and its result
                // is handed to a CountListener built from this presenter, code 15 and the sticker.
                // Otherwise, if both the adjust and text panels are closed, the main panel and
                // toolbar return with the app name as title and the effects views are hidden.
                if (MainActivity.pendingIndex == 2) {
                    int stickerId = stickerItem.stickerId;
                    Intent intent = new Intent(mainActivity.getApplicationContext(), AutoMainActivity.class);
                    intent.putExtra("originalImagePath", originalPath);
                    intent.putExtra("stickerId", stickerId);
                    intent.putExtra("stickerAppliedImagePath", appliedPath);
                    mainActivity.permissionHelper.launch(intent, new CountListener(this, 15, stickerItem));
                } else if (mainActivity.adjustPanel.getVisibility() == View.GONE && mainActivity.textPanelLayout.getVisibility() == View.INVISIBLE) {
                    MainActivity.mainPanel.setVisibility(View.VISIBLE);
                    MainActivity.toolbarPanel.setVisibility(View.VISIBLE);
                    StringUtils.setText(mainActivity, R.string.appname, mainActivity.titleLabel);
                    mainActivity.textPanelLayout.setVisibility(View.INVISIBLE);
                    mainActivity.effectsContainer.setVisibility(View.INVISIBLE);
                    mainActivity.flipContainer.setVisibility(View.INVISIBLE);
                    mainActivity.textIcon.setVisibility(View.GONE);
                    MainActivity.effectsRecycler.setVisibility(View.GONE);
                    mainActivity.effectsOverlay.setVisibility(View.GONE);
                }
                // Prints activeStickerIndex to standard output on every double tap for kind 7.
                System.out.println("editvaluu " + MainActivity.activeStickerIndex);
                // Index 1 selects the effects tool. The adjust panel closes, and if the text panel
                // is not showing it slides up with the effects list, overlay and text icon brought
                // in. When the branch above has run, the main panel and toolbar it showed are
                // hidden again here, so its changes to them do not last.
                if (MainActivity.activeStickerIndex == 1) {
                    if (mainActivity.adjustPanel.getVisibility() == View.VISIBLE) {
                        mainActivity.adjustPanel.setVisibility(View.GONE);
                        mainActivity.hideIcon.setVisibility(View.GONE);
                    }
                    // The branch above sets the text panel to INVISIBLE, so after it has run this
                    // test holds and the panel opens.
                    if (mainActivity.textPanelLayout.getVisibility() == View.INVISIBLE) {
                        MainActivity.mainPanel.setVisibility(View.GONE);
                        MainActivity.toolbarPanel.setVisibility(View.GONE);
                        StickerView stickerView4 = MainActivity.eraseStickerView;
                        if (stickerView4 != null) {
                            stickerView4.clearSelection();
                        }
                        StringUtils.setText(mainActivity, R.string.aplyeff, mainActivity.titleLabel);
                        mainActivity.textPanelLayout.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.slide_up));
                        mainActivity.textPanelLayout.setVisibility(View.VISIBLE);
                        // The first three tab labels get the normal text colour and the fourth a
                        // different one, marking the effects tab as current.
                        mainActivity.labelTab1.setTextColor(mainActivity.getResources().getColor(R.color.textcolor));
                        mainActivity.labelTab2.setTextColor(mainActivity.getResources().getColor(R.color.textcolor));
                        mainActivity.labelTab3.setTextColor(mainActivity.getResources().getColor(R.color.textcolor));
                        mainActivity.labelTab4.setTextColor(mainActivity.getResources().getColor(R.color.windowBackground_1));
                        // Each tool button gets its plain drawable except effects, which gets its
                        // selected drawable.
                        mainActivity.opacityButton.setBackgroundResource(R.drawable.opacity_image);
                        mainActivity.brightnessButton.setBackgroundResource(R.drawable.bright_image);
                        mainActivity.flipButton.setBackgroundResource(R.drawable.ic_flip);
                        mainActivity.effectsButton.setBackgroundResource(R.drawable.effects_image_sel);
                        MainActivity.effectsRecycler.setVisibility(View.VISIBLE);
                        mainActivity.effectsOverlay.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.slide_in_right));
                        mainActivity.textIcon.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.slide_in_right));
                        mainActivity.textIcon.setVisibility(View.VISIBLE);
                        StickerView stickerView5 = MainActivity.eraseStickerView;
                        if (stickerView5 != null) {
                            stickerView5.invalidate();
                        }
                        mainActivity.effectsOverlay.setVisibility(View.VISIBLE);
                        // The other tool layouts are hidden so only the effects list and overlay
                        // remain among the tools.
                        mainActivity.effectsOverlay.setBackgroundColor(mainActivity.getResources().getColor(R.color.unselect));
                        mainActivity.effectsContainer.setVisibility(View.INVISIBLE);
                        mainActivity.flipContainer.setVisibility(View.INVISIBLE);
                        mainActivity.brightnessLayout.setVisibility(View.INVISIBLE);
                        mainActivity.opacityLayout.setVisibility(View.INVISIBLE);
                        return;
                    }
                    // Text panel already visible: nothing more changes.
                    return;
                } else if (mainActivity.adjustPanel.getVisibility() == View.GONE && mainActivity.textPanelLayout.getVisibility() == View.INVISIBLE) {
                    MainActivity.mainPanel.setVisibility(View.VISIBLE);
                    MainActivity.toolbarPanel.setVisibility(View.VISIBLE);
                    StringUtils.setText(mainActivity, R.string.bday_bgr, mainActivity.titleLabel);
                    mainActivity.textPanelLayout.setVisibility(View.INVISIBLE);
                    mainActivity.effectsContainer.setVisibility(View.INVISIBLE);
                    mainActivity.flipContainer.setVisibility(View.INVISIBLE);
                    mainActivity.textIcon.setVisibility(View.GONE);
                    MainActivity.effectsRecycler.setVisibility(View.GONE);
                    mainActivity.effectsOverlay.setVisibility(View.GONE);
                    return;
                } else {
                    return;
                }
            // For kind 11 target is an app.runner.TaskRunnable wrapping a PhotoframeLoadTask whose
            // activity is the frame editor. A text sticker is recorded and the text sticker view
            // is cleared. The text edit panels open only when the edit panel is exactly INVISIBLE;
            // GONE or VISIBLE leaves the screen as it is.
            case 11: {
                LinearLayout optionsLayout = Photoframes_Editpage.optionsLayout;
                app.runner.TaskRunnable frameRunnable = (app.runner.TaskRunnable) this.target;
                if (stickerItem instanceof TextSticker) {
                    ((PhotoframeLoadTask) frameRunnable.target).activity.selectedTextSticker = (TextSticker) stickerItem;
                }
                StickerView stickerView6 = Photoframes_Editpage.textStickerView;
                if (stickerView6 != null) {
                    stickerView6.clearSelection();
                    Photoframes_Editpage.textStickerView.currentSticker = null;
                }
                if (((PhotoframeLoadTask) frameRunnable.target).activity.textEditPanel.getVisibility() == View.INVISIBLE) {
                    Photoframes_Editpage photoframes_Editpage2 = ((PhotoframeLoadTask) frameRunnable.target).activity;
                    photoframes_Editpage2.textEditPanel.setVisibility(View.VISIBLE);
                    photoframes_Editpage2.textCloseButton.setVisibility(View.VISIBLE);
                    photoframes_Editpage2.fontPanel.setVisibility(View.VISIBLE);
                    photoframes_Editpage2.stylePanel.setVisibility(View.VISIBLE);
                    // Opening text editing hides the options bar and layout; dismissEditor shows
                    // them again when it closes the edit panel.
                    Photoframes_Editpage.optionsBar.setVisibility(View.GONE);
                    Photoframes_Editpage.optionsLayout.setVisibility(View.GONE);
                    Photoframes_Editpage.titleText.setText(photoframes_Editpage2.getResources().getString(R.string.add_text));
                    // An open colour panel and its done button are closed so they do not sit over
                    // the text tools.
                    if (photoframes_Editpage2.colorPanel.getVisibility() == View.VISIBLE) {
                        photoframes_Editpage2.colorPanel.setVisibility(View.GONE);
                        photoframes_Editpage2.colorDoneButton.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            }
            // Every kind other than 7 and 11, 2 included, lands here and works on Gifs_editpage;
            // target must be an app.tasks.TaskRunnable wrapping a GifSetupTask. Unlike kind 11, it
            // also clears the image sticker view and takes the selected sticker image out of edit
            // mode.
            default: {
                LinearLayout gifOptionsLayout = Gifs_editpage.optionsLayout;
                TaskRunnable relay = (TaskRunnable) this.target;
                if (stickerItem instanceof TextSticker) {
                    ((GifSetupTask) relay.target).activity.selectedTextSticker = (TextSticker) stickerItem;
                }
                StickerView stickerView7 = Gifs_editpage.textStickerView;
                if (stickerView7 != null) {
                    stickerView7.clearSelection();
                    Gifs_editpage.textStickerView.currentSticker = null;
                }
                StickerView stickerView8 = Gifs_editpage.imageStickerView;
                if (stickerView8 != null) {
                    stickerView8.clearSelection();
                    Gifs_editpage.imageStickerView.currentSticker = null;
                }
                StickerImageView stickerImageView = ((GifSetupTask) relay.target).activity.selectedSticker;
                if (stickerImageView != null) {
                    stickerImageView.setInEdit(false);
                }
                // Text tools open only from INVISIBLE. While they open, the colour panel and then
                // the effects panel are closed; neither is touched when the edit panel was already
                // showing.
                if (Gifs_editpage.textEditPanel.getVisibility() == View.INVISIBLE) {
                    Gifs_editpage.textEditPanel.setVisibility(View.VISIBLE);
                    Gifs_editpage.textCloseButton.setVisibility(View.VISIBLE);
                    Gifs_editpage.fontPanel.setVisibility(View.VISIBLE);
                    Gifs_editpage.stylePanel.setVisibility(View.VISIBLE);
                    Gifs_editpage.optionsBar.setVisibility(View.GONE);
                    Gifs_editpage.optionsLayout.setVisibility(View.GONE);
                    TextView titleText = Gifs_editpage.titleText;
                    GifSetupTask gifSetupTask = (GifSetupTask) relay.target;
                    StringUtils.setText(gifSetupTask.activity, R.string.add_text, titleText);
                    if (Gifs_editpage.colorPanel.getVisibility() == View.VISIBLE) {
                        Gifs_editpage.colorPanel.setVisibility(View.GONE);
                        gifSetupTask.activity.colorDoneButton.setVisibility(View.GONE);
                    }
                    // The effects panel and header become INVISIBLE, while the list, overlay and
                    // close button become GONE. The other default branches close effects the same
                    // way.
                    if (gifSetupTask.activity.effectsPanel.getVisibility() == View.VISIBLE) {
                        gifSetupTask.activity.effectsPanel.setVisibility(View.INVISIBLE);
                        gifSetupTask.activity.effectsHeader.setVisibility(View.INVISIBLE);
                        Gifs_editpage.effectsList.setVisibility(View.GONE);
                        gifSetupTask.activity.effectsOverlay.setVisibility(View.GONE);
                        gifSetupTask.activity.effectsCloseButton.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }


    /**
     * Runs when a sticker is flipped. It only records a text sticker as the one being edited on
     * the kind's screen; other stickers are ignored and no view changes.
     */
    public void setSticker(StickerItem stickerItem) {
        switch (this.kind) {
            case 7:
                if (stickerItem instanceof TextSticker) {
                    ((ActivityTask) ((app.runner.TaskRunnable) this.target).target).mainActivity.editController = (TextSticker) stickerItem;
                    return;
                }
                return;
            case 11:
                if (stickerItem instanceof TextSticker) {
                    ((PhotoframeLoadTask) ((app.runner.TaskRunnable) this.target).target).activity.selectedTextSticker = (TextSticker) stickerItem;
                    return;
                }
                return;
            default:
                if (stickerItem instanceof TextSticker) {
                    ((GifSetupTask) ((TaskRunnable) this.target).target).activity.selectedTextSticker = (TextSticker) stickerItem;
                    return;
                }
                return;
        }
    }

    /**
     * Closes open editing panels on the kind's screen. Each branch first checks that the screen's
     * background or frame sticker view exists, and does nothing when it is null.
     */
    public void dismissEditor() {
        switch (this.kind) {
            case 7:
                if (MainActivity.bgStickerView != null) {
                    MainActivity mainActivity = ((ActivityTask) ((app.runner.TaskRunnable) this.target).target).mainActivity;
                    // As in the other kind 7 branches, only one side panel is hidden per call.
                    if (mainActivity.rightPanel.getVisibility() == View.VISIBLE) {
                        mainActivity.rightPanel.setVisibility(View.INVISIBLE);
                    } else if (mainActivity.leftPanel.getVisibility() == View.VISIBLE) {
                        mainActivity.leftPanel.setVisibility(View.INVISIBLE);
                    }
                    // The main panel slides back up with the background title only when the bottom
                    // panel was open; otherwise the call ends after the side panels.
                    if (mainActivity.bottomPanel.getVisibility() == View.VISIBLE) {
                        mainActivity.bottomPanel.setVisibility(View.INVISIBLE);
                        mainActivity.hideButton.setVisibility(View.GONE);
                        MainActivity.mainPanel.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.slide_up));
                        MainActivity.mainPanel.setVisibility(View.VISIBLE);
                        MainActivity.toolbarPanel.setVisibility(View.VISIBLE);
                        StringUtils.setText(mainActivity, R.string.bday_bgr, mainActivity.titleLabel);
                        return;
                    }
                    return;
                }
                return;
            case 11:
                if (Photoframes_Editpage.frameStickerView != null) {
                    Photoframes_Editpage photoframes_Editpage = ((PhotoframeLoadTask) ((app.runner.TaskRunnable) this.target).target).activity;
                    // At most one of the font and style panels is hidden here; when both are
                    // visible, only the font panel goes.
                    if (photoframes_Editpage.fontPanel.getVisibility() == View.VISIBLE) {
                        photoframes_Editpage.fontPanel.setVisibility(View.INVISIBLE);
                    } else if (photoframes_Editpage.stylePanel.getVisibility() == View.VISIBLE) {
                        photoframes_Editpage.stylePanel.setVisibility(View.INVISIBLE);
                    }
                    // Closing the edit panel brings back the options bar and layout that the
                    // opening branches hide, and sets the frame screen's title.
                    if (photoframes_Editpage.textEditPanel.getVisibility() == View.VISIBLE) {
                        photoframes_Editpage.textEditPanel.setVisibility(View.INVISIBLE);
                        photoframes_Editpage.textCloseButton.setVisibility(View.GONE);
                        Photoframes_Editpage.optionsBar.setVisibility(View.VISIBLE);
                        Photoframes_Editpage.optionsLayout.setVisibility(View.VISIBLE);
                        Photoframes_Editpage.titleText.setText(photoframes_Editpage.getResources().getString(R.string.b_pic_fr));
                        return;
                    }
                    return;
                }
                return;
            default:
                // Same steps as kind 11 on the static fields of Gifs_editpage. target is used only
                // to reach the activity for loading the title string.
                if (Gifs_editpage.frameStickerView != null) {
                    if (Gifs_editpage.fontPanel.getVisibility() == View.VISIBLE) {
                        Gifs_editpage.fontPanel.setVisibility(View.INVISIBLE);
                    } else if (Gifs_editpage.stylePanel.getVisibility() == View.VISIBLE) {
                        Gifs_editpage.stylePanel.setVisibility(View.INVISIBLE);
                    }
                    if (Gifs_editpage.textEditPanel.getVisibility() == View.VISIBLE) {
                        Gifs_editpage.textEditPanel.setVisibility(View.INVISIBLE);
                        Gifs_editpage.textCloseButton.setVisibility(View.GONE);
                        Gifs_editpage.optionsBar.setVisibility(View.VISIBLE);
                        Gifs_editpage.optionsLayout.setVisibility(View.VISIBLE);
                        TextView titleText = Gifs_editpage.titleText;
                        StringUtils.setText(((GifSetupTask) ((TaskRunnable) this.target).target).activity, R.string.bdgi, titleText);
                        return;
                    }
                    return;
                }
                return;
        }
    }


    /**
     * Like the double-tap branches but without the eraser screen or effects panel. Kind 7 records
     * a text sticker and clears the photo and background views. When the bottom panel was open, it
     * also restores the main panel with the background title.
     */
    @Override
    public void onStickerSelected(StickerItem stickerItem) {
        switch (this.kind) {
            case 7: {
                app.runner.TaskRunnable taskRunnable = (app.runner.TaskRunnable) this.target;
                if (stickerItem instanceof TextSticker) {
                    ((ActivityTask) taskRunnable.target).mainActivity.editController = (TextSticker) stickerItem;
                }
                StickerView stickerView = MainActivity.photoStickerView;
                if (stickerView != null) {
                    stickerView.clearSelection();
                    MainActivity.photoStickerView.currentSticker = null;
                }
                StickerView stickerView2 = MainActivity.bgStickerView;
                if (stickerView2 != null) {
                    stickerView2.clearSelection();
                    MainActivity.bgStickerView.currentSticker = null;
                }
                MainActivity mainActivity = ((ActivityTask) taskRunnable.target).mainActivity;
                if (mainActivity.rightPanel.getVisibility() == View.VISIBLE) {
                    mainActivity.rightPanel.setVisibility(View.INVISIBLE);
                } else if (mainActivity.leftPanel.getVisibility() == View.VISIBLE) {
                    mainActivity.leftPanel.setVisibility(View.INVISIBLE);
                }
                if (mainActivity.bottomPanel.getVisibility() == View.VISIBLE) {
                    mainActivity.bottomPanel.setVisibility(View.INVISIBLE);
                    mainActivity.hideButton.setVisibility(View.GONE);
                    MainActivity.mainPanel.setVisibility(View.VISIBLE);
                    MainActivity.toolbarPanel.setVisibility(View.VISIBLE);
                    StringUtils.setText(mainActivity, R.string.bday_bgr, mainActivity.titleLabel);
                    return;
                }
                return;
            }
            // Same as the double-tap branch for kind 11, except that an open colour panel is left
            // as it is.
            case 11: {
                app.runner.TaskRunnable frameRunnable = (app.runner.TaskRunnable) this.target;
                if (stickerItem instanceof TextSticker) {
                    ((PhotoframeLoadTask) frameRunnable.target).activity.selectedTextSticker = (TextSticker) stickerItem;
                }
                StickerView stickerView3 = Photoframes_Editpage.textStickerView;
                if (stickerView3 != null) {
                    stickerView3.clearSelection();
                    Photoframes_Editpage.textStickerView.currentSticker = null;
                }
                if (((PhotoframeLoadTask) frameRunnable.target).activity.textEditPanel.getVisibility() == View.INVISIBLE) {
                    Photoframes_Editpage photoframes_Editpage2 = ((PhotoframeLoadTask) frameRunnable.target).activity;
                    photoframes_Editpage2.textEditPanel.setVisibility(View.VISIBLE);
                    photoframes_Editpage2.textCloseButton.setVisibility(View.VISIBLE);
                    photoframes_Editpage2.stylePanel.setVisibility(View.VISIBLE);
                    photoframes_Editpage2.fontPanel.setVisibility(View.VISIBLE);
                    Photoframes_Editpage.optionsBar.setVisibility(View.GONE);
                    Photoframes_Editpage.optionsLayout.setVisibility(View.GONE);
                    Photoframes_Editpage.titleText.setText(photoframes_Editpage2.getResources().getString(R.string.add_text));
                    return;
                }
                return;
            }
            // Here the effects panel is closed before the text-panel test, so it closes even when
            // the text edit panel is already showing.
            default: {
                TaskRunnable relay = (TaskRunnable) this.target;
                if (stickerItem instanceof TextSticker) {
                    ((GifSetupTask) relay.target).activity.selectedTextSticker = (TextSticker) stickerItem;
                }
                StickerView stickerView4 = Gifs_editpage.textStickerView;
                if (stickerView4 != null) {
                    stickerView4.clearSelection();
                    Gifs_editpage.textStickerView.currentSticker = null;
                }
                StickerView stickerView5 = Gifs_editpage.imageStickerView;
                if (stickerView5 != null) {
                    stickerView5.clearSelection();
                    Gifs_editpage.imageStickerView.currentSticker = null;
                }
                StickerImageView stickerImageView = ((GifSetupTask) relay.target).activity.selectedSticker;
                if (stickerImageView != null) {
                    stickerImageView.setInEdit(false);
                }
                GifSetupTask gifSetupTask = (GifSetupTask) relay.target;
                if (gifSetupTask.activity.effectsPanel.getVisibility() == View.VISIBLE) {
                    gifSetupTask.activity.effectsPanel.setVisibility(View.INVISIBLE);
                    gifSetupTask.activity.effectsHeader.setVisibility(View.INVISIBLE);
                    Gifs_editpage.effectsList.setVisibility(View.GONE);
                    gifSetupTask.activity.effectsOverlay.setVisibility(View.GONE);
                    gifSetupTask.activity.effectsCloseButton.setVisibility(View.GONE);
                }
                if (Gifs_editpage.textEditPanel.getVisibility() == View.INVISIBLE) {
                    Gifs_editpage.textEditPanel.setVisibility(View.VISIBLE);
                    Gifs_editpage.textCloseButton.setVisibility(View.VISIBLE);
                    Gifs_editpage.stylePanel.setVisibility(View.VISIBLE);
                    Gifs_editpage.fontPanel.setVisibility(View.VISIBLE);
                    Gifs_editpage.optionsBar.setVisibility(View.GONE);
                    Gifs_editpage.optionsLayout.setVisibility(View.GONE);
                    StringUtils.setText(gifSetupTask.activity, R.string.add_text, Gifs_editpage.titleText);
                    return;
                }
                return;
            }
        }
    }


    /**
     * Runs on delete. It clears the selection and current sticker on each sticker view of the
     * kind's screen; it records no sticker and changes no panel.
     */
    public void clearStickers() {
        switch (this.kind) {
            case 7:
                StickerView stickerView = MainActivity.photoStickerView;
                if (stickerView != null) {
                    stickerView.clearSelection();
                    MainActivity.photoStickerView.currentSticker = null;
                }
                StickerView stickerView2 = MainActivity.bgStickerView;
                if (stickerView2 != null) {
                    stickerView2.clearSelection();
                    MainActivity.bgStickerView.currentSticker = null;
                    return;
                }
                return;
            case 11:
                StickerView stickerView3 = Photoframes_Editpage.textStickerView;
                if (stickerView3 != null) {
                    stickerView3.clearSelection();
                    Photoframes_Editpage.textStickerView.currentSticker = null;
                    return;
                }
                return;
            default:
                StickerView stickerView4 = Gifs_editpage.textStickerView;
                if (stickerView4 != null) {
                    stickerView4.clearSelection();
                    Gifs_editpage.textStickerView.currentSticker = null;
                }
                StickerView stickerView5 = Gifs_editpage.imageStickerView;
                if (stickerView5 != null) {
                    stickerView5.clearSelection();
                    Gifs_editpage.imageStickerView.currentSticker = null;
                }
                // The default branch also ends edit mode on the activity's selected sticker image,
                // when there is one.
                StickerImageView stickerImageView = ((GifSetupTask) ((TaskRunnable) this.target).target).activity.selectedSticker;
                if (stickerImageView != null) {
                    stickerImageView.setInEdit(false);
                    return;
                }
                return;
        }
    }


    /**
     * Runs when a zoom ends and follows the same rule as setSticker: only a text sticker is
     * recorded, and anything else is ignored.
     */
    public void assignSticker(StickerItem stickerItem) {
        switch (this.kind) {
            case 7:
                if (stickerItem instanceof TextSticker) {
                    ((ActivityTask) ((app.runner.TaskRunnable) this.target).target).mainActivity.editController = (TextSticker) stickerItem;
                    return;
                }
                return;
            case 11:
                if (stickerItem instanceof TextSticker) {
                    ((PhotoframeLoadTask) ((app.runner.TaskRunnable) this.target).target).activity.selectedTextSticker = (TextSticker) stickerItem;
                    return;
                }
                return;
            default:
                if (stickerItem instanceof TextSticker) {
                    ((GifSetupTask) ((TaskRunnable) this.target).target).activity.selectedTextSticker = (TextSticker) stickerItem;
                    return;
                }
                return;
        }
    }


    /**
     * Runs on touch. Kind 7 does what onStickerSelected does for that kind, after first redrawing
     * the eraser view.
     */
    public void onSelectionUpdated(StickerItem stickerItem) {
        switch (this.kind) {
            case 7: {
                StickerView stickerView = MainActivity.eraseStickerView;
                if (stickerView != null) {
                    stickerView.invalidate();
                }
                app.runner.TaskRunnable taskRunnable = (app.runner.TaskRunnable) this.target;
                if (stickerItem instanceof TextSticker) {
                    ((ActivityTask) taskRunnable.target).mainActivity.editController = (TextSticker) stickerItem;
                }
                StickerView stickerView2 = MainActivity.photoStickerView;
                if (stickerView2 != null) {
                    stickerView2.clearSelection();
                    MainActivity.photoStickerView.currentSticker = null;
                }
                StickerView stickerView3 = MainActivity.bgStickerView;
                if (stickerView3 != null) {
                    stickerView3.clearSelection();
                    MainActivity.bgStickerView.currentSticker = null;
                }
                MainActivity mainActivity = ((ActivityTask) taskRunnable.target).mainActivity;
                if (mainActivity.rightPanel.getVisibility() == View.VISIBLE) {
                    mainActivity.rightPanel.setVisibility(View.INVISIBLE);
                } else if (mainActivity.leftPanel.getVisibility() == View.VISIBLE) {
                    mainActivity.leftPanel.setVisibility(View.INVISIBLE);
                }
                if (mainActivity.bottomPanel.getVisibility() == View.VISIBLE) {
                    mainActivity.bottomPanel.setVisibility(View.INVISIBLE);
                    mainActivity.hideButton.setVisibility(View.GONE);
                    MainActivity.mainPanel.setVisibility(View.VISIBLE);
                    MainActivity.toolbarPanel.setVisibility(View.VISIBLE);
                    StringUtils.setText(mainActivity, R.string.bday_bgr, mainActivity.titleLabel);
                    return;
                }
                return;
            }
            case 11: {
                app.runner.TaskRunnable frameRunnable = (app.runner.TaskRunnable) this.target;
                if (stickerItem instanceof TextSticker) {
                    ((PhotoframeLoadTask) frameRunnable.target).activity.selectedTextSticker = (TextSticker) stickerItem;
                }
                // After this clear, the font and style panels are shown whether or not the edit
                // panel is open. A touch therefore brings back a panel that dismissEditor hid
                // while the edit panel stayed visible.
                StickerView stickerView4 = Photoframes_Editpage.textStickerView;
                if (stickerView4 != null) {
                    stickerView4.clearSelection();
                    Photoframes_Editpage.textStickerView.currentSticker = null;
                }
                ((PhotoframeLoadTask) frameRunnable.target).activity.fontPanel.setVisibility(View.VISIBLE);
                Photoframes_Editpage photoframes_Editpage2 = ((PhotoframeLoadTask) frameRunnable.target).activity;
                photoframes_Editpage2.stylePanel.setVisibility(View.VISIBLE);
                if (photoframes_Editpage2.textEditPanel.getVisibility() == View.INVISIBLE) {
                    photoframes_Editpage2.textEditPanel.setVisibility(View.VISIBLE);
                    photoframes_Editpage2.textCloseButton.setVisibility(View.VISIBLE);
                    photoframes_Editpage2.stylePanel.setVisibility(View.VISIBLE);
                    photoframes_Editpage2.fontPanel.setVisibility(View.VISIBLE);
                    Photoframes_Editpage.optionsBar.setVisibility(View.GONE);
                    Photoframes_Editpage.optionsLayout.setVisibility(View.GONE);
                    Photoframes_Editpage.titleText.setText(photoframes_Editpage2.getResources().getString(R.string.add_text));
                    return;
                }
                return;
            }
            default: {
                TaskRunnable relay = (TaskRunnable) this.target;
                if (stickerItem instanceof TextSticker) {
                    ((GifSetupTask) relay.target).activity.selectedTextSticker = (TextSticker) stickerItem;
                }
                StickerView stickerView5 = Gifs_editpage.textStickerView;
                if (stickerView5 != null) {
                    stickerView5.clearSelection();
                    Gifs_editpage.textStickerView.currentSticker = null;
                }
                StickerView stickerView6 = Gifs_editpage.imageStickerView;
                if (stickerView6 != null) {
                    stickerView6.clearSelection();
                    Gifs_editpage.imageStickerView.currentSticker = null;
                }
                StickerImageView stickerImageView = ((GifSetupTask) relay.target).activity.selectedSticker;
                if (stickerImageView != null) {
                    stickerImageView.setInEdit(false);
                }
                // As in kind 11, the font and style panels are shown before the edit-panel test,
                // so they reappear even when it is already open.
                Gifs_editpage.fontPanel.setVisibility(View.VISIBLE);
                Gifs_editpage.stylePanel.setVisibility(View.VISIBLE);
                GifSetupTask gifSetupTask = (GifSetupTask) relay.target;
                // Effects close at this point whatever state the text panel is in.
                if (gifSetupTask.activity.effectsPanel.getVisibility() == View.VISIBLE) {
                    gifSetupTask.activity.effectsPanel.setVisibility(View.INVISIBLE);
                    gifSetupTask.activity.effectsHeader.setVisibility(View.INVISIBLE);
                    Gifs_editpage.effectsList.setVisibility(View.GONE);
                    gifSetupTask.activity.effectsOverlay.setVisibility(View.GONE);
                    gifSetupTask.activity.effectsCloseButton.setVisibility(View.GONE);
                }
                if (Gifs_editpage.textEditPanel.getVisibility() == View.INVISIBLE) {
                    Gifs_editpage.textEditPanel.setVisibility(View.VISIBLE);
                    Gifs_editpage.textCloseButton.setVisibility(View.VISIBLE);
                    Gifs_editpage.stylePanel.setVisibility(View.VISIBLE);
                    Gifs_editpage.fontPanel.setVisibility(View.VISIBLE);
                    Gifs_editpage.optionsBar.setVisibility(View.GONE);
                    Gifs_editpage.optionsLayout.setVisibility(View.GONE);
                    StringUtils.setText(gifSetupTask.activity, R.string.add_text, Gifs_editpage.titleText);
                    return;
                }
                return;
            }
        }
    }


    /**
     * Unlike the other kind 7 sticker callbacks, this one clears no sticker view. It only records
     * a text sticker and tidies the side and bottom panels.
     */
    public void onStickerPreview(StickerItem stickerItem) {
        switch (this.kind) {
            case 7: {
                app.runner.TaskRunnable taskRunnable = (app.runner.TaskRunnable) this.target;
                if (stickerItem instanceof TextSticker) {
                    ((ActivityTask) taskRunnable.target).mainActivity.editController = (TextSticker) stickerItem;
                }
                MainActivity mainActivity = ((ActivityTask) taskRunnable.target).mainActivity;
                if (mainActivity.rightPanel.getVisibility() == View.VISIBLE) {
                    mainActivity.rightPanel.setVisibility(View.INVISIBLE);
                } else if (mainActivity.leftPanel.getVisibility() == View.VISIBLE) {
                    mainActivity.leftPanel.setVisibility(View.INVISIBLE);
                }
                if (mainActivity.bottomPanel.getVisibility() == View.VISIBLE) {
                    mainActivity.bottomPanel.setVisibility(View.INVISIBLE);
                    mainActivity.hideButton.setVisibility(View.GONE);
                    MainActivity.mainPanel.setVisibility(View.VISIBLE);
                    MainActivity.toolbarPanel.setVisibility(View.VISIBLE);
                    StringUtils.setText(mainActivity, R.string.bday_bgr, mainActivity.titleLabel);
                    return;
                }
                return;
            }
            // Same steps as onStickerSelected for kind 11.
            case 11: {
                app.runner.TaskRunnable frameRunnable = (app.runner.TaskRunnable) this.target;
                if (stickerItem instanceof TextSticker) {
                    ((PhotoframeLoadTask) frameRunnable.target).activity.selectedTextSticker = (TextSticker) stickerItem;
                }
                StickerView stickerView = Photoframes_Editpage.textStickerView;
                if (stickerView != null) {
                    stickerView.clearSelection();
                    Photoframes_Editpage.textStickerView.currentSticker = null;
                }
                if (((PhotoframeLoadTask) frameRunnable.target).activity.textEditPanel.getVisibility() == View.INVISIBLE) {
                    Photoframes_Editpage photoframes_Editpage2 = ((PhotoframeLoadTask) frameRunnable.target).activity;
                    photoframes_Editpage2.textEditPanel.setVisibility(View.VISIBLE);
                    photoframes_Editpage2.textCloseButton.setVisibility(View.VISIBLE);
                    photoframes_Editpage2.stylePanel.setVisibility(View.VISIBLE);
                    photoframes_Editpage2.fontPanel.setVisibility(View.VISIBLE);
                    Photoframes_Editpage.optionsBar.setVisibility(View.GONE);
                    Photoframes_Editpage.optionsLayout.setVisibility(View.GONE);
                    Photoframes_Editpage.titleText.setText(photoframes_Editpage2.getResources().getString(R.string.add_text));
                    return;
                }
                return;
            }
            default: {
                TaskRunnable relay = (TaskRunnable) this.target;
                if (stickerItem instanceof TextSticker) {
                    ((GifSetupTask) relay.target).activity.selectedTextSticker = (TextSticker) stickerItem;
                }
                // Only the text sticker view is cleared here. The image sticker view keeps its
                // selection, unlike in the touch and select callbacks.
                StickerView stickerView2 = Gifs_editpage.textStickerView;
                if (stickerView2 != null) {
                    stickerView2.clearSelection();
                    Gifs_editpage.textStickerView.currentSticker = null;
                }
                StickerImageView stickerImageView = ((GifSetupTask) relay.target).activity.selectedSticker;
                if (stickerImageView != null) {
                    stickerImageView.setInEdit(false);
                }
                GifSetupTask gifSetupTask = (GifSetupTask) relay.target;
                if (gifSetupTask.activity.effectsPanel.getVisibility() == View.VISIBLE) {
                    gifSetupTask.activity.effectsPanel.setVisibility(View.INVISIBLE);
                    gifSetupTask.activity.effectsHeader.setVisibility(View.INVISIBLE);
                    Gifs_editpage.effectsList.setVisibility(View.GONE);
                    gifSetupTask.activity.effectsOverlay.setVisibility(View.GONE);
                    gifSetupTask.activity.effectsCloseButton.setVisibility(View.GONE);
                }
                if (Gifs_editpage.textEditPanel.getVisibility() == View.INVISIBLE) {
                    Gifs_editpage.textEditPanel.setVisibility(View.VISIBLE);
                    Gifs_editpage.textCloseButton.setVisibility(View.VISIBLE);
                    Gifs_editpage.stylePanel.setVisibility(View.VISIBLE);
                    Gifs_editpage.fontPanel.setVisibility(View.VISIBLE);
                    Gifs_editpage.optionsBar.setVisibility(View.GONE);
                    Gifs_editpage.optionsLayout.setVisibility(View.GONE);
                    StringUtils.setText(gifSetupTask.activity, R.string.add_text, Gifs_editpage.titleText);
                    return;
                }
                return;
            }
        }
    }


    @Override
    public void onCancelled(DatabaseError event) {
        // Kind 2 ignores load failures.
        switch (this.kind) {
            // Every other kind falls out of the switch as well, so a cancellation is ignored
            // whatever the kind.
            case 2:
                return;
        }
    }


    /**
     * Nothing is checked: kind and target are stored as given, so a mismatched pair only shows
     * when a callback first casts target.
     */
    public GalleryPresenter(Object obj, int i) { this.kind = i; this.target = obj; }

    // The sticker view's events, each handed to the callback of this class that does that work.
    @Override
    public void onStickerTouched(StickerItem sticker) { onSelectionUpdated(sticker); }
    /**
     * A double tap takes the widest path: for kind 7 it can launch AutoMainActivity or open the
     * effects panel.
     */
    @Override
    public void onStickerDoubleTapped(StickerItem sticker) { onStickerChanged(sticker); }
    /**
     * Deletion only drops selections; the deleted sticker itself is not used.
     */
    @Override
    public void onStickerDeleted(StickerItem sticker) { clearStickers(); }
    /**
     * Flip and zoom end only update which text sticker is being edited; no panel changes.
     */
    @Override
    public void onStickerFlipped(StickerItem sticker) { setSticker(sticker); }
    @Override
    public void onStickerZoomFinished(StickerItem sticker) { assignSticker(sticker); }
}
