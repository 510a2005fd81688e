package app.editor.bridge;

import android.app.ProgressDialog;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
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
import com.google.android.gms.internal.ads.dt0;
import com.google.android.gms.internal.ads.ng_2;
import com.google.android.gms.internal.ads.pu0;
import com.google.android.gms.internal.ads.rg_2;
import com.google.android.gms.internal.ads.uo;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.WeakHashMap;

import adconfig.AdConfig;
import auth.TokenListener;
import billing.ProductInfo;
import compat.ContextHelper;
import connection.ServerConnection;
import database.DataError;
import database.DataRef;
import database.SnapshotListener;
import dispatch.ActionDispatcher;
import display.DisplayCallback;
import display.DisplayHelper;
import editing.EditorCallbacks;
import editops.EditRequest;
import editops.EditTask;
import editorsticker.EditorSticker;
import edits.EditorRef;
import encoding.Encoder;
import frames.FrameHandler;
import gifs.EditableLayer;
import gifs.GifHandler;
import handlers.HandlerRef;
import language.ConfirmListener;
import language.LanguageConfirm;
import manager.FragmentNode;
import manager.ManagerFragment;
import migration.SchemaStep;
import overlay.OverlayTracker;
import photoedit.EditorHost;
import query.QueryKey;
import query.QueryView;
import registry.EncoderEntry;
import routing.ClickContext;
import rxcore.Subscription;
import screens.AdSlot;
import screens.PagerCallback;
import screens.PagerHost;
import sheet.EdgeCallback;
import sheet.SheetDialog;
import snapshot.Snapshot;
import status.StatusHandler;
import stickers.Sticker;
import stickers.StickerListener;
import stickers.TextSticker;
import streams.StreamObserver;
import sync.DatabaseRepo;
import sync.ListenCallbacks;
import sync.SyncEntry;
import sync.SyncManager;
import sync.TreePath;
import sync.TreeVisitor;
import tasks.TaggedRunnable;
import tasks.TimedCall;
import ui.TextHelper;
import util.BitmapFilter;
import viewcompat.InsetsCompat;
import viewcompat.InsetsListener;
import viewcompat.ViewCompatHelper;

/**
 * A single delegate type serves many unrelated callbacks. The type field chooses the branch in
 * methods that switch on it, and target holds whatever object that branch casts to. Each
 * constructor fixes the pair. A method reached with a target of another class fails with a
 * ClassCastException.
 */
public final class TaggedDelegate implements Dao, FragmentNode, ConfirmListener, PagerCallback, StreamObserver,
        tracking.Dao, EditorCallbacks, dt0, StickerListener, InsetsListener, TreeVisitor, TokenListener,
        DisplayCallback, SnapshotListener {
    public final int type;
    public final Object target;

    /**
     * The container built here has to match the method that will read it. An ArrayList serves
     * findEncoder, a LinkedHashMap serves addMigrations, and every other type gets the
     * LinkedHashSet that removeRoute expects.
     */
    public TaggedDelegate(int type) {
        this.type = type;
        switch (type) {
            case 9:
                target = new ArrayList<>();
                return;
            case 21:
                target = new LinkedHashMap<>();
                return;
            default:
                target = new LinkedHashSet<>();
                return;
        }
    }

    /**
     * The event id is remembered only when it is non-empty and the flag read from the config store
     * is false. Otherwise the previous pendingId stays.
     */
    public void A(pu0 event) {
        OverlayTracker tracker = (OverlayTracker) target;
        String id = event.b;
        if (!TextUtils.isEmpty(id)) {
            ng_2 flag = rg_2.bb;
            if (!(Boolean) AdConfig.instance.flagStore.get(flag)) {
                tracker.pendingId = id;
            }
        }
        int code = event.a;
        HashMap map;
        String name;
        switch (code) {
            case 8152:
                map = new HashMap<>();
                name = "onLMDOverlayOpened";
                break;
            case 8153:
                map = new HashMap<>();
                name = "onLMDOverlayClicked";
                break;
            case 8155:
                map = new HashMap<>();
                name = "onLMDOverlayClose";
                break;
            // This code clears all pending overlay state and returns without notifying any
            // listener.
            case 8157:
                tracker.pendingId = null;
                tracker.pendingPayload = null;
                tracker.overlayOpen = false;
                return;
            // The three codes share one failure event. The numeric code goes out as a string under
            // "error".
            case 8160:
            case 8161:
            case 8162:
                {
                    HashMap errorMap = new HashMap<>();
                    errorMap.put("error", String.valueOf(code));
                    tracker.notifyEvent("onLMDOverlayFailedToOpen", errorMap);
                    return;
                }
            // Unlisted codes are ignored after the pendingId update above.
            default:
                return;
        }
        tracker.notifyEvent(name, map);
    }

    @Override
    public void incrementCounter(Snapshot snapshot) {
        // A missing value counts as 0, so the first write stores 1. A stored 4 becomes 5.
        Long next = (snapshot.exists() ? ((Long) snapshot.getValue(Long.class)).longValue() : 0L) + 1L;
        ((DataRef) target).setValue(next);
    }

    @Override
    public InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        switch (type) {
            case 13:
                {
                    // Exactly one edge callback stays registered. The old one is removed before a
                    // replacement is built for the new insets. Without the removal, every insets
                    // pass would add another callback.
                    SheetDialog dialog = (SheetDialog) target;
                    EdgeCallback previous = dialog.edgeCallback;
                    if (previous != null) {
                        dialog.behavior.callbacks.remove(previous);
                    }
                    (dialog.edgeCallback = new EdgeCallback(dialog.sheetContainer, insets)).setWindow(dialog.getWindow());
                    BottomSheetBehavior behavior = dialog.behavior;
                    EdgeCallback callback = dialog.edgeCallback;
                    ArrayList list = behavior.callbacks;
                    // This guards against adding the same callback twice if it is already in the
                    // behavior's list.
                    if (!list.contains(callback)) {
                        list.add(callback);
                    }
                    // The insets are returned as received, so child views still see them.
                    return insets;
                }
            default:
                {
                    // Passes the side and bottom insets on to the decor view, dropping the top one.
                    View decorView = ((DisplayHelper) target).activity.getWindow().getDecorView();
                    int left = insets.getLeft();
                    int right = insets.getRight();
                    int bottom = insets.getBottom();
                    return ViewCompatHelper.dispatchApplyInsets(decorView, insets.impl.inset(left, 0, right, bottom));
                }
        }
    }

    /**
     * Both panels in MainActivity are reset before the pager moves to the new page, and the pager
     * is refreshed after the move.
     */
    @Override
    public void onPageSelected(int page) {
        MainActivity.firstPanel.reset();
        MainActivity.secondPanel.reset();
        HandlerRef ref = (HandlerRef) target;
        ((PagerHost) ref.handler).activity.pager.setPage(page);
        ((PagerHost) ref.handler).activity.pager.refresh();
    }

    /**
     * Only the first product is read, so the list must hold at least one entry.
     */
    public String firstProductId() {
        return ((ProductInfo) ((com.google.android.gms.internal.play_billing.e_2) target).get(0)).getProductId();
    }

    /**
     * Migrations are grouped by start version, and each group is a TreeMap keyed by end version,
     * which keeps end versions in ascending order. Adding 1 to 2 and then 1 to 3 gives {1: {2:
     * m12, 3: m13}}. An empty argument list changes nothing.
     */
    public void addMigrations(SchemaStep... migrations) {
        for (SchemaStep migration : migrations) {
            int start = migration.fromVersion;
            LinkedHashMap byStart = (LinkedHashMap) target;
            Integer key = start;
            Object existing = byStart.get(key);
            if (existing == null) {
                existing = new TreeMap<>();
                byStart.put(key, existing);
            }
            TreeMap map = (TreeMap) existing;
            int end = migration.toVersion;
            // A second migration with the same start and end replaces the first. A warning is
            // logged, but nothing is thrown.
            if (map.containsKey(end)) {
                Log.w("ROOM", "Overriding migration " + map.get(Integer.valueOf(end)) + " with " + migration);
            }
            map.put(end, migration);
        }
    }

    /**
     * The dialog is shown first and its text is set after that. The dialog stays up until
     * onComplete dismisses it.
     */
    @Override
    public void onSubscribe(Subscription subscription) {
        Sharing_act activity = (Sharing_act) target;
        activity.loadingDialog.show();
        activity.loadingDialog.setMessage("Sharing Image...");
    }

    @Override
    public void onComplete() {
        ((Sharing_act) target).loadingDialog.dismiss();
    }

    /**
     * The client is released once here. The target field is final, so the reference stays set
     * afterward.
     */
    @Override
    public void close() {
        ContentProviderClient client = (ContentProviderClient) target;
        if (client != null) {
            client.release();
        }
    }

    /**
     * Type 12 drives the photo frames page, type 14 the gif page, and every other type the status
     * maker page. Each branch casts target to the matching holder. Visibility values are the View
     * constants: 0 is visible, 4 is invisible and 8 is gone.
     */
    @Override
    public void onStickerRemoved(Sticker sticker) {
        switch (type) {
            case 12:
                {
                    boolean isText = sticker instanceof TextSticker;
                    HandlerRef ref = (HandlerRef) target;
                    if (isText) {
                        ((FrameHandler) ref.handler).page.currentTextSticker = (TextSticker) sticker;
                    }
                    StickerView active = Photoframes_Editpage.activeSticker;
                    if (active != null) {
                        active.resetState();
                        Photoframes_Editpage.activeSticker.currentSticker = null;
                    }
                    int visibility = ((FrameHandler) ref.handler).page.optionsPanel.getVisibility();
                    FrameHandler handler = (FrameHandler) ref.handler;
                    View view;
                    // Only one of the two panels is hidden. The options panel wins when both are
                    // visible.
                    if (visibility == 0) {
                        view = handler.page.optionsPanel;
                        view.setVisibility(4);
                    } else if (handler.page.secondaryPanel.getVisibility() == 0) {
                        view = handler.page.secondaryPanel;
                        view.setVisibility(4);
                    }
                    // When the edit panel was open, the page goes back to its main menu and the
                    // default title.
                    if (handler.page.editPanel.getVisibility() == 0) {
                        handler.page.editPanel.setVisibility(4);
                        handler.page.editToolbar.setVisibility(8);
                        Photoframes_Editpage.mainMenu.setVisibility(0);
                        Photoframes_Editpage.mainMenuBar.setVisibility(0);
                        Photoframes_Editpage.titleText.setText(handler.page.getResources().getString(R.string.b_pic_fr));
                    }
                    return;
                }
            case 14:
                {
                    boolean isText = sticker instanceof TextSticker;
                    EditorRef ref = (EditorRef) target;
                    if (isText) {
                        ((GifHandler) ref.handler).page.currentTextSticker = (TextSticker) sticker;
                    }
                    StickerView view = Gifs_editpage.gifStickerView;
                    if (view != null) {
                        view.resetState();
                        Gifs_editpage.gifStickerView.currentSticker = null;
                    }
                    StickerView view1 = Gifs_editpage.textStickerView;
                    if (view1 != null) {
                        view1.resetState();
                        Gifs_editpage.textStickerView.currentSticker = null;
                    }
                    EditableLayer layer = ((GifHandler) ref.handler).page.activeLayer;
                    if (layer != null) {
                        layer.setInEdit(false);
                    }
                    View view2;
                    if (Gifs_editpage.optionsPanel.getVisibility() == 0) {
                        view2 = Gifs_editpage.optionsPanel;
                        view2.setVisibility(4);
                    } else if (Gifs_editpage.secondaryPanel.getVisibility() == 0) {
                        view2 = Gifs_editpage.secondaryPanel;
                        view2.setVisibility(4);
                    }
                    if (Gifs_editpage.editPanel.getVisibility() == 0) {
                        Gifs_editpage.editPanel.setVisibility(4);
                        Gifs_editpage.editToolbar.setVisibility(8);
                        Gifs_editpage.mainMenu.setVisibility(0);
                        Gifs_editpage.mainMenuBar.setVisibility(0);
                        TextView title = Gifs_editpage.titleText;
                        TextHelper.setTitle(((GifHandler) ref.handler).page, R.string.bdgi, title);
                    }
                    return;
                }
            default:
                {
                    // Both status maker edit states go back to 0 before any view is touched.
                    Statusmaker_editpage.editState = 0;
                    Statusmaker_editpage.editSubState = 0;
                    boolean isText = sticker instanceof TextSticker;
                    EditorRef ref = (EditorRef) target;
                    if (isText) {
                        ((Statusmaker_editpage) ((StatusHandler) ref.handler).page).currentTextSticker = (TextSticker) sticker;
                    }
                    int visibility = ((Statusmaker_editpage) ((StatusHandler) ref.handler).page)
                            .findViewById(R.id.feature_views_container).getVisibility();
                    StatusHandler handler = (StatusHandler) ref.handler;
                    if (visibility == 0) {
                        ((Statusmaker_editpage) handler.page).findViewById(R.id.frame_container).setVisibility(8);
                        ((Statusmaker_editpage) handler.page).findViewById(R.id.feature_views_container).setVisibility(8);
                        ((Statusmaker_editpage) handler.page).featurePanel.setVisibility(8);
                    }
                    StickerView textView = Statusmaker_editpage.textStickerView;
                    if (textView != null) {
                        textView.resetState();
                        Statusmaker_editpage.textStickerView.currentSticker = null;
                    }
                    StickerView imageView = Statusmaker_editpage.imageStickerView;
                    if (imageView != null) {
                        imageView.resetState();
                        Statusmaker_editpage.imageStickerView.currentSticker = null;
                    }
                    // The menu is restored only when the main menu is invisible. When it is gone
                    // or already visible, these panels are left alone.
                    if (((Statusmaker_editpage) handler.page).mainMenu.getVisibility() == 4) {
                        ((Statusmaker_editpage) handler.page).mainMenu.setVisibility(0);
                        ((Statusmaker_editpage) handler.page).menuBar.setVisibility(0);
                        ((Statusmaker_editpage) handler.page).optionsPanel.setVisibility(0);
                        ((Statusmaker_editpage) handler.page).secondaryPanel.setVisibility(0);
                        ((Statusmaker_editpage) handler.page).editPanel.setVisibility(8);
                        ((Statusmaker_editpage) handler.page).editToolbar.setVisibility(8);
                        Statusmaker_editpage page = (Statusmaker_editpage) handler.page;
                        TextHelper.setLabel(page, R.string.add_text, page.titleText);
                        if (((Statusmaker_editpage) handler.page).extraPanel.getVisibility() == 0) {
                            ((Statusmaker_editpage) handler.page).extraPanel.setVisibility(8);
                            ((Statusmaker_editpage) handler.page).featurePanel.setVisibility(8);
                        }
                        if (((Statusmaker_editpage) handler.page).textPanel.getVisibility() == 0) {
                            ((Statusmaker_editpage) handler.page).textPanel.setVisibility(4);
                            ((Statusmaker_editpage) handler.page).textPanelBar.setVisibility(4);
                            ((Statusmaker_editpage) handler.page).textToolList.setVisibility(8);
                            ((Statusmaker_editpage) handler.page).textToolBar.setVisibility(8);
                            ((Statusmaker_editpage) handler.page).textToolGrid.setVisibility(8);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Elapsed time is measured in milliseconds from the caller's start stamp. A start of 1000 and
     * a now of 1250 report 250.
     */
    @Override
    public void onSuccess(int code, long startTime) {
        ((TimedCall) target).reporter.reportSuccess(code, System.currentTimeMillis() - startTime);
    }

    /**
     * Only text stickers replace currentTextSticker. Other sticker kinds leave the previous text
     * sticker in place.
     */
    @Override
    public void onStickerSelected(Sticker sticker) {
        switch (type) {
            case 12:
                if (sticker instanceof TextSticker) {
                    ((FrameHandler) ((HandlerRef) target).handler).page.currentTextSticker = (TextSticker) sticker;
                }
                return;
            case 14:
                if (sticker instanceof TextSticker) {
                    ((GifHandler) ((EditorRef) target).handler).page.currentTextSticker = (TextSticker) sticker;
                }
                return;
            default:
                if (sticker instanceof TextSticker) {
                    ((Statusmaker_editpage) ((StatusHandler) ((EditorRef) target).handler).page).currentTextSticker = (TextSticker) sticker;
                }
                return;
        }
    }

    /**
     * Nothing happens until the page's sticker layer exists.
     */
    @Override
    public void onBlankTapped() {
        switch (type) {
            case 12:
                if (Photoframes_Editpage.stickerLayer != null) {
                    HandlerRef ref = (HandlerRef) target;
                    int visibility = ((FrameHandler) ref.handler).page.optionsPanel.getVisibility();
                    FrameHandler handler = (FrameHandler) ref.handler;
                    View view;
                    if (visibility == 0) {
                        view = handler.page.optionsPanel;
                        view.setVisibility(4);
                    } else if (handler.page.secondaryPanel.getVisibility() == 0) {
                        view = handler.page.secondaryPanel;
                        view.setVisibility(4);
                    }
                    if (handler.page.editPanel.getVisibility() == 0) {
                        handler.page.editPanel.setVisibility(4);
                        handler.page.editToolbar.setVisibility(8);
                        // The main menu slides up as the edit panel closes.
                        Photoframes_Editpage.mainMenu.startAnimation(AnimationUtils.loadAnimation(handler.page, R.anim.slide_up));
                        Photoframes_Editpage.mainMenu.setVisibility(0);
                        Photoframes_Editpage.mainMenuBar.setVisibility(0);
                        Photoframes_Editpage.titleText.setText(handler.page.getResources().getString(R.string.b_pic_fr));
                    }
                }
                return;
            case 14:
                if (Gifs_editpage.stickerLayer != null) {
                    View view;
                    if (Gifs_editpage.optionsPanel.getVisibility() == 0) {
                        view = Gifs_editpage.optionsPanel;
                        view.setVisibility(4);
                    } else if (Gifs_editpage.secondaryPanel.getVisibility() == 0) {
                        view = Gifs_editpage.secondaryPanel;
                        view.setVisibility(4);
                    }
                    if (Gifs_editpage.editPanel.getVisibility() == 0) {
                        Gifs_editpage.editPanel.setVisibility(4);
                        Gifs_editpage.editToolbar.setVisibility(8);
                        View menu = Gifs_editpage.mainMenu;
                        EditorRef ref = (EditorRef) target;
                        menu.startAnimation(AnimationUtils.loadAnimation(((GifHandler) ref.handler).page, R.anim.slide_up));
                        Gifs_editpage.mainMenu.setVisibility(0);
                        Gifs_editpage.mainMenuBar.setVisibility(0);
                        TextView title = Gifs_editpage.titleText;
                        TextHelper.setTitle(((GifHandler) ref.handler).page, R.string.bdgi, title);
                    }
                }
                return;
            default:
                if (Statusmaker_editpage.stickerLayer != null) {
                    EditorRef ref = (EditorRef) target;
                    int visibility = ((Statusmaker_editpage) ((StatusHandler) ref.handler).page).optionsPanel.getVisibility();
                    StatusHandler handler = (StatusHandler) ref.handler;
                    View panel;
                    if (visibility == 0) {
                        panel = ((Statusmaker_editpage) handler.page).optionsPanel;
                        panel.setVisibility(4);
                    } else if (((Statusmaker_editpage) handler.page).secondaryPanel.getVisibility() == 0) {
                        panel = ((Statusmaker_editpage) handler.page).secondaryPanel;
                        panel.setVisibility(4);
                    }
                    // This works in the other direction from the frame and gif pages. A visible
                    // main menu is swapped for the edit panel and toolbar.
                    if (((Statusmaker_editpage) handler.page).mainMenu.getVisibility() == 0) {
                        ((Statusmaker_editpage) handler.page).mainMenu.setVisibility(4);
                        ((Statusmaker_editpage) handler.page).menuBar.setVisibility(8);
                        ((Statusmaker_editpage) handler.page).editPanel.setVisibility(0);
                        ((Statusmaker_editpage) handler.page).editToolbar.setVisibility(0);
                        Statusmaker_editpage page = (Statusmaker_editpage) handler.page;
                        TextHelper.setLabel(page, R.string.bst, page.titleText);
                    }
                }
                return;
        }
    }

    /**
     * The new token is stored on the connection before anything is sent, so sendAppCheckToken
     * works with it. While disconnected, the token is only stored.
     */
    @Override
    public void onTokenChanged(String token) {
        DatabaseRepo repo = (DatabaseRepo) target;
        repo.logger.debug("App check token changed, triggering app check token refresh", null);
        ServerConnection connection = repo.connection;
        Object[] args = new Object[0];
        connection.logger.debug("App check token refreshed.", null, args);
        connection.appCheckToken = token;
        if (connection.isConnected()) {
            if (token != null) {
                connection.sendAppCheckToken(false);
            } else {
                // Both checks hold at this point: the connection was tested just above, and the
                // token was set to null a few lines earlier.
                BitmapFilter.check(connection.isConnected(), "Must be connected to send unauth.");
                BitmapFilter.check(connection.appCheckToken == null, "App check token must not be set.");
                connection.sendAction("unappcheck", false, Collections.emptyMap(), null);
            }
        }
    }

    /**
     * The return value tells the caller whether to keep going. It comes straight from keepLoading,
     * even when no update was drawn.
     */
    @Override
    public boolean onProgress(double fraction) {
        long now = System.currentTimeMillis();
        SongEditActivity activity = (SongEditActivity) target;
        // Update the dialog at most every 100 ms.
        if (now - activity.lastProgressTime > 100L) {
            ProgressDialog dialog = activity.progressDialog;
            // The result is truncated toward zero. With a max of 100 and a fraction of 0.376, the
            // bar shows 37.
            dialog.setProgress((int) (dialog.getMax() * fraction));
            // The time is recorded only when the dialog is updated, so skipped calls do not push
            // the next update further out.
            activity.lastProgressTime = now;
        }
        return activity.keepLoading;
    }

    /**
     * The ad is stored before loaded is set, so anything that sees loaded as true also finds the
     * ad.
     */
    @Override
    public void onAdLoaded(uo ad) {
        AdSlot slot = ((SplashScreenActivity) target).fourthAdSlot;
        slot.ad = ad;
        slot.loaded = true;
    }

    /**
     * This follows the same page and visibility rules as onStickerRemoved. The text sticker is
     * recorded before any sticker view is reset.
     */
    @Override
    public void onStickerReleased(Sticker sticker) {
        switch (type) {
            case 12:
                {
                    boolean isText = sticker instanceof TextSticker;
                    HandlerRef ref = (HandlerRef) target;
                    if (isText) {
                        ((FrameHandler) ref.handler).page.currentTextSticker = (TextSticker) sticker;
                    }
                    StickerView active = Photoframes_Editpage.activeSticker;
                    if (active != null) {
                        active.resetState();
                        Photoframes_Editpage.activeSticker.currentSticker = null;
                    }
                    int visibility = ((FrameHandler) ref.handler).page.optionsPanel.getVisibility();
                    FrameHandler handler = (FrameHandler) ref.handler;
                    View view;
                    if (visibility == 0) {
                        view = handler.page.optionsPanel;
                        view.setVisibility(4);
                    } else if (handler.page.secondaryPanel.getVisibility() == 0) {
                        view = handler.page.secondaryPanel;
                        view.setVisibility(4);
                    }
                    if (handler.page.editPanel.getVisibility() == 0) {
                        handler.page.editPanel.setVisibility(4);
                        handler.page.editToolbar.setVisibility(8);
                        Photoframes_Editpage.mainMenu.setVisibility(0);
                        Photoframes_Editpage.mainMenuBar.setVisibility(0);
                        Photoframes_Editpage.titleText.setText(handler.page.getResources().getString(R.string.b_pic_fr));
                    }
                    return;
                }
            case 14:
                {
                    boolean isText = sticker instanceof TextSticker;
                    EditorRef ref = (EditorRef) target;
                    if (isText) {
                        ((GifHandler) ref.handler).page.currentTextSticker = (TextSticker) sticker;
                    }
                    StickerView view = Gifs_editpage.gifStickerView;
                    if (view != null) {
                        view.resetState();
                        Gifs_editpage.gifStickerView.currentSticker = null;
                    }
                    StickerView view1 = Gifs_editpage.textStickerView;
                    if (view1 != null) {
                        view1.resetState();
                        Gifs_editpage.textStickerView.currentSticker = null;
                    }
                    EditableLayer layer = ((GifHandler) ref.handler).page.activeLayer;
                    if (layer != null) {
                        layer.setInEdit(false);
                    }
                    View view2;
                    if (Gifs_editpage.optionsPanel.getVisibility() == 0) {
                        view2 = Gifs_editpage.optionsPanel;
                        view2.setVisibility(4);
                    } else if (Gifs_editpage.secondaryPanel.getVisibility() == 0) {
                        view2 = Gifs_editpage.secondaryPanel;
                        view2.setVisibility(4);
                    }
                    if (Gifs_editpage.editPanel.getVisibility() == 0) {
                        Gifs_editpage.editPanel.setVisibility(4);
                        Gifs_editpage.editToolbar.setVisibility(8);
                        Gifs_editpage.mainMenu.setVisibility(0);
                        Gifs_editpage.mainMenuBar.setVisibility(0);
                        TextView title = Gifs_editpage.titleText;
                        TextHelper.setTitle(((GifHandler) ref.handler).page, R.string.bdgi, title);
                    }
                    return;
                }
            default:
                {
                    boolean isText = sticker instanceof TextSticker;
                    EditorRef ref = (EditorRef) target;
                    if (isText) {
                        ((Statusmaker_editpage) ((StatusHandler) ref.handler).page).currentTextSticker = (TextSticker) sticker;
                    }
                    // The status maker edit states are reset here after the text sticker is
                    // recorded. In the removal handler they are reset before.
                    Statusmaker_editpage.editState = 0;
                    Statusmaker_editpage.editSubState = 0;
                    StickerView textView = Statusmaker_editpage.textStickerView;
                    if (textView != null) {
                        textView.resetState();
                        Statusmaker_editpage.textStickerView.currentSticker = null;
                    }
                    int visibility = ((Statusmaker_editpage) ((StatusHandler) ref.handler).page)
                            .findViewById(R.id.feature_views_container).getVisibility();
                    StatusHandler handler = (StatusHandler) ref.handler;
                    if (visibility == 0) {
                        ((Statusmaker_editpage) handler.page).findViewById(R.id.frame_container).setVisibility(8);
                        ((Statusmaker_editpage) handler.page).findViewById(R.id.feature_views_container).setVisibility(8);
                        ((Statusmaker_editpage) handler.page).featurePanel.setVisibility(8);
                    }
                    StickerView imageView = Statusmaker_editpage.imageStickerView;
                    if (imageView != null) {
                        imageView.resetState();
                        Statusmaker_editpage.imageStickerView.currentSticker = null;
                    }
                    if (((Statusmaker_editpage) handler.page).textPanel.getVisibility() == 0) {
                        ((Statusmaker_editpage) handler.page).textPanel.setVisibility(4);
                        ((Statusmaker_editpage) handler.page).textPanelBar.setVisibility(4);
                        ((Statusmaker_editpage) handler.page).textToolList.setVisibility(8);
                        ((Statusmaker_editpage) handler.page).textToolBar.setVisibility(8);
                        ((Statusmaker_editpage) handler.page).textToolGrid.setVisibility(8);
                    }
                    if (((Statusmaker_editpage) handler.page).mainMenu.getVisibility() == 4) {
                        ((Statusmaker_editpage) handler.page).mainMenu.setVisibility(0);
                        ((Statusmaker_editpage) handler.page).menuBar.setVisibility(0);
                        ((Statusmaker_editpage) handler.page).secondaryPanel.setVisibility(0);
                        ((Statusmaker_editpage) handler.page).optionsPanel.setVisibility(0);
                        ((Statusmaker_editpage) handler.page).editPanel.setVisibility(8);
                        ((Statusmaker_editpage) handler.page).editToolbar.setVisibility(8);
                        Statusmaker_editpage page = (Statusmaker_editpage) handler.page;
                        TextHelper.setLabel(page, R.string.add_text, page.titleText);
                    }
                    return;
                }
        }
    }

    /**
     * The accumulator is not used and the result is always null, so this visit carries nothing
     * between nodes.
     */
    @Override
    public Object visit(TreePath path, Object value, Object accumulator) {
        SyncEntry entry = (SyncEntry) value;
        Void ignored = (Void) accumulator;
        boolean empty = path.isEmpty();
        SyncManager manager = (SyncManager) target;
        // At a non-root path, a complete view covers the whole location, so only its listen is
        // stopped. At the root, or without one, every view's listen is stopped.
        if (!empty && entry.hasCompleteView()) {
            QueryKey key = entry.completeView().key;
            ListenCallbacks listener = manager.listener;
            QueryKey listenKey = SyncManager.toListenQuery(key);
            // The tag is dropped before listening stops for each query.
            manager.removeTag(key);
            listener.stopListening(listenKey);
        } else {
            for (QueryView view : (ArrayList<QueryView>) entry.views()) {
                QueryKey key = view.key;
                ListenCallbacks listener = manager.listener;
                QueryKey listenKey = SyncManager.toListenQuery(key);
                manager.removeTag(key);
                listener.stopListening(listenKey);
            }
        }
        return null;
    }

    /**
     * The sticker views are reset without any change to panel visibility.
     */
    @Override
    public void onEditCleared() {
        switch (type) {
            case 12:
                {
                    StickerView active = Photoframes_Editpage.activeSticker;
                    if (active != null) {
                        active.resetState();
                        Photoframes_Editpage.activeSticker.currentSticker = null;
                    }
                    return;
                }
            case 14:
                {
                    StickerView view = Gifs_editpage.gifStickerView;
                    if (view != null) {
                        view.resetState();
                        Gifs_editpage.gifStickerView.currentSticker = null;
                    }
                    StickerView view1 = Gifs_editpage.textStickerView;
                    if (view1 != null) {
                        view1.resetState();
                        Gifs_editpage.textStickerView.currentSticker = null;
                    }
                    EditableLayer layer = ((GifHandler) ((EditorRef) target).handler).page.activeLayer;
                    if (layer != null) {
                        layer.setInEdit(false);
                    }
                    return;
                }
            default:
                {
                    StickerView textView = Statusmaker_editpage.textStickerView;
                    if (textView != null) {
                        textView.resetState();
                        Statusmaker_editpage.textStickerView.currentSticker = null;
                    }
                    StickerView imageView = Statusmaker_editpage.imageStickerView;
                    if (imageView != null) {
                        imageView.resetState();
                        Statusmaker_editpage.imageStickerView.currentSticker = null;
                    }
                    Statusmaker_editpage.editState = 0;
                    Statusmaker_editpage.editSubState = 0;
                    return;
                }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) target;
        if (client == null) {
            return null;
        }
        try {
            // The selection is fixed, so selectionArgs must carry exactly one value for the "?".
            // No sort order and no cancellation signal are passed.
            return client.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * Like onStickerSelected, only a text sticker updates currentTextSticker.
     */
    @Override
    public void onStickerFocused(Sticker sticker) {
        switch (type) {
            case 12:
                if (sticker instanceof TextSticker) {
                    ((FrameHandler) ((HandlerRef) target).handler).page.currentTextSticker = (TextSticker) sticker;
                }
                return;
            case 14:
                if (sticker instanceof TextSticker) {
                    ((GifHandler) ((EditorRef) target).handler).page.currentTextSticker = (TextSticker) sticker;
                }
                return;
            default:
                if (sticker instanceof TextSticker) {
                    ((Statusmaker_editpage) ((StatusHandler) ((EditorRef) target).handler).page).currentTextSticker = (TextSticker) sticker;
                }
                return;
        }
    }

    /**
     * This does nothing, so only onComplete dismisses the sharing dialog.
     */
    @Override
    public void onError(Throwable error) {}

    /**
     * A sticker is confirmed only once. The redraw happens only when the flag actually changes.
     */
    @Override
    public void onStickerConfirmed() {
        PhotoEditorView editorView = ((PhotoEditorActivity) ((EditorHost) target).activity).editorView;
        EditorSticker sticker = editorView.activeSticker;
        if (sticker != null && !sticker.confirmed) {
            sticker.confirmed = true;
            editorView.invalidate();
        }
    }

    /**
     * This shares the instance monitor with findEncoder and clearAll, so changes to the set are
     * serialised with those calls.
     */
    public synchronized void removeRoute(ClickContext route) {
        ((LinkedHashSet) target).remove(route);
    }

    /**
     * The language is written before the selected flag. Both use apply, so they are saved in that
     * order without blocking the UI thread.
     */
    @Override
    public void onConfirm() {
        ActionDispatcher prefsHolder = MyApplication.getPrefsHolder();
        LanguageConfirm confirm = (LanguageConfirm) target;
        String language = confirm.activity.selectedLanguage;
        SharedPreferences.Editor editor = ((SharedPreferences) prefsHolder.target).edit();
        editor.putString("language_selected", language);
        editor.apply();
        LanguageSelectorActivity activity = confirm.activity;
        Log.d("LanguageSelectorActivity", "Language set to: " + activity.selectedLanguage);
        SharedPreferences.Editor editor2 = ((SharedPreferences) MyApplication.getPrefsHolder().target).edit();
        editor2.putBoolean("isLanguageSelected", true);
        editor2.apply();
        Intent intent = new Intent(activity.getApplicationContext(), LaunchPage.class);
        // setFlags replaces any flags already on the intent, so it has to come before addFlags. In
        // the other order, the added flag would be wiped.
        intent.setFlags(67108864);
        intent.addFlags(32768);
        activity.startActivity(intent);
        // Finishing keeps the selector off the back stack after the launch page opens.
        activity.finish();
    }

    /**
     * The sticker being handled is taken out of the list before the edit task is built.
     */
    @Override
    public void onEditRequested(EditRequest request) {
        EditorHost host = (EditorHost) target;
        List<EditorSticker> stickers = ((PhotoEditorActivity) host.activity).editorView.getStickers();
        PhotoEditorActivity activity = (PhotoEditorActivity) host.activity;
        stickers.remove(activity.editorView.getLastHandlingSticker());
        PhotoEditorView editorView = activity.editorView;
        EditTask task = new EditTask(activity, request);
        WeakHashMap animators = ViewCompatHelper.animators;
        // Run right away once laid out, otherwise after the next layout pass.
        if (editorView.isLaidOut()) {
            editorView.applyEdit(task);
        } else {
            editorView.post(new TaggedRunnable(19, editorView, task, false));
        }
    }

    /**
     * commit writes synchronously. The restore check in the constructor has therefore finished
     * clearing before construction returns.
     */
    public synchronized void clearAll() {
        ((SharedPreferences) target).edit().clear().commit();
    }

    /**
     * Only type 1 names its fragment. Every other type uses the default Object string.
     */
    @Override
    public String toString() {
        switch (type) {
            case 1:
                return super.toString() + "{fragment=" + (ManagerFragment) target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Items are ignored; only subscription and completion matter here.
     */
    @Override
    public void onNext(Object value) {}

    /**
     * This follows the same page rules as onStickerRemoved. In the status maker branch, only
     * editState is reset to 0, and the options and secondary panels are always shown.
     */
    @Override
    public void onStickerTouched(Sticker sticker) {
        switch (type) {
            case 12:
                {
                    boolean isText = sticker instanceof TextSticker;
                    HandlerRef ref = (HandlerRef) target;
                    if (isText) {
                        ((FrameHandler) ref.handler).page.currentTextSticker = (TextSticker) sticker;
                    }
                    StickerView active = Photoframes_Editpage.activeSticker;
                    if (active != null) {
                        active.resetState();
                        Photoframes_Editpage.activeSticker.currentSticker = null;
                    }
                    int visibility = ((FrameHandler) ref.handler).page.optionsPanel.getVisibility();
                    FrameHandler handler = (FrameHandler) ref.handler;
                    View view;
                    if (visibility == 0) {
                        view = handler.page.optionsPanel;
                        view.setVisibility(4);
                    } else if (handler.page.secondaryPanel.getVisibility() == 0) {
                        view = handler.page.secondaryPanel;
                        view.setVisibility(4);
                    }
                    if (handler.page.editPanel.getVisibility() == 0) {
                        handler.page.editPanel.setVisibility(4);
                        handler.page.editToolbar.setVisibility(8);
                        Photoframes_Editpage.mainMenu.setVisibility(0);
                        Photoframes_Editpage.mainMenuBar.setVisibility(0);
                        Photoframes_Editpage.titleText.setText(handler.page.getResources().getString(R.string.b_pic_fr));
                    }
                    return;
                }
            case 14:
                {
                    boolean isText = sticker instanceof TextSticker;
                    EditorRef ref = (EditorRef) target;
                    if (isText) {
                        ((GifHandler) ref.handler).page.currentTextSticker = (TextSticker) sticker;
                    }
                    StickerView view = Gifs_editpage.gifStickerView;
                    if (view != null) {
                        view.resetState();
                        Gifs_editpage.gifStickerView.currentSticker = null;
                    }
                    StickerView view1 = Gifs_editpage.textStickerView;
                    if (view1 != null) {
                        view1.resetState();
                        Gifs_editpage.textStickerView.currentSticker = null;
                    }
                    EditableLayer layer = ((GifHandler) ref.handler).page.activeLayer;
                    if (layer != null) {
                        layer.setInEdit(false);
                    }
                    View view2;
                    if (Gifs_editpage.optionsPanel.getVisibility() == 0) {
                        view2 = Gifs_editpage.optionsPanel;
                        view2.setVisibility(4);
                    } else if (Gifs_editpage.secondaryPanel.getVisibility() == 0) {
                        view2 = Gifs_editpage.secondaryPanel;
                        view2.setVisibility(4);
                    }
                    if (Gifs_editpage.editPanel.getVisibility() == 0) {
                        Gifs_editpage.editPanel.setVisibility(4);
                        Gifs_editpage.editToolbar.setVisibility(8);
                        Gifs_editpage.mainMenu.setVisibility(0);
                        Gifs_editpage.mainMenuBar.setVisibility(0);
                        TextView title = Gifs_editpage.titleText;
                        TextHelper.setTitle(((GifHandler) ref.handler).page, R.string.bdgi, title);
                    }
                    return;
                }
            default:
                {
                    boolean isText = sticker instanceof TextSticker;
                    EditorRef ref = (EditorRef) target;
                    if (isText) {
                        ((Statusmaker_editpage) ((StatusHandler) ref.handler).page).currentTextSticker = (TextSticker) sticker;
                    }
                    Statusmaker_editpage.editState = 0;
                    StickerView textView = Statusmaker_editpage.textStickerView;
                    if (textView != null) {
                        textView.resetState();
                        Statusmaker_editpage.textStickerView.currentSticker = null;
                    }
                    StickerView imageView = Statusmaker_editpage.imageStickerView;
                    if (imageView != null) {
                        imageView.resetState();
                        Statusmaker_editpage.imageStickerView.currentSticker = null;
                    }
                    ((Statusmaker_editpage) ((StatusHandler) ref.handler).page).optionsPanel.setVisibility(0);
                    StatusHandler handler = (StatusHandler) ref.handler;
                    ((Statusmaker_editpage) handler.page).secondaryPanel.setVisibility(0);
                    if (((Statusmaker_editpage) handler.page).textPanel.getVisibility() == 0) {
                        ((Statusmaker_editpage) handler.page).textPanel.setVisibility(4);
                        ((Statusmaker_editpage) handler.page).textPanelBar.setVisibility(4);
                        ((Statusmaker_editpage) handler.page).textToolList.setVisibility(8);
                        ((Statusmaker_editpage) handler.page).textToolBar.setVisibility(8);
                        ((Statusmaker_editpage) handler.page).textToolGrid.setVisibility(8);
                    }
                    if (((Statusmaker_editpage) handler.page).mainMenu.getVisibility() == 4) {
                        ((Statusmaker_editpage) handler.page).mainMenu.setVisibility(0);
                        ((Statusmaker_editpage) handler.page).menuBar.setVisibility(0);
                        ((Statusmaker_editpage) handler.page).secondaryPanel.setVisibility(0);
                        ((Statusmaker_editpage) handler.page).optionsPanel.setVisibility(0);
                        ((Statusmaker_editpage) handler.page).editPanel.setVisibility(8);
                        ((Statusmaker_editpage) handler.page).editToolbar.setVisibility(8);
                        Statusmaker_editpage page = (Statusmaker_editpage) handler.page;
                        TextHelper.setLabel(page, R.string.add_text, page.titleText);
                    }
                    return;
                }
        }
    }

    /**
     * The list is scanned in registration order and the first entry whose class equals dataClass
     * or is a supertype of it wins. With [Object to E1, String to E2], a lookup for String returns
     * E1, so specific entries must come before general ones. It returns null when nothing matches,
     * including for an empty list.
     */
    public synchronized Encoder findEncoder(Class dataClass) {
        int size = ((ArrayList) target).size();
        for (int i = 0; i < size; i++) {
            EncoderEntry entry = (EncoderEntry) ((ArrayList) target).get(i);
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return entry.encoder;
            }
        }
        return null;
    }

    /**
     * Unlike the other sticker handlers, the frame and gif branches here do not reset any sticker
     * view. Only panels and the recorded text sticker change.
     */
    @Override
    public void onStickerMoved(Sticker sticker) {
        switch (type) {
            case 12:
                {
                    boolean isText = sticker instanceof TextSticker;
                    HandlerRef ref = (HandlerRef) target;
                    if (isText) {
                        ((FrameHandler) ref.handler).page.currentTextSticker = (TextSticker) sticker;
                    }
                    int visibility = ((FrameHandler) ref.handler).page.optionsPanel.getVisibility();
                    FrameHandler handler = (FrameHandler) ref.handler;
                    View view;
                    if (visibility == 0) {
                        view = handler.page.optionsPanel;
                        view.setVisibility(4);
                    } else if (handler.page.secondaryPanel.getVisibility() == 0) {
                        view = handler.page.secondaryPanel;
                        view.setVisibility(4);
                    }
                    if (handler.page.editPanel.getVisibility() == 0) {
                        handler.page.editPanel.setVisibility(4);
                        handler.page.editToolbar.setVisibility(8);
                        Photoframes_Editpage.mainMenu.setVisibility(0);
                        Photoframes_Editpage.mainMenuBar.setVisibility(0);
                        Photoframes_Editpage.titleText.setText(handler.page.getResources().getString(R.string.b_pic_fr));
                    }
                    return;
                }
            case 14:
                {
                    boolean isText = sticker instanceof TextSticker;
                    EditorRef ref = (EditorRef) target;
                    if (isText) {
                        ((GifHandler) ref.handler).page.currentTextSticker = (TextSticker) sticker;
                    }
                    View view;
                    if (Gifs_editpage.optionsPanel.getVisibility() == 0) {
                        view = Gifs_editpage.optionsPanel;
                        view.setVisibility(4);
                    } else if (Gifs_editpage.secondaryPanel.getVisibility() == 0) {
                        view = Gifs_editpage.secondaryPanel;
                        view.setVisibility(4);
                    }
                    if (Gifs_editpage.editPanel.getVisibility() == 0) {
                        Gifs_editpage.editPanel.setVisibility(4);
                        Gifs_editpage.editToolbar.setVisibility(8);
                        Gifs_editpage.mainMenu.setVisibility(0);
                        Gifs_editpage.mainMenuBar.setVisibility(0);
                        TextView title = Gifs_editpage.titleText;
                        TextHelper.setTitle(((GifHandler) ref.handler).page, R.string.bdgi, title);
                    }
                    return;
                }
            default:
                {
                    boolean isText = sticker instanceof TextSticker;
                    EditorRef ref = (EditorRef) target;
                    if (isText) {
                        ((Statusmaker_editpage) ((StatusHandler) ref.handler).page).currentTextSticker = (TextSticker) sticker;
                    }
                    Statusmaker_editpage.editState = 0;
                    Statusmaker_editpage.editSubState = 0;
                    StickerView textView = Statusmaker_editpage.textStickerView;
                    if (textView != null) {
                        textView.resetState();
                        Statusmaker_editpage.textStickerView.currentSticker = null;
                    }
                    // Here only the text panel's visibility decides whether the text tools close.
                    // The feature container is not checked.
                    int visibility = ((Statusmaker_editpage) ((StatusHandler) ref.handler).page).textPanel.getVisibility();
                    StatusHandler handler = (StatusHandler) ref.handler;
                    if (visibility == 0) {
                        ((Statusmaker_editpage) handler.page).textPanel.setVisibility(4);
                        ((Statusmaker_editpage) handler.page).textPanelBar.setVisibility(4);
                        ((Statusmaker_editpage) handler.page).textToolList.setVisibility(8);
                        ((Statusmaker_editpage) handler.page).textToolBar.setVisibility(8);
                        ((Statusmaker_editpage) handler.page).textToolGrid.setVisibility(8);
                    }
                    if (((Statusmaker_editpage) handler.page).mainMenu.getVisibility() == 4) {
                        ((Statusmaker_editpage) handler.page).mainMenu.setVisibility(0);
                        ((Statusmaker_editpage) handler.page).menuBar.setVisibility(0);
                        ((Statusmaker_editpage) handler.page).secondaryPanel.setVisibility(0);
                        ((Statusmaker_editpage) handler.page).optionsPanel.setVisibility(0);
                        ((Statusmaker_editpage) handler.page).editPanel.setVisibility(8);
                        ((Statusmaker_editpage) handler.page).editToolbar.setVisibility(8);
                        Statusmaker_editpage page = (Statusmaker_editpage) handler.page;
                        TextHelper.setLabel(page, R.string.add_text, page.titleText);
                    }
                    return;
                }
        }
    }

    /**
     * Elapsed time is computed the same way as on success. The message is passed as the last
     * argument and the two nulls in between are left unset.
     */
    @Override
    public void onFailure(String message, int code, long startTime) {
        ((TimedCall) target).reporter.reportFailure(code, System.currentTimeMillis() - startTime, null, null, message);
    }

    /**
     * Cancellation is ignored and no write happens.
     */
    @Override
    public void onCancelled(DataError error) {}

    /**
     * Uses type 18. The preferences live in normal app storage, but the marker file lives in the
     * no-backup dir, so a restore brings back the first without the second.
     */
    public TaggedDelegate(Context context) {
        type = 18;
        target = context.getSharedPreferences("com.google.android.gms.appid", 0);
        File dir = ContextHelper.noBackupDir(context);
        File file = new File(dir, "com.google.android.gms.appid-no-backup");
        // A marker file missing from the no-backup dir means the preferences came back from a backup restore.
        if (!file.exists()) {
            try {
                // createNewFile returns true only for the call that actually creates the file, so
                // the check-and-clear runs once per missing marker. On a fresh install the
                // preferences are still empty, and nothing is cleared.
                if (file.createNewFile()) {
                    boolean empty;
                    // This read takes the same monitor that clearAll holds, so it cannot
                    // interleave with a clear.
                    synchronized (this) {
                        empty = ((SharedPreferences) target).getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        clearAll();
                    }
                }
            } catch (IOException e) {
                // Failing to create the marker is not fatal. It is logged only when DEBUG logging
                // is on for the tag, and the preferences are kept.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Uses type 0. acquireUnstableContentProviderClient returns null when no provider matches the
     * uri, which is why close and query accept a null target.
     */
    public TaggedDelegate(Context context, Uri uri) {
        type = 0;
        target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Uses type 10. A null handler makes GestureDetector use the looper of the thread that runs
     * this constructor.
     */
    public TaggedDelegate(Context context, GestureDetector.OnGestureListener listener) {
        type = 10;
        target = new GestureDetector(context, listener, null);
    }

    /**
     * This is the general constructor. The caller must pass a type whose branches cast target to
     * the class actually given, because no check happens here.
     */
    public TaggedDelegate(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Uses type 3. The dispatcher's own target becomes this delegate's target, and firstProductId
     * reads it.
     */
    public TaggedDelegate(ActionDispatcher dispatcher) {
        type = 3;
        target = (com.google.android.gms.internal.play_billing.e_2) dispatcher.target;
    }
}
