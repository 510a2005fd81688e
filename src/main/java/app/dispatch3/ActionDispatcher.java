/*
 * Routes callbacks from several screens through one listener object: sticker-view events, an
 * RxJava Observer for photo loading, an ffmpeg ExecuteCallback, a text-editor event, a color pick
 * and a language pick. Each callback casts target to the type its screen uses, so an instance
 * works only for the callbacks whose expected type matches the object it was built with, and any
 * other call throws ClassCastException. The sticker callbacks branch on kind: 7 reaches
 * MainActivity through app.runner.TaskRunnable and ActivityTask, 13 reaches Gifs_editpage through
 * app.tasks.TaskRunnable and GifSetupTask, and every other value reaches Statusmaker_editpage
 * through app.tasks.TaskRunnable and MultiTask. Several fields those branches write, such as the
 * sticker views, the indices and the Gifs_editpage panels, are static, so their effects are shared
 * with every other user of those fields. The loading observer relies on RxJava's order:
 * onSubscribe shows the dialog first, and one terminal call hides it.
 */
package app.dispatch3;


import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;


import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.launguages.LanguageCardView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.launguages.LanguageSelectorActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.PhotoEditorActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sharing_act;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.ArrangePhotosActivity;


import app.util.StringUtils;




import app.ui.ActivityTask;



import app.animation.GifSetupTask;
import app.tasks.TaskRunnable;
import app.music.MultiTask;
import app.editor.bridge.TaggedDelegate;
import app.editor.events.EditorEventListener;
import app.editor.text.ColorItem;
import app.editor.text.ColorSelectedListener;
import app.editor.text.TextEditFragment;






import app.sticker.StickerItem;
import app.sticker.StickerListener;
import app.sticker.TextSticker;
import language.LanguageCardHolder;
import language.LanguageSelectListener;





import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.arthenica.mobileffmpeg.ExecuteCallback;








/**
 * The sticker-listener overrides delegate to the public helper methods below, which can also be
 * called directly. Each of the other interfaces gets one self-contained method. All state lives in
 * the two fields.
 */
public final class ActionDispatcher implements StickerListener, Observer, ExecuteCallback, EditorEventListener, ColorSelectedListener, LanguageSelectListener {
    /**
     * Selects the branch in every sticker method. 7 and 13 have their own cases, and any other
     * value falls to the Statusmaker_editpage case. Because it is final, an instance never
     * switches screens.
     */
    public final int kind;
    /**
     * Root of the object chain each callback walks. Its expected runtime type depends on the
     * callback: TextEditFragment for onColorSelected, PhotoEditorActivity for onEditorEvent,
     * ArrangePhotosActivity for the Observer methods, Statusmaker_editpage for apply and
     * LanguageCardHolder for onLanguageSelected. It is public and not final, so it can be replaced
     * after construction.
     */
    public Object target;


    /**
     * Stores both values without checking them. A mismatch between target and kind only shows up
     * later, as a ClassCastException inside the first callback that casts.
     */
    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // The sticker view's events, each handed to the callback of this class that does that work.
    @Override
    public void onStickerTouched(StickerItem sticker) { onStickerChanged(sticker); }
    /**
     * A double tap runs the full onStickerUpdated path, which on kind 7 also forces both side
     * panels visible.
     */
    @Override
    public void onStickerDoubleTapped(StickerItem sticker) { onStickerUpdated(sticker); }
    /**
     * Deleting one sticker clears the selection on both of the screen's sticker views. The deleted
     * sticker itself is not passed on, since onStickersCleared takes no argument.
     */
    @Override
    public void onStickerDeleted(StickerItem sticker) { onStickersCleared(); }
    /**
     * A flip only records the sticker as current when it is a TextSticker. Panels and selections
     * are left as they are.
     */
    @Override
    public void onStickerFlipped(StickerItem sticker) { setCurrentSticker(sticker); }
    /**
     * The end of a zoom is handled exactly like a flip.
     */
    @Override
    public void onStickerZoomFinished(StickerItem sticker) { setCurrentSticker(sticker); }


    /**
     * The target must be the TextEditFragment. The preview and the stored style get the same
     * color, so what is saved matches what is shown.
     */
    @Override
    public void onColorSelected(ColorItem colorItem) {
        TextEditFragment textEditFragment = (TextEditFragment) this.target;
        textEditFragment.textViewPreviewEffect.setTextColor(colorItem.color);
        textEditFragment.style.textColor = colorItem.color;
        // Clearing the shader is what makes the color visible: Android's Paint draws with a shader
        // instead of its color while one is set, so an earlier gradient would otherwise hide the
        // picked color. The style's shader is cleared as well, which keeps it in step with the
        // preview.
        textEditFragment.textViewPreviewEffect.getPaint().setShader(null);
        textEditFragment.style.textShader = null;
    }

    /**
     * Only a TextSticker is handled, and other stickers are ignored. The photo view stops handling
     * its sticker before the text editor opens with the sticker's style.
     */
    @Override
    public void onEditorEvent(StickerItem event) {
        if (event instanceof TextSticker) {
            // The sticker is flagged disabled before editing starts. No method in this class sets
            // the flag back.
            event.enabled = false;
            PhotoEditorActivity photoEditorActivity = (PhotoEditorActivity) this.target;
            // The target is the PhotoEditorActivity here. Dropping its handling sticker means the
            // photo view no longer holds this sticker as the one it handles while the editor is
            // open.
            photoEditorActivity.photoEditorView.setHandlingSticker(null);
            TextSticker textStyleEvent = (TextSticker) event;
            TextEditFragment newTextEditFragment = new TextEditFragment();
            // This is a reference assignment, so the fragment and the sticker share one style
            // object. Edits made through the fragment change the sticker's style directly.
            newTextEditFragment.style = textStyleEvent.style;
            // show schedules the fragment through the activity's support fragment manager under
            // the tag TextFragment.
            newTextEditFragment.show(photoEditorActivity.getSupportFragmentManager(), "TextFragment");
            photoEditorActivity.textFragment = newTextEditFragment;
            // The fragment's editorListener wraps this same dispatcher, whose target is still the
            // activity, together with the tag 19.
            newTextEditFragment.editorListener = new TaggedDelegate(this, 19);
        }
    }

    /**
     * Success values are ignored for every kind. An error is logged and dismisses the loading
     * dialog.
     */
    @Override
    public void onError(Throwable th) {
        // The throwable and its stack trace go to the log. Under RxJava's contract the stream ends
        // here, so onComplete will not follow and this is the only place the dialog closes on
        // failure.
        Log.e("ActionDispatcher", "Loading failed", th);
        ((ArrangePhotosActivity) this.target).progressDialog.dismissProgressDialog();
    }

    /**
     * With the raw Observer type, each emitted value arrives as Object. The dialog stays up across
     * any number of values until a terminal call.
     */
    @Override
    public void onNext(Object value) {
    }

    /**
     * Shows the loading dialog. onComplete and onError are the places here that dismiss it.
     */
    @Override
    public void onSubscribe(Disposable subscription) {
        // The target must be the ArrangePhotosActivity that subscribed.
        ArrangePhotosActivity arrangePhotosActivity = (ArrangePhotosActivity) this.target;
        arrangePhotosActivity.progressDialog.showProgressDialog();
        // The label is set after the dialog is shown and is read from the activity's own
        // resources.
        arrangePhotosActivity.progressDialog.setDialogText(arrangePhotosActivity.getResources().getString(R.string.loading));
    }

    /**
     * This is the normal end of the stream. Under RxJava's contract it and onError are mutually
     * exclusive, so the dialog is dismissed once.
     */
    @Override
    public void onComplete() {
        ((ArrangePhotosActivity) this.target).progressDialog.dismissProgressDialog();
    }


    /**
     * i is the ffmpeg return code: 0 means success in mobile-ffmpeg, and any non-zero code, a
     * cancelled run included, takes the else branch.
     */
    @Override
    public void apply(long executionId, int i) {
        // The target must be the Statusmaker_editpage that started the command.
        Statusmaker_editpage statusmaker_editpage = (Statusmaker_editpage) this.target;
        // MediaExportTask.onPreExecute showed addingAudioDialog; it closes whatever ffmpeg returned.
        statusmaker_editpage.addingAudioDialog.dismissDialog();
        // Only code 0 opens the sharing screen. Any other value clears processing and dismisses
        // the dialog. On code 0, processing is cleared and resources
        // released before the sharing screen starts. The extra keys must match what Sharing_act
        // reads.
        if (i == 0) {
            // Any exception from releasing resources or starting the activity is printed and
            // swallowed, and the steps after the throwing one are skipped. By then processing has
            // already been cleared.
            try {
                statusmaker_editpage.processing = false;
                // releaseResources runs only when the page has set needsRelease. The flag itself
                // is not reset here.
                if (statusmaker_editpage.needsRelease) {
                    statusmaker_editpage.releaseResources();
                }
                // Sharing_act is started with the output location in videoUrl and the fixed marker
                // fromstatusmaker in navigation.
                Intent intent = new Intent(statusmaker_editpage, Sharing_act.class);
                intent.putExtra("videoUrl", statusmaker_editpage.videoUrl);
                intent.putExtra("navigation", "fromstatusmaker");
                statusmaker_editpage.startActivity(intent);
                // startActivity only queues the new screen, so the progress dialog is dismissed
                // right afterwards while this page is still in front.
                statusmaker_editpage.progressDialog.dismissDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // On a non-zero code no screen opens and no message is shown here. Only the flag and
            // the progress dialog are reset.
            statusmaker_editpage.processing = false;
            statusmaker_editpage.progressDialog.dismissDialog();
        }
    }


    /**
     * Closes an open side panel and, if the bottom or text panel is up, returns the screen to its
     * main menu and title. Right is checked before left, so at most one side panel closes per
     * call: with both visible, only rightPanel becomes INVISIBLE and leftPanel stays up.
     */
    public void resetStickerViews() {
        // Nothing happens unless the relevant sticker view exists. The Gifs_editpage and
        // Statusmaker_editpage panels touched here are static, so they are shared by every
        // instance of those pages.
        switch (this.kind) {
            // For kind 7 the chain goes through app.runner.TaskRunnable, a different class from
            // the imported app.tasks.TaskRunnable used by the other cases.
            case 7:
                if (MainActivity.bgStickerView != null) {
                    if (((ActivityTask) ((app.runner.TaskRunnable) this.target).target).mainActivity.rightPanel.getVisibility() == View.VISIBLE) {
                        ((ActivityTask) ((app.runner.TaskRunnable) this.target).target).mainActivity.rightPanel.setVisibility(View.INVISIBLE);
                    } else if (((ActivityTask) ((app.runner.TaskRunnable) this.target).target).mainActivity.leftPanel.getVisibility() == View.VISIBLE) {
                        ((ActivityTask) ((app.runner.TaskRunnable) this.target).target).mainActivity.leftPanel.setVisibility(View.INVISIBLE);
                    }
                    // The main menu is restored only when the bottom panel is open. The bottom
                    // panel and hide button go away, the static mainPanel and bottomBar come back,
                    // and the title returns to bday_bgr.
                    if (((ActivityTask) ((app.runner.TaskRunnable) this.target).target).mainActivity.bottomPanel.getVisibility() == View.VISIBLE) {
                        ((ActivityTask) ((app.runner.TaskRunnable) this.target).target).mainActivity.bottomPanel.setVisibility(View.INVISIBLE);
                        ((ActivityTask) ((app.runner.TaskRunnable) this.target).target).mainActivity.hideButton.setVisibility(View.GONE);
                        MainActivity.mainPanel.setVisibility(View.VISIBLE);
                        MainActivity.bottomBar.setVisibility(View.VISIBLE);
                        StringUtils.setText(((ActivityTask) ((app.runner.TaskRunnable) this.target).target).mainActivity, R.string.bday_bgr, ((ActivityTask) ((app.runner.TaskRunnable) this.target).target).mainActivity.titleLabel);
                        return;
                    }
                    return;
                }
                return;
            // The kind 13 case is guarded by imageStickerView, but every panel it touches is a
            // static field of Gifs_editpage. Only the context for the animation and the title
            // comes from the GifSetupTask activity.
            case 13:
                if (Gifs_editpage.imageStickerView != null) {
                    if (Gifs_editpage.rightPanel.getVisibility() == View.VISIBLE) {
                        Gifs_editpage.rightPanel.setVisibility(View.INVISIBLE);
                    } else if (Gifs_editpage.leftPanel.getVisibility() == View.VISIBLE) {
                        Gifs_editpage.leftPanel.setVisibility(View.INVISIBLE);
                    }
                    if (Gifs_editpage.textPanelLayout.getVisibility() == View.VISIBLE) {
                        Gifs_editpage.textPanelLayout.setVisibility(View.INVISIBLE);
                        Gifs_editpage.textOptions.setVisibility(View.GONE);
                        // The slide_up animation starts before the menu is made visible, loaded
                        // with the GifSetupTask's activity as context.
                        Gifs_editpage.bottomMenu.startAnimation(AnimationUtils.loadAnimation(((GifSetupTask) ((TaskRunnable) this.target).target).activity, R.anim.slide_up));
                        Gifs_editpage.bottomMenu.setVisibility(View.VISIBLE);
                        Gifs_editpage.bottomBar.setVisibility(View.VISIBLE);
                        StringUtils.setText(((GifSetupTask) ((TaskRunnable) this.target).target).activity, R.string.bdgi, Gifs_editpage.titleLabel);
                        return;
                    }
                    return;
                }
                return;
            // Every kind other than 7 and 13 lands here. The target must then be an
            // app.tasks.TaskRunnable whose target is a MultiTask whose target is a
            // Statusmaker_editpage.
            default:
                // This case is guarded by the static bgStickerView, while the panels themselves
                // are instance fields of the page reached through the chain.
                if (Statusmaker_editpage.bgStickerView != null) {
                    if (((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target).rightPanel.getVisibility() == View.VISIBLE) {
                        ((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target).rightPanel.setVisibility(View.INVISIBLE);
                    } else if (((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target).leftPanel.getVisibility() == View.VISIBLE) {
                        ((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target).leftPanel.setVisibility(View.INVISIBLE);
                    }
                    // Same restore as kind 13, but with the status page's own panels, the page as
                    // context for the slide_up animation, and the bst title.
                    if (((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target).textPanelLayout.getVisibility() == View.VISIBLE) {
                        ((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target).textPanelLayout.setVisibility(View.INVISIBLE);
                        ((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target).textOptions.setVisibility(View.GONE);
                        ((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target).bottomMenu.startAnimation(AnimationUtils.loadAnimation(((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target), R.anim.slide_up));
                        ((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target).bottomMenu.setVisibility(View.VISIBLE);
                        ((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target).bottomBar.setVisibility(View.VISIBLE);
                        StringUtils.setText(((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target), R.string.bst, ((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target).titleLabel);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Runs on a touch, through onStickerTouched. The touched sticker becomes the screen's current
     * text sticker only if it is a TextSticker, and the screen's sticker views drop their
     * selection. Kind 7 then opens the editing panels, while the other kinds close the side and
     * text panels and restore the bottom menu.
     */
    public void onStickerChanged(StickerItem stickerItem) {
        switch (this.kind) {
            case 7: {
                // Both static indices are reset to 0 first, whatever kind of sticker was touched.
                MainActivity.activeStickerIndex = 0;
                MainActivity.pendingIndex = 0;
                MainActivity mainActivity = ((ActivityTask) ((app.runner.TaskRunnable) this.target).target).mainActivity;
                if (stickerItem instanceof TextSticker) {
                    mainActivity.editController = (TextSticker) stickerItem;
                }
                // Each static view is null-checked on its own. clearSelection is followed by
                // nulling currentSticker, so neither view keeps a current sticker.
                StickerView stickerView = MainActivity.photoStickerView;
                if (stickerView != null) {
                    stickerView.clearSelection();
                    MainActivity.photoStickerView.currentSticker = null;
                }
                StickerView stickerView2 = MainActivity.eraseStickerView;
                if (stickerView2 != null) {
                    stickerView2.clearSelection();
                    MainActivity.eraseStickerView.currentSticker = null;
                }
                // A touch switches into editing mode only when the bottom panel is hidden: the
                // bottom, hide, right and left panels show, mainPanel and bottomBar hide, and the
                // title becomes add_text. The adjust and text panels are closed only inside this
                // branch, so with the bottom panel already visible nothing else changes.
                if (mainActivity.bottomPanel.getVisibility() == View.INVISIBLE) {
                    mainActivity.bottomPanel.setVisibility(View.VISIBLE);
                    mainActivity.hideButton.setVisibility(View.VISIBLE);
                    mainActivity.rightPanel.setVisibility(View.VISIBLE);
                    mainActivity.leftPanel.setVisibility(View.VISIBLE);
                    MainActivity.mainPanel.setVisibility(View.GONE);
                    MainActivity.bottomBar.setVisibility(View.GONE);
                    StringUtils.setText(mainActivity, R.string.add_text, mainActivity.titleLabel);
                    if (mainActivity.adjustPanel.getVisibility() == View.VISIBLE) {
                        mainActivity.adjustPanel.setVisibility(View.GONE);
                        mainActivity.hideIcon.setVisibility(View.GONE);
                    }
                    if (mainActivity.textPanelLayout.getVisibility() == View.VISIBLE) {
                        mainActivity.textPanelLayout.setVisibility(View.INVISIBLE);
                        mainActivity.effectsContainer.setVisibility(View.INVISIBLE);
                        MainActivity.effectsRecycler.setVisibility(View.GONE);
                        mainActivity.textIcon.setVisibility(View.GONE);
                        mainActivity.effectsOverlay.setVisibility(View.GONE);
                    }
                }
                return;
            }
            case 13: {
                // Kind 13 first redraws the static sticker view and caches its current sticker's
                // bitmap in the static currentStickerBitmap. That sticker's drawable must be a
                // BitmapDrawable, or the cast throws ClassCastException.
                View view = Gifs_editpage.stickerView;
                if (view != null) {
                    view.invalidate();
                    StickerItem currentSticker = Gifs_editpage.stickerView.getCurrentSticker();
                    if (currentSticker != null) {
                        Gifs_editpage.currentStickerBitmap = ((BitmapDrawable) currentSticker.getDrawable()).getBitmap();
                    }
                }
                // currentTextSticker is set on the GifSetupTask's activity instance, while the
                // panels below are static fields.
                Gifs_editpage gifs_editpage = ((GifSetupTask) ((TaskRunnable) this.target).target).activity;
                if (stickerItem instanceof TextSticker) {
                    gifs_editpage.currentTextSticker = (TextSticker) stickerItem;
                }
                // Both the text and the image sticker view lose their selection, so after a touch
                // neither view keeps a selected sticker.
                StickerView stickerView3 = Gifs_editpage.textStickerView;
                if (stickerView3 != null) {
                    stickerView3.clearSelection();
                    Gifs_editpage.textStickerView.currentSticker = null;
                }
                StickerView stickerView4 = Gifs_editpage.imageStickerView;
                if (stickerView4 != null) {
                    stickerView4.clearSelection();
                    Gifs_editpage.imageStickerView.currentSticker = null;
                }
                // Right is checked before left: with both side panels visible, only rightPanel is
                // hidden on this touch.
                if (Gifs_editpage.rightPanel.getVisibility() == View.VISIBLE) {
                    Gifs_editpage.rightPanel.setVisibility(View.INVISIBLE);
                } else if (Gifs_editpage.leftPanel.getVisibility() == View.VISIBLE) {
                    Gifs_editpage.leftPanel.setVisibility(View.INVISIBLE);
                }
                if (Gifs_editpage.textPanelLayout.getVisibility() == View.VISIBLE) {
                    Gifs_editpage.textPanelLayout.setVisibility(View.INVISIBLE);
                    Gifs_editpage.textOptions.setVisibility(View.GONE);
                }
                // The bottom menu comes back only when the effects panel is GONE and the font
                // panel is INVISIBLE. For example, a VISIBLE font panel leaves the bottom menu and
                // title untouched, even though the text panel may have been closed just above.
                if (Gifs_editpage.effectsPanel.getVisibility() == View.GONE && gifs_editpage.fontPanel.getVisibility() == View.INVISIBLE) {
                    Gifs_editpage.bottomMenu.setVisibility(View.VISIBLE);
                    Gifs_editpage.bottomBar.setVisibility(View.VISIBLE);
                    StringUtils.setText(gifs_editpage, R.string.bdgi, Gifs_editpage.titleLabel);
                    gifs_editpage.fontPanel.setVisibility(View.INVISIBLE);
                    gifs_editpage.colorPanel.setVisibility(View.INVISIBLE);
                    gifs_editpage.shadowPanel.setVisibility(View.INVISIBLE);
                    gifs_editpage.textIcon.setVisibility(View.GONE);
                    Gifs_editpage.effectsRecycler.setVisibility(View.GONE);
                    gifs_editpage.effectsOverlay.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                // Default kinds reach the page through app.tasks.TaskRunnable and MultiTask. The
                // sticker views are static, but the panels are instance fields of that page.
                Statusmaker_editpage statusmaker_editpage = (Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target;
                if (stickerItem instanceof TextSticker) {
                    statusmaker_editpage.currentTextSticker = (TextSticker) stickerItem;
                }
                StickerView stickerView5 = Statusmaker_editpage.textStickerView;
                if (stickerView5 != null) {
                    stickerView5.clearSelection();
                    Statusmaker_editpage.textStickerView.currentSticker = null;
                }
                StickerView stickerView6 = Statusmaker_editpage.imageStickerView;
                if (stickerView6 != null) {
                    stickerView6.clearSelection();
                    Statusmaker_editpage.imageStickerView.currentSticker = null;
                }
                if (statusmaker_editpage.rightPanel.getVisibility() == View.VISIBLE) {
                    statusmaker_editpage.rightPanel.setVisibility(View.INVISIBLE);
                } else if (statusmaker_editpage.leftPanel.getVisibility() == View.VISIBLE) {
                    statusmaker_editpage.leftPanel.setVisibility(View.INVISIBLE);
                }
                // The bottom menu and the bst title are restored only when the text panel was
                // open. No animation plays here, unlike in resetStickerViews.
                if (statusmaker_editpage.textPanelLayout.getVisibility() == View.VISIBLE) {
                    statusmaker_editpage.textPanelLayout.setVisibility(View.INVISIBLE);
                    statusmaker_editpage.textOptions.setVisibility(View.GONE);
                    statusmaker_editpage.bottomMenu.setVisibility(View.VISIBLE);
                    statusmaker_editpage.bottomBar.setVisibility(View.VISIBLE);
                    StringUtils.setText(statusmaker_editpage, R.string.bst, statusmaker_editpage.titleLabel);
                }
                return;
            }
        }
    }

    /**
     * For the default kind this matches onStickerChanged. Kind 13 differs: it skips the redraw and
     * bitmap caching, and it brings the bottom menu back whenever the text panel was open instead
     * of depending on the effects and font panels. Kind 7 closes a visible text panel regardless
     * of the bottom panel, then switches to editing mode only if the bottom panel is hidden.
     */
    public void onStickerRemoved(StickerItem stickerItem) {
        switch (this.kind) {
            case 7: {
                MainActivity mainActivity = ((ActivityTask) ((app.runner.TaskRunnable) this.target).target).mainActivity;
                // A removed TextSticker is still stored as editController before the indices are
                // reset.
                if (stickerItem instanceof TextSticker) {
                    mainActivity.editController = (TextSticker) stickerItem;
                }
                MainActivity.activeStickerIndex = 0;
                MainActivity.pendingIndex = 0;
                StickerView stickerView = MainActivity.photoStickerView;
                if (stickerView != null) {
                    stickerView.clearSelection();
                    MainActivity.photoStickerView.currentSticker = null;
                }
                StickerView stickerView2 = MainActivity.eraseStickerView;
                if (stickerView2 != null) {
                    stickerView2.clearSelection();
                    MainActivity.eraseStickerView.currentSticker = null;
                }
                if (mainActivity.textPanelLayout.getVisibility() == View.VISIBLE) {
                    mainActivity.textPanelLayout.setVisibility(View.INVISIBLE);
                    mainActivity.effectsContainer.setVisibility(View.INVISIBLE);
                    MainActivity.effectsRecycler.setVisibility(View.GONE);
                    mainActivity.textIcon.setVisibility(View.GONE);
                    mainActivity.effectsOverlay.setVisibility(View.GONE);
                }
                if (mainActivity.bottomPanel.getVisibility() == View.INVISIBLE) {
                    mainActivity.bottomPanel.setVisibility(View.VISIBLE);
                    mainActivity.hideButton.setVisibility(View.VISIBLE);
                    mainActivity.leftPanel.setVisibility(View.VISIBLE);
                    mainActivity.rightPanel.setVisibility(View.VISIBLE);
                    MainActivity.mainPanel.setVisibility(View.GONE);
                    MainActivity.bottomBar.setVisibility(View.GONE);
                    StringUtils.setText(mainActivity, R.string.add_text, mainActivity.titleLabel);
                }
                return;
            }
            case 13: {
                Gifs_editpage gifs_editpage = ((GifSetupTask) ((TaskRunnable) this.target).target).activity;
                if (stickerItem instanceof TextSticker) {
                    gifs_editpage.currentTextSticker = (TextSticker) stickerItem;
                }
                StickerView stickerView3 = Gifs_editpage.textStickerView;
                if (stickerView3 != null) {
                    stickerView3.clearSelection();
                    Gifs_editpage.textStickerView.currentSticker = null;
                }
                StickerView stickerView4 = Gifs_editpage.imageStickerView;
                if (stickerView4 != null) {
                    stickerView4.clearSelection();
                    Gifs_editpage.imageStickerView.currentSticker = null;
                }
                if (Gifs_editpage.rightPanel.getVisibility() == View.VISIBLE) {
                    Gifs_editpage.rightPanel.setVisibility(View.INVISIBLE);
                } else if (Gifs_editpage.leftPanel.getVisibility() == View.VISIBLE) {
                    Gifs_editpage.leftPanel.setVisibility(View.INVISIBLE);
                }
                // The bottom menu and the bdgi title come back only when the text panel was open.
                if (Gifs_editpage.textPanelLayout.getVisibility() == View.VISIBLE) {
                    Gifs_editpage.textPanelLayout.setVisibility(View.INVISIBLE);
                    Gifs_editpage.textOptions.setVisibility(View.GONE);
                    Gifs_editpage.bottomMenu.setVisibility(View.VISIBLE);
                    Gifs_editpage.bottomBar.setVisibility(View.VISIBLE);
                    StringUtils.setText(gifs_editpage, R.string.bdgi, Gifs_editpage.titleLabel);
                }
                return;
            }
            default: {
                Statusmaker_editpage statusmaker_editpage = (Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target;
                if (stickerItem instanceof TextSticker) {
                    statusmaker_editpage.currentTextSticker = (TextSticker) stickerItem;
                }
                StickerView stickerView5 = Statusmaker_editpage.textStickerView;
                if (stickerView5 != null) {
                    stickerView5.clearSelection();
                    Statusmaker_editpage.textStickerView.currentSticker = null;
                }
                StickerView stickerView6 = Statusmaker_editpage.imageStickerView;
                if (stickerView6 != null) {
                    stickerView6.clearSelection();
                    Statusmaker_editpage.imageStickerView.currentSticker = null;
                }
                if (statusmaker_editpage.rightPanel.getVisibility() == View.VISIBLE) {
                    statusmaker_editpage.rightPanel.setVisibility(View.INVISIBLE);
                } else if (statusmaker_editpage.leftPanel.getVisibility() == View.VISIBLE) {
                    statusmaker_editpage.leftPanel.setVisibility(View.INVISIBLE);
                }
                if (statusmaker_editpage.textPanelLayout.getVisibility() == View.VISIBLE) {
                    statusmaker_editpage.textPanelLayout.setVisibility(View.INVISIBLE);
                    statusmaker_editpage.textOptions.setVisibility(View.GONE);
                    statusmaker_editpage.bottomMenu.setVisibility(View.VISIBLE);
                    statusmaker_editpage.bottomBar.setVisibility(View.VISIBLE);
                    StringUtils.setText(statusmaker_editpage, R.string.bst, statusmaker_editpage.titleLabel);
                }
                return;
            }
        }
    }

    /**
     * Only selection state is reset: the screen's text and image, or photo and erase, sticker
     * views drop their current sticker, and kind 7 also zeroes both indices. No panel visibility
     * changes, so the panels stay as they were when the sticker was deleted.
     */
    public void onStickersCleared() {
        switch (this.kind) {
            case 7: {
                // Each view is checked on its own, so a null view skips only its own reset.
                StickerView stickerView = MainActivity.photoStickerView;
                if (stickerView != null) {
                    stickerView.clearSelection();
                    MainActivity.photoStickerView.currentSticker = null;
                }
                StickerView stickerView2 = MainActivity.eraseStickerView;
                if (stickerView2 != null) {
                    stickerView2.clearSelection();
                    MainActivity.eraseStickerView.currentSticker = null;
                }
                MainActivity.activeStickerIndex = 0;
                MainActivity.pendingIndex = 0;
                return;
            }
            // Kind 13 and the default kind clear their two sticker views but touch no indices.
            case 13: {
                StickerView stickerView3 = Gifs_editpage.textStickerView;
                if (stickerView3 != null) {
                    stickerView3.clearSelection();
                    Gifs_editpage.textStickerView.currentSticker = null;
                }
                StickerView stickerView4 = Gifs_editpage.imageStickerView;
                if (stickerView4 != null) {
                    stickerView4.clearSelection();
                    Gifs_editpage.imageStickerView.currentSticker = null;
                }
                return;
            }
            default: {
                StickerView stickerView5 = Statusmaker_editpage.textStickerView;
                if (stickerView5 != null) {
                    stickerView5.clearSelection();
                    Statusmaker_editpage.textStickerView.currentSticker = null;
                }
                StickerView stickerView6 = Statusmaker_editpage.imageStickerView;
                if (stickerView6 != null) {
                    stickerView6.clearSelection();
                    Statusmaker_editpage.imageStickerView.currentSticker = null;
                }
                return;
            }
        }
    }

    /**
     * A sticker that is not a TextSticker leaves the screen's earlier text sticker in place
     * instead of clearing it.
     */
    public void setCurrentSticker(StickerItem stickerItem) {
        switch (this.kind) {
            case 7:
                if (stickerItem instanceof TextSticker) {
                    ((ActivityTask) ((app.runner.TaskRunnable) this.target).target).mainActivity.editController = (TextSticker) stickerItem;
                }
                return;
            case 13:
                if (stickerItem instanceof TextSticker) {
                    ((GifSetupTask) ((TaskRunnable) this.target).target).activity.currentTextSticker = (TextSticker) stickerItem;
                }
                return;
            default:
                if (stickerItem instanceof TextSticker) {
                    ((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target).currentTextSticker = (TextSticker) stickerItem;
                }
                return;
        }
    }

    /**
     * Has the same effect as setCurrentSticker: a selection only records a TextSticker and changes
     * no panel.
     */
    @Override
    public void onStickerSelected(StickerItem stickerItem) {
        switch (this.kind) {
            case 7:
                if (stickerItem instanceof TextSticker) {
                    ((ActivityTask) ((app.runner.TaskRunnable) this.target).target).mainActivity.editController = (TextSticker) stickerItem;
                }
                return;
            case 13:
                if (stickerItem instanceof TextSticker) {
                    ((GifSetupTask) ((TaskRunnable) this.target).target).activity.currentTextSticker = (TextSticker) stickerItem;
                }
                return;
            default:
                if (stickerItem instanceof TextSticker) {
                    ((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target).currentTextSticker = (TextSticker) stickerItem;
                }
                return;
        }
    }


    /**
     * Kind 7 clears only photoStickerView and leaves eraseStickerView's selection as it is, unlike
     * onStickerRemoved. Kind 13 and the default kind clear no sticker view and only adjust panels.
     */
    public void onStickerDeselected(StickerItem stickerItem) {
        switch (this.kind) {
            case 7: {
                MainActivity mainActivity = ((ActivityTask) ((app.runner.TaskRunnable) this.target).target).mainActivity;
                if (stickerItem instanceof TextSticker) {
                    mainActivity.editController = (TextSticker) stickerItem;
                }
                MainActivity.activeStickerIndex = 0;
                MainActivity.pendingIndex = 0;
                StickerView stickerView = MainActivity.photoStickerView;
                if (stickerView != null) {
                    stickerView.clearSelection();
                    MainActivity.photoStickerView.currentSticker = null;
                }
                // A visible text panel is closed before the bottom-panel check, as in
                // onStickerRemoved.
                if (mainActivity.textPanelLayout.getVisibility() == View.VISIBLE) {
                    mainActivity.textPanelLayout.setVisibility(View.INVISIBLE);
                    mainActivity.effectsContainer.setVisibility(View.INVISIBLE);
                    MainActivity.effectsRecycler.setVisibility(View.GONE);
                    mainActivity.textIcon.setVisibility(View.GONE);
                    mainActivity.effectsOverlay.setVisibility(View.GONE);
                }
                if (mainActivity.bottomPanel.getVisibility() == View.INVISIBLE) {
                    mainActivity.bottomPanel.setVisibility(View.VISIBLE);
                    mainActivity.hideButton.setVisibility(View.VISIBLE);
                    mainActivity.leftPanel.setVisibility(View.VISIBLE);
                    mainActivity.rightPanel.setVisibility(View.VISIBLE);
                    MainActivity.mainPanel.setVisibility(View.GONE);
                    MainActivity.bottomBar.setVisibility(View.GONE);
                    StringUtils.setText(mainActivity, R.string.add_text, mainActivity.titleLabel);
                }
                return;
            }
            case 13: {
                Gifs_editpage gifs_editpage = ((GifSetupTask) ((TaskRunnable) this.target).target).activity;
                if (stickerItem instanceof TextSticker) {
                    gifs_editpage.currentTextSticker = (TextSticker) stickerItem;
                }
                // Right is again checked before left, so at most one side panel closes per
                // deselection.
                if (Gifs_editpage.rightPanel.getVisibility() == View.VISIBLE) {
                    Gifs_editpage.rightPanel.setVisibility(View.INVISIBLE);
                } else if (Gifs_editpage.leftPanel.getVisibility() == View.VISIBLE) {
                    Gifs_editpage.leftPanel.setVisibility(View.INVISIBLE);
                }
                if (Gifs_editpage.textPanelLayout.getVisibility() == View.VISIBLE) {
                    Gifs_editpage.textPanelLayout.setVisibility(View.INVISIBLE);
                    Gifs_editpage.textOptions.setVisibility(View.GONE);
                    Gifs_editpage.bottomMenu.setVisibility(View.VISIBLE);
                    Gifs_editpage.bottomBar.setVisibility(View.VISIBLE);
                    StringUtils.setText(gifs_editpage, R.string.bdgi, Gifs_editpage.titleLabel);
                }
                return;
            }
            default: {
                Statusmaker_editpage statusmaker_editpage = (Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target;
                if (stickerItem instanceof TextSticker) {
                    statusmaker_editpage.currentTextSticker = (TextSticker) stickerItem;
                }
                if (statusmaker_editpage.rightPanel.getVisibility() == View.VISIBLE) {
                    statusmaker_editpage.rightPanel.setVisibility(View.INVISIBLE);
                } else if (statusmaker_editpage.leftPanel.getVisibility() == View.VISIBLE) {
                    statusmaker_editpage.leftPanel.setVisibility(View.INVISIBLE);
                }
                if (statusmaker_editpage.textPanelLayout.getVisibility() == View.VISIBLE) {
                    statusmaker_editpage.textPanelLayout.setVisibility(View.INVISIBLE);
                    statusmaker_editpage.textOptions.setVisibility(View.GONE);
                    statusmaker_editpage.bottomMenu.setVisibility(View.VISIBLE);
                    statusmaker_editpage.bottomBar.setVisibility(View.VISIBLE);
                    StringUtils.setText(statusmaker_editpage, R.string.bst, statusmaker_editpage.titleLabel);
                }
                return;
            }
        }
    }

    /**
     * Runs on a double tap. Kind 13 redraws and caches the bitmap like onStickerChanged, but
     * restores the bottom menu whenever the text panel was open, as onStickerRemoved does. The
     * default kind matches onStickerChanged.
     */
    public void onStickerUpdated(StickerItem stickerItem) {
        switch (this.kind) {
            case 7: {
                MainActivity mainActivity = ((ActivityTask) ((app.runner.TaskRunnable) this.target).target).mainActivity;
                if (stickerItem instanceof TextSticker) {
                    mainActivity.editController = (TextSticker) stickerItem;
                }
                // Only activeStickerIndex is reset here. pendingIndex keeps its value, unlike in
                // the other kind 7 handlers.
                MainActivity.activeStickerIndex = 0;
                StickerView stickerView = MainActivity.photoStickerView;
                if (stickerView != null) {
                    stickerView.clearSelection();
                    MainActivity.photoStickerView.currentSticker = null;
                }
                StickerView stickerView2 = MainActivity.eraseStickerView;
                if (stickerView2 != null) {
                    stickerView2.clearSelection();
                    MainActivity.eraseStickerView.currentSticker = null;
                }
                // Both side panels are made VISIBLE unconditionally. After a double tap they show
                // even when the bottom panel was already visible and the branch below is skipped.
                mainActivity.rightPanel.setVisibility(View.VISIBLE);
                mainActivity.leftPanel.setVisibility(View.VISIBLE);
                if (mainActivity.textPanelLayout.getVisibility() == View.VISIBLE) {
                    mainActivity.textPanelLayout.setVisibility(View.INVISIBLE);
                    mainActivity.effectsContainer.setVisibility(View.INVISIBLE);
                    MainActivity.effectsRecycler.setVisibility(View.GONE);
                    mainActivity.textIcon.setVisibility(View.GONE);
                    mainActivity.effectsOverlay.setVisibility(View.GONE);
                }
                if (mainActivity.bottomPanel.getVisibility() == View.INVISIBLE) {
                    mainActivity.bottomPanel.setVisibility(View.VISIBLE);
                    mainActivity.hideButton.setVisibility(View.VISIBLE);
                    mainActivity.leftPanel.setVisibility(View.VISIBLE);
                    mainActivity.rightPanel.setVisibility(View.VISIBLE);
                    MainActivity.mainPanel.setVisibility(View.GONE);
                    MainActivity.bottomBar.setVisibility(View.GONE);
                    StringUtils.setText(mainActivity, R.string.add_text, mainActivity.titleLabel);
                }
                return;
            }
            case 13: {
                // Same redraw and bitmap caching as in onStickerChanged, with the same requirement
                // that the current sticker's drawable is a BitmapDrawable.
                View view = Gifs_editpage.stickerView;
                if (view != null) {
                    view.invalidate();
                    StickerItem currentSticker = Gifs_editpage.stickerView.getCurrentSticker();
                    if (currentSticker != null) {
                        Gifs_editpage.currentStickerBitmap = ((BitmapDrawable) currentSticker.getDrawable()).getBitmap();
                    }
                }
                Gifs_editpage gifs_editpage = ((GifSetupTask) ((TaskRunnable) this.target).target).activity;
                if (stickerItem instanceof TextSticker) {
                    gifs_editpage.currentTextSticker = (TextSticker) stickerItem;
                }
                StickerView stickerView3 = Gifs_editpage.textStickerView;
                if (stickerView3 != null) {
                    stickerView3.clearSelection();
                    Gifs_editpage.textStickerView.currentSticker = null;
                }
                StickerView stickerView4 = Gifs_editpage.imageStickerView;
                if (stickerView4 != null) {
                    stickerView4.clearSelection();
                    Gifs_editpage.imageStickerView.currentSticker = null;
                }
                if (Gifs_editpage.rightPanel.getVisibility() == View.VISIBLE) {
                    Gifs_editpage.rightPanel.setVisibility(View.INVISIBLE);
                } else if (Gifs_editpage.leftPanel.getVisibility() == View.VISIBLE) {
                    Gifs_editpage.leftPanel.setVisibility(View.INVISIBLE);
                }
                if (Gifs_editpage.textPanelLayout.getVisibility() == View.VISIBLE) {
                    Gifs_editpage.textPanelLayout.setVisibility(View.INVISIBLE);
                    Gifs_editpage.textOptions.setVisibility(View.GONE);
                    Gifs_editpage.bottomMenu.setVisibility(View.VISIBLE);
                    Gifs_editpage.bottomBar.setVisibility(View.VISIBLE);
                    StringUtils.setText(gifs_editpage, R.string.bdgi, Gifs_editpage.titleLabel);
                }
                return;
            }
            default: {
                Statusmaker_editpage statusmaker_editpage = (Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target;
                if (stickerItem instanceof TextSticker) {
                    statusmaker_editpage.currentTextSticker = (TextSticker) stickerItem;
                }
                StickerView stickerView5 = Statusmaker_editpage.textStickerView;
                if (stickerView5 != null) {
                    stickerView5.clearSelection();
                    Statusmaker_editpage.textStickerView.currentSticker = null;
                }
                StickerView stickerView6 = Statusmaker_editpage.imageStickerView;
                if (stickerView6 != null) {
                    stickerView6.clearSelection();
                    Statusmaker_editpage.imageStickerView.currentSticker = null;
                }
                if (statusmaker_editpage.rightPanel.getVisibility() == View.VISIBLE) {
                    statusmaker_editpage.rightPanel.setVisibility(View.INVISIBLE);
                } else if (statusmaker_editpage.leftPanel.getVisibility() == View.VISIBLE) {
                    statusmaker_editpage.leftPanel.setVisibility(View.INVISIBLE);
                }
                if (statusmaker_editpage.textPanelLayout.getVisibility() == View.VISIBLE) {
                    statusmaker_editpage.textPanelLayout.setVisibility(View.INVISIBLE);
                    statusmaker_editpage.textOptions.setVisibility(View.GONE);
                    statusmaker_editpage.bottomMenu.setVisibility(View.VISIBLE);
                    statusmaker_editpage.bottomBar.setVisibility(View.VISIBLE);
                    StringUtils.setText(statusmaker_editpage, R.string.bst, statusmaker_editpage.titleLabel);
                }
                return;
            }
        }
    }

    /**
     * The target must be the LanguageCardHolder of the tapped card. cardHolder.activity is read
     * twice, and both reads give the screen whose cards are restyled.
     */
    @Override
    public void onLanguageSelected() {
        LanguageCardHolder cardHolder = (LanguageCardHolder) this.target;
        LanguageSelectorActivity languageSelectorActivity = cardHolder.activity;
        int defaultFlag = LanguageSelectorActivity.DEFAULT_FLAG;
        // setupCards runs before this card is styled, so whatever it does to the cards happens
        // first, and this card's stroke and background are applied after it.
        languageSelectorActivity.setupCards("");
        LanguageSelectorActivity selectorActivity = cardHolder.activity;
        LanguageCardView cardView = cardHolder.cardView;
        // The tapped card gets stroke width 3 and the gradient background, which marks it as the
        // selected card.
        LanguageSelectorActivity.setCardStroke(cardView, 3);
        cardView.setBackgroundResource(R.drawable.button_gradient_top_bottom_15);
        // The chosen language is the card's own code, stored on the activity in selectedLang.
        selectorActivity.selectedLang = cardView.getLangCode();
        Log.d("LanguageSelectorActivity", "Language selected: " + selectorActivity.selectedLang);
    }

}
