/*
 * Routes callbacks from several unrelated sources into the screens that own the affected views: a
 * Firebase value listener, an RxJava observer, sticker-view events, a native ad loader, a
 * text-style editor, a page indicator and a language confirmation. Each instance holds one target
 * object, and every callback casts it to the type that callback expects. An instance therefore
 * works only for the callbacks that match the target it was built with; any other call ends in a
 * ClassCastException. The sticker callbacks also switch on type: 12 drives the photo-frame editor,
 * 14 the GIF editor, and any other value the status-maker editor. Much of that sticker handling
 * reads and writes static fields on those editor pages, so this class shares that state with any
 * other code touching them.
 */
package app.editor.bridge;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.Editor.PhotoEditorView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.PhotoEditorActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sharing_act;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.launguages.LanguageSelectorActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.WeakHashMap;

import app.editor.text.EditorCallback;
import textstyle.TextStyle;
import editops.EditTask;
import app.photoframe.PhotoframeLoadTask;
import app.animation.StickerImageView;
import app.animation.GifSetupTask;
import app.dispatch3.ActionDispatcher;
import app.ui.NativeAdHolder;
import app.ui.OnIndexChangedListener;
import app.ui.ActivityTask;
import app.music.MultiTask;
import app.sticker.StickerItem;
import app.sticker.StickerListener;
import app.sticker.TextSticker;
import app.dispatch4.GalleryPresenter;
import tasks.TaggedRunnable;
import language.ConfirmListener;
import language.LanguageConfirm;

/**
 * One class serves seven interfaces. Which of its methods are ever called depends on where an
 * instance is registered, so type and target must be chosen to match that registration.
 */
public final class TaggedDelegate implements ValueEventListener, Observer, StickerListener, NativeAd.OnNativeAdLoadedListener,
        EditorCallback, OnIndexChangedListener, ConfirmListener {
    /**
     * Selects the editor branch in the sticker callbacks. Values 12 and 14 have their own cases,
     * and every other value falls to the status-maker branch, so an unexpected value is not
     * rejected but treated as status maker. The non-sticker callbacks never read it.
     */
    public final int type;
    /**
     * Each callback casts this to its own expected type: a DatabaseReference, a TaskRunnable
     * wrapper, Sharing_act, SongEditActivity, SplashScreenActivity, an ActionDispatcher or a
     * LanguageConfirm. It is final, so one instance stays bound to one target.
     */
    public final Object target;



    /**
     * Each data change passes the target reference and 1 to GalleryPresenter.addToCount, whatever
     * the snapshot holds; the snapshot itself is never read.
     */
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        GalleryPresenter.addToCount((DatabaseReference) target, 1L);
    }


    @Override
    public void onIndexChanged(int page) {
        // The static sticker views on the main screen lose their selection before the page
        // changes, so no sticker stays selected across the switch. Both views must already exist,
        // since clearSelection on a null field throws.
        MainActivity.photoStickerView.clearSelection();
        MainActivity.bgStickerView.clearSelection();
        // The target is an app.runner.TaskRunnable whose own target is the ActivityTask holding
        // the MainActivity. setPage runs before refresh, so refresh works with the new index
        // already set.
        app.runner.TaskRunnable ref = (app.runner.TaskRunnable) target;
        ((ActivityTask) ref.target).mainActivity.pager.setPage(page);
        ((ActivityTask) ref.target).mainActivity.pager.refresh();
    }



    /**
     * The dialog is shown first and its text is set after that. The dialog stays up until
     * onComplete or onError dismisses it.
     */
    @Override
    public void onSubscribe(Disposable subscription) {
        // The subscriber's target is the sharing activity. Its loadingDialog is the one object
        // shared by onSubscribe, onComplete and onError.
        Sharing_act activity = (Sharing_act) target;
        activity.loadingDialog.show();
        activity.loadingDialog.setMessage("Sharing Image...");
    }

    /**
     * Normal completion of the share dismisses the dialog shown in onSubscribe.
     */
    @Override
    public void onComplete() {
        ((Sharing_act) target).loadingDialog.dismiss();
    }


    /**
     * Records a text sticker as current, drops the selections on the editor's sticker views and
     * returns the editor from its edit panel to the main menu. The three branches differ in which
     * views and static state each editor has.
     */
    public void onStickerRemoved(StickerItem sticker) {
        // Every case ends in return, so no branch falls through into the next.
        switch (type) {
            // Photo-frame editor: the target is an app.runner.TaskRunnable wrapping a
            // PhotoframeLoadTask, whose activity owns the panels.
            case 12:
                {
                    boolean isText = sticker instanceof TextSticker;
                    app.runner.TaskRunnable ref = (app.runner.TaskRunnable) target;
                    // Only a text sticker replaces currentTextSticker; for an image sticker the
                    // previously recorded text sticker stays in place.
                    if (isText) {
                        ((PhotoframeLoadTask) ref.target).activity.currentTextSticker = (TextSticker) sticker;
                    }
                    // stickerView is static on Photoframes_Editpage and may be null before that
                    // screen sets it up, hence the check. currentSticker is nulled as well as the
                    // selection being cleared.
                    StickerView active = Photoframes_Editpage.stickerView;
                    if (active != null) {
                        active.clearSelection();
                        Photoframes_Editpage.stickerView.currentSticker = null;
                    }
                    int visibility = ((PhotoframeLoadTask) ref.target).activity.optionsPanel.getVisibility();
                    PhotoframeLoadTask handler = (PhotoframeLoadTask) ref.target;
                    View view;
                    // At most one panel is hidden per call. optionsPanel wins if it is visible,
                    // and secondaryPanel is checked only otherwise; for example, with both visible
                    // only optionsPanel becomes INVISIBLE. INVISIBLE keeps the panel's layout
                    // space.
                    if (visibility == View.VISIBLE) {
                        view = handler.activity.optionsPanel;
                        view.setVisibility(View.INVISIBLE);
                    } else if (handler.activity.secondaryPanel.getVisibility() == View.VISIBLE) {
                        view = handler.activity.secondaryPanel;
                        view.setVisibility(View.INVISIBLE);
                    }
                    // Leaving edit mode sets the edit panel INVISIBLE and the toolbar GONE, shows
                    // the main menu and its bar, and resets the title to the b_pic_fr string.
                    // Nothing changes if the edit panel is already hidden or gone.
                    if (handler.activity.editPanel.getVisibility() == View.VISIBLE) {
                        handler.activity.editPanel.setVisibility(View.INVISIBLE);
                        handler.activity.editToolbar.setVisibility(View.GONE);
                        Photoframes_Editpage.mainMenu.setVisibility(View.VISIBLE);
                        Photoframes_Editpage.mainMenuBar.setVisibility(View.VISIBLE);
                        Photoframes_Editpage.titleText.setText(handler.activity.getResources().getString(R.string.b_pic_fr));
                    }
                    return;
                }
            // GIF editor: the target is an app.tasks.TaskRunnable, a different class from the one
            // case 12 casts to, wrapping a GifSetupTask.
            case 14:
                {
                    boolean isText = sticker instanceof TextSticker;
                    app.tasks.TaskRunnable ref = (app.tasks.TaskRunnable) target;
                    if (isText) {
                        ((GifSetupTask) ref.target).activity.currentTextSticker = (TextSticker) sticker;
                    }
                    // This editor has two static sticker views, each null-checked and cleared
                    // separately.
                    StickerView view = Gifs_editpage.stickerView;
                    if (view != null) {
                        view.clearSelection();
                        Gifs_editpage.stickerView.currentSticker = null;
                    }
                    StickerView view1 = Gifs_editpage.textStickerView;
                    if (view1 != null) {
                        view1.clearSelection();
                        Gifs_editpage.textStickerView.currentSticker = null;
                    }
                    // The activity's own StickerImageView selection, when present, also leaves
                    // edit mode, so every kind of selection on this screen is released.
                    StickerImageView layer = ((GifSetupTask) ref.target).activity.selectedSticker;
                    if (layer != null) {
                        layer.setInEdit(false);
                    }
                    View view2;
                    if (Gifs_editpage.optionsPanel.getVisibility() == View.VISIBLE) {
                        view2 = Gifs_editpage.optionsPanel;
                        view2.setVisibility(View.INVISIBLE);
                    } else if (Gifs_editpage.secondaryPanel.getVisibility() == View.VISIBLE) {
                        view2 = Gifs_editpage.secondaryPanel;
                        view2.setVisibility(View.INVISIBLE);
                    }
                    // Same return to the main menu as the photo-frame branch, with the title taken
                    // from the bdgi string.
                    if (Gifs_editpage.editPanel.getVisibility() == View.VISIBLE) {
                        Gifs_editpage.editPanel.setVisibility(View.INVISIBLE);
                        Gifs_editpage.editToolbar.setVisibility(View.GONE);
                        Gifs_editpage.mainMenu.setVisibility(View.VISIBLE);
                        Gifs_editpage.mainMenuBar.setVisibility(View.VISIBLE);
                        TextView title = Gifs_editpage.titleText;
                        title.setText(((GifSetupTask) ref.target).activity.getResources().getString(R.string.bdgi));
                    }
                    return;
                }
            // Status maker, reached for any type other than 12 or 14: the target is an
            // app.tasks.TaskRunnable wrapping a MultiTask whose target is the
            // Statusmaker_editpage.
            default:
                {
                    // The static edit state and sub-state go back to 0 before any view changes.
                    Statusmaker_editpage.editState = 0;
                    Statusmaker_editpage.editSubState = 0;
                    boolean isText = sticker instanceof TextSticker;
                    app.tasks.TaskRunnable ref = (app.tasks.TaskRunnable) target;
                    if (isText) {
                        ((Statusmaker_editpage) ((MultiTask) ref.target).target).currentTextSticker = (TextSticker) sticker;
                    }
                    // feature_views_container is looked up by id on every call. When it is
                    // VISIBLE, it, frame_container and featurePanel are all set GONE, freeing
                    // their space.
                    int visibility = ((Statusmaker_editpage) ((MultiTask) ref.target).target)
                            .findViewById(R.id.feature_views_container).getVisibility();
                    MultiTask handler = (MultiTask) ref.target;
                    if (visibility == View.VISIBLE) {
                        ((Statusmaker_editpage) handler.target).findViewById(R.id.frame_container).setVisibility(View.GONE);
                        ((Statusmaker_editpage) handler.target).findViewById(R.id.feature_views_container).setVisibility(View.GONE);
                        ((Statusmaker_editpage) handler.target).featurePanel.setVisibility(View.GONE);
                    }
                    // Unlike the photo-frame branch, both the text and the image sticker views are
                    // cleared, each only when its static field is non-null.
                    StickerView textView = Statusmaker_editpage.textStickerView;
                    if (textView != null) {
                        textView.clearSelection();
                        Statusmaker_editpage.textStickerView.currentSticker = null;
                    }
                    StickerView imageView = Statusmaker_editpage.imageStickerView;
                    if (imageView != null) {
                        imageView.clearSelection();
                        Statusmaker_editpage.imageStickerView.currentSticker = null;
                    }
                    // The restore runs only when mainMenu is exactly INVISIBLE; a GONE main menu
                    // fails this test and the whole block is skipped. It shows the menu, its bar
                    // and the options and secondary panels, hides the edit panel and toolbar, and
                    // sets the add_text title.
                    if (((Statusmaker_editpage) handler.target).mainMenu.getVisibility() == View.INVISIBLE) {
                        ((Statusmaker_editpage) handler.target).mainMenu.setVisibility(View.VISIBLE);
                        ((Statusmaker_editpage) handler.target).menuBar.setVisibility(View.VISIBLE);
                        ((Statusmaker_editpage) handler.target).optionsPanel.setVisibility(View.VISIBLE);
                        ((Statusmaker_editpage) handler.target).secondaryPanel.setVisibility(View.VISIBLE);
                        ((Statusmaker_editpage) handler.target).editPanel.setVisibility(View.GONE);
                        ((Statusmaker_editpage) handler.target).editToolbar.setVisibility(View.GONE);
                        Statusmaker_editpage page = (Statusmaker_editpage) handler.target;
                        page.titleText.setText(page.getResources().getString(R.string.add_text));
                        // The extra-panel and text-panel checks are nested inside the main-menu
                        // branch here, so they run only when the main menu is being restored.
                        if (((Statusmaker_editpage) handler.target).extraPanel.getVisibility() == View.VISIBLE) {
                            ((Statusmaker_editpage) handler.target).extraPanel.setVisibility(View.GONE);
                            ((Statusmaker_editpage) handler.target).featurePanel.setVisibility(View.GONE);
                        }
                        // An open text panel has its panel and bar set INVISIBLE and its three
                        // tool views set GONE.
                        if (((Statusmaker_editpage) handler.target).textPanel.getVisibility() == View.VISIBLE) {
                            ((Statusmaker_editpage) handler.target).textPanel.setVisibility(View.INVISIBLE);
                            ((Statusmaker_editpage) handler.target).textPanelBar.setVisibility(View.INVISIBLE);
                            ((Statusmaker_editpage) handler.target).textToolList.setVisibility(View.GONE);
                            ((Statusmaker_editpage) handler.target).textToolBar.setVisibility(View.GONE);
                            ((Statusmaker_editpage) handler.target).textToolGrid.setVisibility(View.GONE);
                        }
                    }
                    return;
                }
        }
    }


    /**
     * Selection only records the sticker as the editor's current text sticker. No panels change,
     * and a non-text sticker leaves the earlier text sticker in place.
     */
    @Override
    public void onStickerSelected(StickerItem sticker) {
        switch (type) {
            case 12:
                if (sticker instanceof TextSticker) {
                    ((PhotoframeLoadTask) ((app.runner.TaskRunnable) target).target).activity.currentTextSticker = (TextSticker) sticker;
                }
                return;
            case 14:
                if (sticker instanceof TextSticker) {
                    ((GifSetupTask) ((app.tasks.TaskRunnable) target).target).activity.currentTextSticker = (TextSticker) sticker;
                }
                return;
            default:
                if (sticker instanceof TextSticker) {
                    ((Statusmaker_editpage) ((MultiTask) ((app.tasks.TaskRunnable) target).target).target).currentTextSticker = (TextSticker) sticker;
                }
                return;
        }
    }

    /**
     * Handles a tap on empty canvas. Each branch first requires the editor's static stickerLayer
     * to be non-null, so a tap before that layer exists does nothing.
     */
    public void onBlankTapped() {
        switch (type) {
            case 12:
                if (Photoframes_Editpage.stickerLayer != null) {
                    app.runner.TaskRunnable ref = (app.runner.TaskRunnable) target;
                    // The panel logic matches the sticker callbacks, but no sticker view is
                    // cleared and no current text sticker is recorded.
                    int visibility = ((PhotoframeLoadTask) ref.target).activity.optionsPanel.getVisibility();
                    PhotoframeLoadTask handler = (PhotoframeLoadTask) ref.target;
                    View view;
                    if (visibility == View.VISIBLE) {
                        view = handler.activity.optionsPanel;
                        view.setVisibility(View.INVISIBLE);
                    } else if (handler.activity.secondaryPanel.getVisibility() == View.VISIBLE) {
                        view = handler.activity.secondaryPanel;
                        view.setVisibility(View.INVISIBLE);
                    }
                    if (handler.activity.editPanel.getVisibility() == View.VISIBLE) {
                        handler.activity.editPanel.setVisibility(View.INVISIBLE);
                        handler.activity.editToolbar.setVisibility(View.GONE);
                        // Only in this handler does the photo-frame main menu slide in with
                        // slide_up. The animation is started before the view is made visible.
                        Photoframes_Editpage.mainMenu.startAnimation(AnimationUtils.loadAnimation(handler.activity, R.anim.slide_up));
                        Photoframes_Editpage.mainMenu.setVisibility(View.VISIBLE);
                        Photoframes_Editpage.mainMenuBar.setVisibility(View.VISIBLE);
                        Photoframes_Editpage.titleText.setText(handler.activity.getResources().getString(R.string.b_pic_fr));
                    }
                }
                return;
            case 14:
                if (Gifs_editpage.stickerLayer != null) {
                    View view;
                    if (Gifs_editpage.optionsPanel.getVisibility() == View.VISIBLE) {
                        view = Gifs_editpage.optionsPanel;
                        view.setVisibility(View.INVISIBLE);
                    } else if (Gifs_editpage.secondaryPanel.getVisibility() == View.VISIBLE) {
                        view = Gifs_editpage.secondaryPanel;
                        view.setVisibility(View.INVISIBLE);
                    }
                    if (Gifs_editpage.editPanel.getVisibility() == View.VISIBLE) {
                        Gifs_editpage.editPanel.setVisibility(View.INVISIBLE);
                        Gifs_editpage.editToolbar.setVisibility(View.GONE);
                        // The GIF activity is fetched through the target only here, where a
                        // Context is needed to load the animation and the title string. The panel
                        // hiding above works on static fields alone.
                        View menu = Gifs_editpage.mainMenu;
                        app.tasks.TaskRunnable ref = (app.tasks.TaskRunnable) target;
                        menu.startAnimation(AnimationUtils.loadAnimation(((GifSetupTask) ref.target).activity, R.anim.slide_up));
                        Gifs_editpage.mainMenu.setVisibility(View.VISIBLE);
                        Gifs_editpage.mainMenuBar.setVisibility(View.VISIBLE);
                        TextView title = Gifs_editpage.titleText;
                        title.setText(((GifSetupTask) ref.target).activity.getResources().getString(R.string.bdgi));
                    }
                }
                return;
            default:
                if (Statusmaker_editpage.stickerLayer != null) {
                    app.tasks.TaskRunnable ref = (app.tasks.TaskRunnable) target;
                    // In the status maker the options and secondary panels are likewise hidden one
                    // at a time, options first.
                    int visibility = ((Statusmaker_editpage) ((MultiTask) ref.target).target).optionsPanel.getVisibility();
                    MultiTask handler = (MultiTask) ref.target;
                    View panel;
                    if (visibility == View.VISIBLE) {
                        panel = ((Statusmaker_editpage) handler.target).optionsPanel;
                        panel.setVisibility(View.INVISIBLE);
                    } else if (((Statusmaker_editpage) handler.target).secondaryPanel.getVisibility() == View.VISIBLE) {
                        panel = ((Statusmaker_editpage) handler.target).secondaryPanel;
                        panel.setVisibility(View.INVISIBLE);
                    }
                    // This branch runs the other way from the rest: a visible main menu is hidden
                    // with its bar GONE, and the edit panel and toolbar are shown with the title
                    // from the bst string. A main menu that is already hidden leaves everything as
                    // it is.
                    if (((Statusmaker_editpage) handler.target).mainMenu.getVisibility() == View.VISIBLE) {
                        ((Statusmaker_editpage) handler.target).mainMenu.setVisibility(View.INVISIBLE);
                        ((Statusmaker_editpage) handler.target).menuBar.setVisibility(View.GONE);
                        ((Statusmaker_editpage) handler.target).editPanel.setVisibility(View.VISIBLE);
                        ((Statusmaker_editpage) handler.target).editToolbar.setVisibility(View.VISIBLE);
                        Statusmaker_editpage page = (Statusmaker_editpage) handler.target;
                        page.titleText.setText(page.getResources().getString(R.string.bst));
                    }
                }
                return;
        }
    }


    /**
     * Progress callback for the song edit, whose target is the SongEditActivity. It returns the
     * activity's keepLoading flag, read on every call even when the dialog is not updated.
     */
    public boolean onProgress(double fraction) {
        long now = System.currentTimeMillis();
        SongEditActivity activity = (SongEditActivity) target;
        // Update the dialog at most every 100 ms.
        if (now - activity.lastProgressTime > 100L) {
            // The throttle test is a strict greater-than. With lastProgressTime at 1000, a call at
            // 1100 is skipped and one at 1101 updates. lastProgressTime moves only on an update,
            // so skipped calls do not push the next update back.
            ProgressDialog dialog = activity.progressDialog;
            // The fraction is scaled to the dialog's max and truncated by the int cast: max 100
            // and fraction 0.375 give 37.5, which becomes 37.
            dialog.setProgress((int) (dialog.getMax() * fraction));
            activity.lastProgressTime = now;
        }
        return activity.keepLoading;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // The loaded ad goes into the splash screen's fourthAdSlot. nativeAd is set before the
        // loaded flag, so code that reads the slot after seeing loaded true finds the ad already
        // in place.
        NativeAdHolder slot = ((SplashScreenActivity) target).fourthAdSlot;
        slot.nativeAd = ad;
        slot.loaded = true;
    }

    /**
     * Same shape as onStickerRemoved, with ordering differences in the status-maker branch: the
     * text panel is closed whether or not the main menu is restored.
     */
    public void onStickerReleased(StickerItem sticker) {
        switch (type) {
            case 12:
                {
                    boolean isText = sticker instanceof TextSticker;
                    app.runner.TaskRunnable ref = (app.runner.TaskRunnable) target;
                    if (isText) {
                        ((PhotoframeLoadTask) ref.target).activity.currentTextSticker = (TextSticker) sticker;
                    }
                    // The photo-frame branch is line for line the same as in onStickerRemoved:
                    // clear the static sticker view, hide one side panel, leave edit mode.
                    StickerView active = Photoframes_Editpage.stickerView;
                    if (active != null) {
                        active.clearSelection();
                        Photoframes_Editpage.stickerView.currentSticker = null;
                    }
                    int visibility = ((PhotoframeLoadTask) ref.target).activity.optionsPanel.getVisibility();
                    PhotoframeLoadTask handler = (PhotoframeLoadTask) ref.target;
                    View view;
                    if (visibility == View.VISIBLE) {
                        view = handler.activity.optionsPanel;
                        view.setVisibility(View.INVISIBLE);
                    } else if (handler.activity.secondaryPanel.getVisibility() == View.VISIBLE) {
                        view = handler.activity.secondaryPanel;
                        view.setVisibility(View.INVISIBLE);
                    }
                    if (handler.activity.editPanel.getVisibility() == View.VISIBLE) {
                        handler.activity.editPanel.setVisibility(View.INVISIBLE);
                        handler.activity.editToolbar.setVisibility(View.GONE);
                        Photoframes_Editpage.mainMenu.setVisibility(View.VISIBLE);
                        Photoframes_Editpage.mainMenuBar.setVisibility(View.VISIBLE);
                        Photoframes_Editpage.titleText.setText(handler.activity.getResources().getString(R.string.b_pic_fr));
                    }
                    return;
                }
            case 14:
                {
                    boolean isText = sticker instanceof TextSticker;
                    app.tasks.TaskRunnable ref = (app.tasks.TaskRunnable) target;
                    if (isText) {
                        ((GifSetupTask) ref.target).activity.currentTextSticker = (TextSticker) sticker;
                    }
                    // The GIF branch likewise clears both static sticker views and takes the
                    // activity's selectedSticker out of edit mode before restoring the main menu.
                    StickerView view = Gifs_editpage.stickerView;
                    if (view != null) {
                        view.clearSelection();
                        Gifs_editpage.stickerView.currentSticker = null;
                    }
                    StickerView view1 = Gifs_editpage.textStickerView;
                    if (view1 != null) {
                        view1.clearSelection();
                        Gifs_editpage.textStickerView.currentSticker = null;
                    }
                    StickerImageView layer = ((GifSetupTask) ref.target).activity.selectedSticker;
                    if (layer != null) {
                        layer.setInEdit(false);
                    }
                    View view2;
                    if (Gifs_editpage.optionsPanel.getVisibility() == View.VISIBLE) {
                        view2 = Gifs_editpage.optionsPanel;
                        view2.setVisibility(View.INVISIBLE);
                    } else if (Gifs_editpage.secondaryPanel.getVisibility() == View.VISIBLE) {
                        view2 = Gifs_editpage.secondaryPanel;
                        view2.setVisibility(View.INVISIBLE);
                    }
                    if (Gifs_editpage.editPanel.getVisibility() == View.VISIBLE) {
                        Gifs_editpage.editPanel.setVisibility(View.INVISIBLE);
                        Gifs_editpage.editToolbar.setVisibility(View.GONE);
                        Gifs_editpage.mainMenu.setVisibility(View.VISIBLE);
                        Gifs_editpage.mainMenuBar.setVisibility(View.VISIBLE);
                        TextView title = Gifs_editpage.titleText;
                        title.setText(((GifSetupTask) ref.target).activity.getResources().getString(R.string.bdgi));
                    }
                    return;
                }
            default:
                {
                    boolean isText = sticker instanceof TextSticker;
                    app.tasks.TaskRunnable ref = (app.tasks.TaskRunnable) target;
                    if (isText) {
                        ((Statusmaker_editpage) ((MultiTask) ref.target).target).currentTextSticker = (TextSticker) sticker;
                    }
                    // Here the state fields are reset after currentTextSticker is recorded, the
                    // reverse of onStickerRemoved. Both orders end in the same state, since
                    // neither step reads what the other writes.
                    Statusmaker_editpage.editState = 0;
                    Statusmaker_editpage.editSubState = 0;
                    StickerView textView = Statusmaker_editpage.textStickerView;
                    if (textView != null) {
                        textView.clearSelection();
                        Statusmaker_editpage.textStickerView.currentSticker = null;
                    }
                    // As in onStickerRemoved, a visible feature_views_container hides it,
                    // frame_container and featurePanel together.
                    int visibility = ((Statusmaker_editpage) ((MultiTask) ref.target).target)
                            .findViewById(R.id.feature_views_container).getVisibility();
                    MultiTask handler = (MultiTask) ref.target;
                    if (visibility == View.VISIBLE) {
                        ((Statusmaker_editpage) handler.target).findViewById(R.id.frame_container).setVisibility(View.GONE);
                        ((Statusmaker_editpage) handler.target).findViewById(R.id.feature_views_container).setVisibility(View.GONE);
                        ((Statusmaker_editpage) handler.target).featurePanel.setVisibility(View.GONE);
                    }
                    StickerView imageView = Statusmaker_editpage.imageStickerView;
                    if (imageView != null) {
                        imageView.clearSelection();
                        Statusmaker_editpage.imageStickerView.currentSticker = null;
                    }
                    // This check stands on its own rather than inside the main-menu branch, so an
                    // open text panel closes even when the main menu is already visible.
                    if (((Statusmaker_editpage) handler.target).textPanel.getVisibility() == View.VISIBLE) {
                        ((Statusmaker_editpage) handler.target).textPanel.setVisibility(View.INVISIBLE);
                        ((Statusmaker_editpage) handler.target).textPanelBar.setVisibility(View.INVISIBLE);
                        ((Statusmaker_editpage) handler.target).textToolList.setVisibility(View.GONE);
                        ((Statusmaker_editpage) handler.target).textToolBar.setVisibility(View.GONE);
                        ((Statusmaker_editpage) handler.target).textToolGrid.setVisibility(View.GONE);
                    }
                    // The main menu is restored only from INVISIBLE, as in onStickerRemoved, but
                    // extraPanel is not touched here.
                    if (((Statusmaker_editpage) handler.target).mainMenu.getVisibility() == View.INVISIBLE) {
                        ((Statusmaker_editpage) handler.target).mainMenu.setVisibility(View.VISIBLE);
                        ((Statusmaker_editpage) handler.target).menuBar.setVisibility(View.VISIBLE);
                        ((Statusmaker_editpage) handler.target).secondaryPanel.setVisibility(View.VISIBLE);
                        ((Statusmaker_editpage) handler.target).optionsPanel.setVisibility(View.VISIBLE);
                        ((Statusmaker_editpage) handler.target).editPanel.setVisibility(View.GONE);
                        ((Statusmaker_editpage) handler.target).editToolbar.setVisibility(View.GONE);
                        Statusmaker_editpage page = (Statusmaker_editpage) handler.target;
                        page.titleText.setText(page.getResources().getString(R.string.add_text));
                    }
                    return;
                }
        }
    }


    /**
     * Drops every sticker selection of the chosen editor without touching panels or the current
     * text sticker; onStickerDeleted also routes here.
     */
    public void onEditCleared() {
        switch (type) {
            case 12:
                {
                    StickerView active = Photoframes_Editpage.stickerView;
                    // The photo-frame branch needs nothing from target, so it runs whatever object
                    // the instance holds.
                    if (active != null) {
                        active.clearSelection();
                        Photoframes_Editpage.stickerView.currentSticker = null;
                    }
                    return;
                }
            case 14:
                {
                    StickerView view = Gifs_editpage.stickerView;
                    if (view != null) {
                        view.clearSelection();
                        Gifs_editpage.stickerView.currentSticker = null;
                    }
                    StickerView view1 = Gifs_editpage.textStickerView;
                    if (view1 != null) {
                        view1.clearSelection();
                        Gifs_editpage.textStickerView.currentSticker = null;
                    }
                    // The GIF branch does read target, through an app.tasks.TaskRunnable wrapping
                    // a GifSetupTask, to reach the activity's selectedSticker.
                    StickerImageView layer = ((GifSetupTask) ((app.tasks.TaskRunnable) target).target).activity.selectedSticker;
                    if (layer != null) {
                        layer.setInEdit(false);
                    }
                    return;
                }
            default:
                {
                    StickerView textView = Statusmaker_editpage.textStickerView;
                    if (textView != null) {
                        textView.clearSelection();
                        Statusmaker_editpage.textStickerView.currentSticker = null;
                    }
                    StickerView imageView = Statusmaker_editpage.imageStickerView;
                    if (imageView != null) {
                        imageView.clearSelection();
                        Statusmaker_editpage.imageStickerView.currentSticker = null;
                    }
                    // The status-maker state goes back to 0 only after both views are cleared.
                    Statusmaker_editpage.editState = 0;
                    Statusmaker_editpage.editSubState = 0;
                    return;
                }
        }
    }


    /**
     * Behaves identically to onStickerSelected, recording text stickers as current and nothing
     * else. Flips and finished zooms also reach it.
     */
    public void onStickerFocused(StickerItem sticker) {
        switch (type) {
            case 12:
                if (sticker instanceof TextSticker) {
                    ((PhotoframeLoadTask) ((app.runner.TaskRunnable) target).target).activity.currentTextSticker = (TextSticker) sticker;
                }
                return;
            case 14:
                if (sticker instanceof TextSticker) {
                    ((GifSetupTask) ((app.tasks.TaskRunnable) target).target).activity.currentTextSticker = (TextSticker) sticker;
                }
                return;
            default:
                if (sticker instanceof TextSticker) {
                    ((Statusmaker_editpage) ((MultiTask) ((app.tasks.TaskRunnable) target).target).target).currentTextSticker = (TextSticker) sticker;
                }
                return;
        }
    }

    /**
     * A failed share dismisses the sharing dialog, as onComplete does.
     */
    @Override
    public void onError(Throwable error) {
        ((Sharing_act) target).loadingDialog.dismiss();
    }

    /**
     * The sticker hidden for editing is shown again. The redraw happens only when the flag actually changes.
     */
    @Override
    public void onReset() {
        // The target is an ActionDispatcher whose own target is the PhotoEditorActivity owning the
        // editor view.
        PhotoEditorView editorView = ((PhotoEditorActivity) ((ActionDispatcher) target).target).photoEditorView;
        StickerItem sticker = editorView.getLastHandlingSticker();
        // With no handled sticker, or one already enabled, the method ends without touching the
        // view.
        if (sticker != null && !sticker.enabled) {
            sticker.enabled = true;
            editorView.invalidate();
        }
    }



    /**
     * Applies a chosen text style: the sticker being handled is taken out of the editor's sticker
     * list, and an EditTask built from the activity and the request goes to the editor view.
     */
    @Override
    public void applyStyle(TextStyle request) {
        ActionDispatcher host = (ActionDispatcher) target;
        List<StickerItem> stickers = ((PhotoEditorActivity) host.target).photoEditorView.getStickers();
        PhotoEditorActivity activity = (PhotoEditorActivity) host.target;
        // List.remove(Object) drops the first equal element, and when the sticker is absent or
        // null it leaves the list unchanged and returns false. In both cases the method still goes
        // on to the edit.
        stickers.remove(activity.photoEditorView.getLastHandlingSticker());
        PhotoEditorView editorView = activity.photoEditorView;
        // The task is created once and used on either path, so the same request reaches the editor
        // whether it applies now or later.
        EditTask task = new EditTask(activity, request);
        // Run right away once laid out, otherwise after the next layout pass.
        if (editorView.isLaidOut()) {
            editorView.applyEdit(task);
        } else {
            // View.post queues the TaggedRunnable on the view's UI-thread message queue; the
            // runnable is given both the editor view and the task.
            editorView.post(new TaggedRunnable(19, editorView, task, false));
        }
    }


    /**
     * Emitted values are ignored; only subscribe, complete and error drive the sharing dialog.
     */
    @Override
    public void onNext(Object value) {}

    /**
     * For photo frames and GIFs, touch handling matches onStickerReleased; the status-maker branch
     * differs in which panels it forces visible.
     */
    @Override
    public void onStickerTouched(StickerItem sticker) {
        switch (type) {
            case 12:
                {
                    boolean isText = sticker instanceof TextSticker;
                    app.runner.TaskRunnable ref = (app.runner.TaskRunnable) target;
                    if (isText) {
                        ((PhotoframeLoadTask) ref.target).activity.currentTextSticker = (TextSticker) sticker;
                    }
                    StickerView active = Photoframes_Editpage.stickerView;
                    if (active != null) {
                        active.clearSelection();
                        Photoframes_Editpage.stickerView.currentSticker = null;
                    }
                    int visibility = ((PhotoframeLoadTask) ref.target).activity.optionsPanel.getVisibility();
                    PhotoframeLoadTask handler = (PhotoframeLoadTask) ref.target;
                    View view;
                    if (visibility == View.VISIBLE) {
                        view = handler.activity.optionsPanel;
                        view.setVisibility(View.INVISIBLE);
                    } else if (handler.activity.secondaryPanel.getVisibility() == View.VISIBLE) {
                        view = handler.activity.secondaryPanel;
                        view.setVisibility(View.INVISIBLE);
                    }
                    if (handler.activity.editPanel.getVisibility() == View.VISIBLE) {
                        handler.activity.editPanel.setVisibility(View.INVISIBLE);
                        handler.activity.editToolbar.setVisibility(View.GONE);
                        Photoframes_Editpage.mainMenu.setVisibility(View.VISIBLE);
                        Photoframes_Editpage.mainMenuBar.setVisibility(View.VISIBLE);
                        Photoframes_Editpage.titleText.setText(handler.activity.getResources().getString(R.string.b_pic_fr));
                    }
                    return;
                }
            case 14:
                {
                    boolean isText = sticker instanceof TextSticker;
                    app.tasks.TaskRunnable ref = (app.tasks.TaskRunnable) target;
                    if (isText) {
                        ((GifSetupTask) ref.target).activity.currentTextSticker = (TextSticker) sticker;
                    }
                    StickerView view = Gifs_editpage.stickerView;
                    if (view != null) {
                        view.clearSelection();
                        Gifs_editpage.stickerView.currentSticker = null;
                    }
                    StickerView view1 = Gifs_editpage.textStickerView;
                    if (view1 != null) {
                        view1.clearSelection();
                        Gifs_editpage.textStickerView.currentSticker = null;
                    }
                    StickerImageView layer = ((GifSetupTask) ref.target).activity.selectedSticker;
                    if (layer != null) {
                        layer.setInEdit(false);
                    }
                    View view2;
                    if (Gifs_editpage.optionsPanel.getVisibility() == View.VISIBLE) {
                        view2 = Gifs_editpage.optionsPanel;
                        view2.setVisibility(View.INVISIBLE);
                    } else if (Gifs_editpage.secondaryPanel.getVisibility() == View.VISIBLE) {
                        view2 = Gifs_editpage.secondaryPanel;
                        view2.setVisibility(View.INVISIBLE);
                    }
                    if (Gifs_editpage.editPanel.getVisibility() == View.VISIBLE) {
                        Gifs_editpage.editPanel.setVisibility(View.INVISIBLE);
                        Gifs_editpage.editToolbar.setVisibility(View.GONE);
                        Gifs_editpage.mainMenu.setVisibility(View.VISIBLE);
                        Gifs_editpage.mainMenuBar.setVisibility(View.VISIBLE);
                        TextView title = Gifs_editpage.titleText;
                        title.setText(((GifSetupTask) ref.target).activity.getResources().getString(R.string.bdgi));
                    }
                    return;
                }
            default:
                {
                    boolean isText = sticker instanceof TextSticker;
                    app.tasks.TaskRunnable ref = (app.tasks.TaskRunnable) target;
                    if (isText) {
                        ((Statusmaker_editpage) ((MultiTask) ref.target).target).currentTextSticker = (TextSticker) sticker;
                    }
                    // Only editState is reset here; editSubState keeps its value, whereas the
                    // removed, released and moved handlers reset both.
                    Statusmaker_editpage.editState = 0;
                    StickerView textView = Statusmaker_editpage.textStickerView;
                    if (textView != null) {
                        textView.clearSelection();
                        Statusmaker_editpage.textStickerView.currentSticker = null;
                    }
                    StickerView imageView = Statusmaker_editpage.imageStickerView;
                    if (imageView != null) {
                        imageView.clearSelection();
                        Statusmaker_editpage.imageStickerView.currentSticker = null;
                    }
                    ((Statusmaker_editpage) ((MultiTask) ref.target).target).optionsPanel.setVisibility(View.VISIBLE);
                    // optionsPanel, set just above, and secondaryPanel are forced VISIBLE whatever
                    // their state, so touching a sticker in the status maker always brings both
                    // panels up. Other handlers only ever hide them one at a time.
                    MultiTask handler = (MultiTask) ref.target;
                    ((Statusmaker_editpage) handler.target).secondaryPanel.setVisibility(View.VISIBLE);
                    // An open text panel closes, as in onStickerReleased, independent of the
                    // main-menu check that follows.
                    if (((Statusmaker_editpage) handler.target).textPanel.getVisibility() == View.VISIBLE) {
                        ((Statusmaker_editpage) handler.target).textPanel.setVisibility(View.INVISIBLE);
                        ((Statusmaker_editpage) handler.target).textPanelBar.setVisibility(View.INVISIBLE);
                        ((Statusmaker_editpage) handler.target).textToolList.setVisibility(View.GONE);
                        ((Statusmaker_editpage) handler.target).textToolBar.setVisibility(View.GONE);
                        ((Statusmaker_editpage) handler.target).textToolGrid.setVisibility(View.GONE);
                    }
                    if (((Statusmaker_editpage) handler.target).mainMenu.getVisibility() == View.INVISIBLE) {
                        ((Statusmaker_editpage) handler.target).mainMenu.setVisibility(View.VISIBLE);
                        ((Statusmaker_editpage) handler.target).menuBar.setVisibility(View.VISIBLE);
                        ((Statusmaker_editpage) handler.target).secondaryPanel.setVisibility(View.VISIBLE);
                        ((Statusmaker_editpage) handler.target).optionsPanel.setVisibility(View.VISIBLE);
                        ((Statusmaker_editpage) handler.target).editPanel.setVisibility(View.GONE);
                        ((Statusmaker_editpage) handler.target).editToolbar.setVisibility(View.GONE);
                        Statusmaker_editpage page = (Statusmaker_editpage) handler.target;
                        page.titleText.setText(page.getResources().getString(R.string.add_text));
                    }
                    return;
                }
        }
    }


    /**
     * A moved sticker updates the current text sticker and leaves edit mode. For photo frames and
     * GIFs no sticker view is cleared, so the moved sticker keeps its selection.
     */
    public void onStickerMoved(StickerItem sticker) {
        switch (type) {
            case 12:
                {
                    boolean isText = sticker instanceof TextSticker;
                    app.runner.TaskRunnable ref = (app.runner.TaskRunnable) target;
                    if (isText) {
                        ((PhotoframeLoadTask) ref.target).activity.currentTextSticker = (TextSticker) sticker;
                    }
                    // The photo-frame panel handling is the same as in the other callbacks: one
                    // side panel hidden, then the main menu restored if the edit panel was
                    // showing.
                    int visibility = ((PhotoframeLoadTask) ref.target).activity.optionsPanel.getVisibility();
                    PhotoframeLoadTask handler = (PhotoframeLoadTask) ref.target;
                    View view;
                    if (visibility == View.VISIBLE) {
                        view = handler.activity.optionsPanel;
                        view.setVisibility(View.INVISIBLE);
                    } else if (handler.activity.secondaryPanel.getVisibility() == View.VISIBLE) {
                        view = handler.activity.secondaryPanel;
                        view.setVisibility(View.INVISIBLE);
                    }
                    if (handler.activity.editPanel.getVisibility() == View.VISIBLE) {
                        handler.activity.editPanel.setVisibility(View.INVISIBLE);
                        handler.activity.editToolbar.setVisibility(View.GONE);
                        Photoframes_Editpage.mainMenu.setVisibility(View.VISIBLE);
                        Photoframes_Editpage.mainMenuBar.setVisibility(View.VISIBLE);
                        Photoframes_Editpage.titleText.setText(handler.activity.getResources().getString(R.string.b_pic_fr));
                    }
                    return;
                }
            case 14:
                {
                    boolean isText = sticker instanceof TextSticker;
                    app.tasks.TaskRunnable ref = (app.tasks.TaskRunnable) target;
                    if (isText) {
                        ((GifSetupTask) ref.target).activity.currentTextSticker = (TextSticker) sticker;
                    }
                    // No sticker-view clearing and no setInEdit call happen in this GIF branch,
                    // unlike release and touch.
                    View view;
                    if (Gifs_editpage.optionsPanel.getVisibility() == View.VISIBLE) {
                        view = Gifs_editpage.optionsPanel;
                        view.setVisibility(View.INVISIBLE);
                    } else if (Gifs_editpage.secondaryPanel.getVisibility() == View.VISIBLE) {
                        view = Gifs_editpage.secondaryPanel;
                        view.setVisibility(View.INVISIBLE);
                    }
                    if (Gifs_editpage.editPanel.getVisibility() == View.VISIBLE) {
                        Gifs_editpage.editPanel.setVisibility(View.INVISIBLE);
                        Gifs_editpage.editToolbar.setVisibility(View.GONE);
                        Gifs_editpage.mainMenu.setVisibility(View.VISIBLE);
                        Gifs_editpage.mainMenuBar.setVisibility(View.VISIBLE);
                        TextView title = Gifs_editpage.titleText;
                        title.setText(((GifSetupTask) ref.target).activity.getResources().getString(R.string.bdgi));
                    }
                    return;
                }
            default:
                {
                    boolean isText = sticker instanceof TextSticker;
                    app.tasks.TaskRunnable ref = (app.tasks.TaskRunnable) target;
                    if (isText) {
                        ((Statusmaker_editpage) ((MultiTask) ref.target).target).currentTextSticker = (TextSticker) sticker;
                    }
                    Statusmaker_editpage.editState = 0;
                    Statusmaker_editpage.editSubState = 0;
                    // Only the text sticker view is cleared here; the image sticker view keeps its
                    // selection.
                    StickerView textView = Statusmaker_editpage.textStickerView;
                    if (textView != null) {
                        textView.clearSelection();
                        Statusmaker_editpage.textStickerView.currentSticker = null;
                    }
                    // The text panel is closed before the main-menu check; the feature views
                    // container is not examined in this handler.
                    int visibility = ((Statusmaker_editpage) ((MultiTask) ref.target).target).textPanel.getVisibility();
                    MultiTask handler = (MultiTask) ref.target;
                    if (visibility == View.VISIBLE) {
                        ((Statusmaker_editpage) handler.target).textPanel.setVisibility(View.INVISIBLE);
                        ((Statusmaker_editpage) handler.target).textPanelBar.setVisibility(View.INVISIBLE);
                        ((Statusmaker_editpage) handler.target).textToolList.setVisibility(View.GONE);
                        ((Statusmaker_editpage) handler.target).textToolBar.setVisibility(View.GONE);
                        ((Statusmaker_editpage) handler.target).textToolGrid.setVisibility(View.GONE);
                    }
                    // The restore condition is again exactly INVISIBLE, so a GONE main menu is
                    // left alone.
                    if (((Statusmaker_editpage) handler.target).mainMenu.getVisibility() == View.INVISIBLE) {
                        ((Statusmaker_editpage) handler.target).mainMenu.setVisibility(View.VISIBLE);
                        ((Statusmaker_editpage) handler.target).menuBar.setVisibility(View.VISIBLE);
                        ((Statusmaker_editpage) handler.target).secondaryPanel.setVisibility(View.VISIBLE);
                        ((Statusmaker_editpage) handler.target).optionsPanel.setVisibility(View.VISIBLE);
                        ((Statusmaker_editpage) handler.target).editPanel.setVisibility(View.GONE);
                        ((Statusmaker_editpage) handler.target).editToolbar.setVisibility(View.GONE);
                        Statusmaker_editpage page = (Statusmaker_editpage) handler.target;
                        page.titleText.setText(page.getResources().getString(R.string.add_text));
                    }
                    return;
                }
        }
    }


    /**
     * Saves the chosen language, marks the choice as made and restarts at LaunchPage.
     */
    @Override
    public void onConfirm() {
        ActionDispatcher prefsHolder = MyApplication.getPrefsHolder();
        LanguageConfirm confirm = (LanguageConfirm) target;
        String language = confirm.activity.selectedLang;
        // The two keys are written through separate editors from the holder's SharedPreferences.
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so both values can be read as soon as LaunchPage starts.
        SharedPreferences.Editor editor = ((SharedPreferences) prefsHolder.target).edit();
        editor.putString("language_selected", language);
        editor.apply();
        LanguageSelectorActivity activity = confirm.activity;
        // The log reads selectedLang again instead of the saved local; the two agree unless the
        // field changes in between.
        Log.d("LanguageSelectorActivity", "Language set to: " + activity.selectedLang);
        SharedPreferences.Editor editor2 = ((SharedPreferences) MyApplication.getPrefsHolder().target).edit();
        editor2.putBoolean("isLanguageSelected", true);
        editor2.apply();
        Intent intent = new Intent(activity.getApplicationContext(), LaunchPage.class);
        // The intent carries CLEAR_TOP and CLEAR_TASK. finish() follows startActivity, so the
        // selector closes only after the next screen has been requested.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * A cancelled read is ignored; only onDataChange calls addToCount.
     */
    @Override
    public void onCancelled(DatabaseError error) {}


    /**
     * No null or range check is made: type and target are stored as given, and a mismatch shows
     * only when a callback casts target.
     */
    public TaggedDelegate(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // The sticker view's events, each handed to the callback of this class that does that work.
    @Override
    public void onStickerDoubleTapped(StickerItem sticker) { onStickerReleased(sticker); }
    /**
     * Deletion ignores the sticker and runs onEditCleared, which clears selections without
     * touching panels.
     */
    @Override
    public void onStickerDeleted(StickerItem sticker) { onEditCleared(); }
    /**
     * A flip and the end of a zoom both only record the current text sticker, through
     * onStickerFocused.
     */
    @Override
    public void onStickerFlipped(StickerItem sticker) { onStickerFocused(sticker); }
    @Override
    public void onStickerZoomFinished(StickerItem sticker) { onStickerFocused(sticker); }

}
