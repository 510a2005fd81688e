/*
 * Runs one of several UI jobs picked by the integer kind, each acting on the object in target. The
 * jobs are: updating export progress text and bar, refreshing trim-time fields, building a GIF
 * editor screen with a banner, tabs and listeners, auto-scrolling a list, advancing a sticker's
 * animation frame, showing sticker items, or setting up a status editor page through
 * setupEditorPage. Several branches repost this runnable, or a runnable owned by the target, on a
 * handler with a delay. Those loops go on until the callback is removed from that handler.
 * Listeners made in the setup branches get this runnable as their first argument, so they can
 * reach the same target later. Because every branch touches views, run must execute on the UI
 * thread.
 */
package app.tasks;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.editor.EffectAdapter;

import app.callbacks.ActionClickListener2;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.GarneLiaActivity;

import app.templates.TemplateListFragment;

import app.intent.util.BitmapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import app.util.StringUtils;

import app.dispatch4.ImageTouchListener;
import app.dispatch3.ActionDispatcher;
import app.dispatch4.GalleryPresenter;

import app.ui.LoadingDialog;
import app.ui.NetworkUtils;

import app.music.MultiTask;
import app.music.SongTabsFragment;

import app.animation.GifSetupTask;
import app.animation.EffectSeekBarListener;
import app.animation.MediaExportTask;
import app.animation.StickerImageView;
import app.animation.StickerListFragment;

import app.editor.events.EditorEventHandler;

import app.editor.listeners.BackClickListener;
import app.editor.listeners.JsonLoader;
import app.editor.listeners.StickerAdjustListener;
import app.editor.listeners.StickerFragment;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.gallery2.TouchDispatchListener;

import app.fontpicker.FontAdapter;

import ui.LayoutChangeListener;

import app.editor.bridge.TaggedDelegate;




/**
 * Runs one of several unrelated jobs chosen by kind. Each branch casts target to its own type, so
 * a kind paired with a target of another type throws ClassCastException only when run.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run. A value that matches no case makes run return without doing
     * anything.
     */
    public final int kind;
    /**
     * The type this must have depends on kind. 12 needs an EditorEventHandler whose source is a
     * MediaExportTask, 13 a MultiTask, 4 a GarneLiaActivity, 1 a GifSetupTask, 10 and 11 a
     * JsonLoader, 14 a PremiumPageActivity, and 2 a StickerImageView.
     */
    public final Object target;

    /**
     * Stores both values without checking them. A mismatch between kind and target only shows up
     * as a failed cast once run executes.
     */
    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void run() {
        // Counter for the tab animation loop in case 1. It is declared before the switch so that
        // branch can use it.
        int tabIndex = 0;
        switch (this.kind) {
            case 12:
                EditorEventHandler editorEventHandler = (EditorEventHandler) this.target;
                // The message switches to the crevid string once progress is above 55, so 56
                // switches and 55 does not. Both the visible text view and the stored message
                // field are set, so the two stay in step.
                if (((MediaExportTask) editorEventHandler.source).progress > 55) {
                    Statusmaker_editpage exportPage = (Statusmaker_editpage) ((MediaExportTask) editorEventHandler.source).owner;
                    LoadingDialog loadingDialog = exportPage.progressDialog;
                    String message = exportPage.getResources().getString(R.string.crevid);
                    loadingDialog.messageView.setText(message);
                    loadingDialog.message = message;
                }
                MediaExportTask exportTask = (MediaExportTask) editorEventHandler.source;
                int progress = exportTask.progress;
                // Progress is treated as a percentage, and values above 100 skip the bar update.
                // Float division maps 42 to 0.42, where integer division would give 0.
                if (progress <= 100) {
                    LoadingDialog progressDialog = ((Statusmaker_editpage) exportTask.owner).progressDialog;
                    progressDialog.getClass();
                    try {
                        Dialog dialog = progressDialog.dialog;
                        // The bar is only moved while the dialog exists and is showing, so
                        // progress that arrives after dismissal is dropped. Any exception is
                        // logged and swallowed.
                        if (dialog != null && dialog.isShowing()) {
                            progressDialog.progressView.setProgressInternal(progress / 100.0f);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                return;
            case 13:
                // Case 13 hands all work to setupEditorPage, which reads its own target as a
                // MultiTask.
                setupEditorPage();
                return;
            case 4:
                GarneLiaActivity garneLiaActivity = (GarneLiaActivity) this.target;
                // A field is rewritten only when the position changed since it was last shown and
                // the field has no focus. Text the user is typing is therefore not overwritten,
                // and the lastDisplayed caches avoid a setText on every tick.
                if (garneLiaActivity.startPos != garneLiaActivity.lastDisplayedStartPos && !garneLiaActivity.startText.hasFocus()) {
                    garneLiaActivity.startText.setText(garneLiaActivity.formatTime(garneLiaActivity.startPos));
                    garneLiaActivity.lastDisplayedStartPos = garneLiaActivity.startPos;
                }
                if (garneLiaActivity.endPos != garneLiaActivity.lastDisplayedEndPos && !garneLiaActivity.endText.hasFocus()) {
                    garneLiaActivity.endText.setText(garneLiaActivity.formatTime(garneLiaActivity.endPos));
                    garneLiaActivity.lastDisplayedEndPos = garneLiaActivity.endPos;
                }
                // Schedules timerRunnable again in 100 ms, so these checks repeat ten times a
                // second until that runnable is removed from the handler.
                garneLiaActivity.handler.postDelayed(garneLiaActivity.timerRunnable, 100L);
                return;
            case 1:
                GifSetupTask gifSetupTask = (GifSetupTask) this.target;
                // The string "connectivity" is the system service name for ConnectivityManager.
                // getActiveNetworkInfo returns null when there is no active network, and the
                // condition below handles that.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) gifSetupTask.activity.getSystemService("connectivity")).getActiveNetworkInfo();
                Gifs_editpage gifs_editpage = gifSetupTask.activity;
                // The banner is hidden when there is no connected or connecting
                // network, no application object, ads are turned off, or the e_2.e flag is set.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting() || gifs_editpage.application == null || !gifs_editpage.application.canShowAds() || com.bumptech.glide.e_2.e) {
                    gifs_editpage.bannerDivider.setVisibility(View.GONE);
                    gifs_editpage.bannerContainer.setVisibility(View.GONE);
                } else {
                    gifs_editpage.getClass();
                    try {
                        // Builds an anchored adaptive banner sized to the container width in
                        // density-independent pixels.
                        gifs_editpage.bannerView = new AdView(gifs_editpage);
                        gifs_editpage.bannerView.setAdUnitId(gifs_editpage.getString(R.string.admob_collapsable_id));
                        Display defaultDisplay = gifs_editpage.getWindowManager().getDefaultDisplay();
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        defaultDisplay.getMetrics(displayMetrics);
                        float density = displayMetrics.density;
                        // A view that has not been laid out yet reports width 0, so the screen
                        // width is used instead. For example, 1080 px at density 2.75 gives 392 dp
                        // after the int cast truncates 392.7.
                        float width = gifs_editpage.bannerContainer.getWidth();
                        if (width == 0.0f) {
                            width = displayMetrics.widthPixels;
                        }
                        gifs_editpage.bannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(gifs_editpage, (int) (width / density)));
                        Bundle bundle = new Bundle();
                        // These extras ask for a collapsible banner anchored at the bottom. The
                        // request id is a fresh random UUID each time this branch runs.
                        bundle.putString("collapsible", "bottom");
                        bundle.putString("collapsible_request_id", UUID.randomUUID().toString());
                        AdRequest.Builder requestBuilder = new AdRequest.Builder();
                        requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
                        AdRequest adRequest = requestBuilder.build();
                        ((ViewGroup) gifs_editpage.bannerContainer).addView(gifs_editpage.bannerView);
                        gifs_editpage.bannerView.loadAd(adRequest);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The containers are made visible even if building or loading
                    // the banner threw.
                    gifs_editpage.bannerContainer.setVisibility(View.VISIBLE);
                    gifs_editpage.bannerDivider.setVisibility(View.VISIBLE);
                }
                // Everything from here on runs whether or not the banner was shown or failed.
                gifs_editpage.displayMetrics = gifs_editpage.getResources().getDisplayMetrics();
                gifs_editpage.textToolButton.setOnClickListener(gifs_editpage);
                gifs_editpage.colorToolButton.setOnClickListener(gifs_editpage);
                gifs_editpage.fontToolButton.setOnClickListener(gifs_editpage);
                gifs_editpage.effectToolButton.setOnClickListener(gifs_editpage);
                gifs_editpage.doneButton.setOnClickListener(gifs_editpage);
                gifs_editpage.undoButton.setOnClickListener(gifs_editpage);
                gifs_editpage.redoButton.setOnClickListener(gifs_editpage);
                // The back button alone gets a separate listener built with this runnable and kind
                // 14. The other buttons route to the activity's own onClick.
                gifs_editpage.backButton.setOnClickListener(new ActionClickListener2(this, 14));
                gifs_editpage.colorSeekBar.setOnSeekBarColorChangedListener(new EditorEventHandler(this, 5));
                Gifs_editpage.addTextButton.setOnClickListener(gifs_editpage);
                gifs_editpage.boldButton.setOnClickListener(gifs_editpage);
                gifs_editpage.italicButton.setOnClickListener(gifs_editpage);
                gifs_editpage.playButton.setOnClickListener(gifs_editpage);
                gifs_editpage.shadowButton.setOnClickListener(gifs_editpage);
                gifs_editpage.alignButton.setOnClickListener(gifs_editpage);
                gifs_editpage.sizeButton.setOnClickListener(gifs_editpage);
                Gifs_editpage.exportButton.setOnClickListener(gifs_editpage);
                gifs_editpage.viewPager.setPageTransformer(true, new BitmapUtil(17));
                StringBuilder folderBuilder = new StringBuilder().append(gifs_editpage.getFilesDir().getPath());
                // appFolderPath is the app files directory, a separator and the fixed folder name.
                gifs_editpage.appFolderPath = StringUtils.concat(folderBuilder, File.separator, "Birthday Video Maker");
                // The frame folder sits under the app folder, in a subfolder named after
                // StickerListFragment.defaultCategory plus " Animation", and ends in "gifframe"
                // followed by loadedCount. For example, count 3 gives a last segment of gifframe3.
                gifs_editpage.frameFolderPath = gifs_editpage.getFilesDir().getPath() + File.separator + "Birthday Video Maker" + File.separator + StickerListFragment.defaultCategory + " Animation" + File.separator + "gifframe" + StickerListFragment.loadedCount;
                String currentCategory = gifs_editpage.categoryName;
                try {
                    // Creates the app folder and the frame folder if they are missing. A failure
                    // is only logged, and the later scan then finds nothing.
                    File file = new File(gifs_editpage.appFolderPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File file2 = new File(gifs_editpage.frameFolderPath);
                    if (!file2.exists()) {
                        file2.mkdirs();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                try {
                    // Both lists are cleared before the rescan, so repeated runs do not duplicate
                    // entries. frameNames and framePaths stay index-aligned, one entry per file.
                    gifs_editpage.frameNames.clear();
                    gifs_editpage.framePaths.clear();
                    gifs_editpage.frameFolderPath = gifs_editpage.getFilesDir().getPath() + File.separator + "Birthday Video Maker" + File.separator + StickerListFragment.defaultCategory + " Animation" + File.separator + "gifframe" + StickerListFragment.loadedCount;
                    File file3 = new File(gifs_editpage.frameFolderPath);
                    if (file3.isDirectory()) {
                        // listFiles returns null on an I/O error, and that case is skipped here.
                        File[] frameFiles = file3.listFiles();
                        if (frameFiles != null) {
                            for (File file4 : frameFiles) {
                                String name = file4.getName();
                                // Keeps the file name up to its first dot, so "frame.1.png"
                                // becomes "frame". A name with no dot makes indexOf return -1 and
                                // substring throw. The catch below then ends the scan, and the
                                // lists keep the entries added so far.
                                gifs_editpage.frameNames.add(name.substring(0, name.indexOf(".")));
                                gifs_editpage.framePaths.add(file4.getAbsolutePath());
                                System.out.println(" mmmm " + gifs_editpage.frameFolderPath);
                                System.out.println(gifs_editpage.framePaths + " mmmm ");
                            }
                        }
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                // Restores the paint color and opacity saved under color_val and paint_opacity.
                // When a key is absent, the current paint value is kept as the default.
                gifs_editpage.preferences = PreferenceManager.getDefaultSharedPreferences(gifs_editpage);
                gifs_editpage.preferences.edit();
                gifs_editpage.savedColor = gifs_editpage.preferences.getInt("color_val", gifs_editpage.paintColor);
                gifs_editpage.savedOpacity = gifs_editpage.preferences.getInt("paint_opacity", gifs_editpage.paintOpacity);
                gifs_editpage.paintColor = gifs_editpage.savedColor;
                gifs_editpage.paintOpacity = gifs_editpage.savedOpacity;
                Gifs_editpage.stickerView.clearSelection();
                Gifs_editpage.textStickerView.clearSelection();
                // The bottom panel height is the screen width divided by 2.5, so 1080 px gives 432
                // px.
                Gifs_editpage.bottomPanel.getLayoutParams().height = (int) (gifs_editpage.displayMetrics.widthPixels / 2.5f);
                // The canvas touch listener is built with this runnable and kind 3, so it can
                // reach the same GifSetupTask.
                Gifs_editpage.canvasView.setOnTouchListener(new ImageTouchListener(this, 3));
                gifs_editpage.fadeOutAnimation = AnimationUtils.loadAnimation(gifs_editpage, R.anim.fadeout);
                AnimationUtils.loadAnimation(gifs_editpage, R.anim.fadein);
                gifs_editpage.getClass();
                // The font picker scrolls horizontally and lists fontNames through FontAdapter.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(gifs_editpage, LinearLayoutManager.HORIZONTAL, false);
                gifs_editpage.fontRecyclerView.setLayoutManager(linearLayoutManager);
                FontAdapter fontAdapter = new FontAdapter(gifs_editpage, gifs_editpage.fontNames);
                gifs_editpage.fontRecyclerView.setAdapter(fontAdapter);
                gifs_editpage.screenMetrics = gifs_editpage.getResources().getDisplayMetrics();
                int widthPixels = gifs_editpage.screenMetrics.widthPixels;
                gifs_editpage.screenHeight = gifs_editpage.screenMetrics.heightPixels;
                gifs_editpage.mainTypeface = Typeface.createFromAsset(gifs_editpage.getAssets(), "fonts/mainfont.ttf");
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(gifs_editpage, LinearLayoutManager.HORIZONTAL, false);
                Gifs_editpage.effectRecyclerView.setLayoutManager(linearLayoutManager2);
                // The effect adapter is built from the shared NetworkUtils.effectIds list.
                gifs_editpage.effectAdapter = new EffectAdapter(gifs_editpage, NetworkUtils.effectIds);
                // The effect strip fills the width and is 1/12 of the screen height, e.g. 2400 px
                // gives 200 px. The rules center it vertically and in the parent.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, gifs_editpage.screenHeight / 12);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                gifs_editpage.effectContainer.setLayoutParams(layoutParams);
                Gifs_editpage.effectRecyclerView.setAdapter(gifs_editpage.effectAdapter);
                EffectAdapter effectAdapter = gifs_editpage.effectAdapter;
                effectAdapter.getClass();
                try {
                    // Making the activity the adapter listener routes effect selections back into
                    // it.
                    effectAdapter.listener = gifs_editpage;
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                // Both seek bars get the same thumb offset. Their listeners differ only by kind, 0
                // for sizeSeekBar and 1 for opacitySeekBar.
                gifs_editpage.sizeSeekBar.setThumbOffset(5);
                gifs_editpage.sizeSeekBar.setOnSeekBarChangeListener(new EffectSeekBarListener(this, 0));
                gifs_editpage.opacitySeekBar.setThumbOffset(5);
                gifs_editpage.opacitySeekBar.setOnSeekBarChangeListener(new EffectSeekBarListener(this, 1));
                // The three sticker views each get a listener built with this runnable, each with
                // a different class and kind.
                Gifs_editpage.stickerView.listener = new ActionDispatcher(this, 13);
                Gifs_editpage.textStickerView.listener = new TaggedDelegate(this, 14);
                Gifs_editpage.imageStickerView.listener = new EditorEventHandler(this, 13);
                // The layout listener fires on every global layout pass of rootLayout, not only
                // once.
                gifs_editpage.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this, 9));
                StringUtils.setText(gifs_editpage, R.string.selectgif, Gifs_editpage.titleText);
                Gifs_editpage.toolsPanel.startAnimation(AnimationUtils.loadAnimation(gifs_editpage, R.anim.slide_up));
                Gifs_editpage.toolsPanel.setVisibility(View.VISIBLE);
                gifs_editpage.doneButton.setVisibility(View.VISIBLE);
                Gifs_editpage.exportButton.setVisibility(View.GONE);
                // getExtras must be non-null, so the launching intent has to carry extras.
                // Otherwise a NullPointerException escapes here, since no catch covers these
                // lines.
                gifs_editpage.isDataLoaded = gifs_editpage.getIntent().getExtras().getBoolean("isDataLoaded");
                gifs_editpage.openFrom = gifs_editpage.getIntent().getExtras().getString("openfrom");
                // Starts at tab 0. The loop then picks the last category whose name equals
                // defaultCategory, so a later duplicate wins.
                gifs_editpage.selectedTabIndex = 0;
                try {
                    gifs_editpage.loadCategories();
                    gifs_editpage.loadFrames();
                    for (int i4 = 0; i4 < gifs_editpage.categories.size(); i4++) {
                        if (gifs_editpage.categories.get(i4).name.equals(StickerListFragment.defaultCategory)) {
                            gifs_editpage.selectedTabIndex = i4;
                        }
                    }
                    // Tabs are built only after the index is chosen. The pager then opens on item
                    // 2, the third page.
                    Gifs_editpage.setupTabs(gifs_editpage);
                    gifs_editpage.viewPager.setCurrentItem(2);
                    gifs_editpage.getClass();
                    try {
                        // One animation object is shared by every tab. It slides each tab from
                        // 3000 px left to its place over 6.5 seconds.
                        TranslateAnimation translateAnimation = new TranslateAnimation(-3000.0f, 0.0f, 0.0f, 0.0f);
                        translateAnimation.setDuration(6500L);
                        while (tabIndex < gifs_editpage.tabLayout.getTabCount()) {
                            gifs_editpage.tabLayout.getTabAt(tabIndex).view.startAnimation(translateAnimation);
                            tabIndex++;
                        }
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
                gifs_editpage.viewPager.addOnPageChangeListener(new BitmapUtil(2));
                return;
            case 10:
                // Cases 10 and 11 both ask the loader's fragment to show as many items as its list
                // holds.
                StickerFragment stickerFragment = ((JsonLoader) this.target).fragment;
                StickerFragment.showItems(stickerFragment, stickerFragment.items.size());
                return;
            case 14:
                // Case 14 is a self-repeating scroll step.
                PremiumPageActivity premiumPageActivity = (PremiumPageActivity) this.target;
                // Scrolls the feature list 10 px every 50 ms, about 200 px per second, and keeps
                // reposting until the callback is removed from handler.
                premiumPageActivity.cardsRecycler.smoothScrollBy(10, 0);
                // Posts this same instance, so kind 14 and its target are kept for the next step.
                premiumPageActivity.handler.postDelayed(this, 50L);
                return;
            case 2:
                // One animation tick: advance to the next bitmap, set up the transform on the
                // first frame, then redraw and schedule the next tick.
                StickerImageView stickerImageView = (StickerImageView) this.target;
                stickerImageView.getClass();
                try {
                    // The index wraps to 0 once it reaches pathCount. With pathCount 5, index 4
                    // becomes 5 and then 0.
                    int nextIndex = stickerImageView.currentIndex + 1;
                    stickerImageView.currentIndex = nextIndex;
                    if (nextIndex >= stickerImageView.pathCount) {
                        stickerImageView.currentIndex = 0;
                    }
                    int currentIndex = stickerImageView.currentIndex;
                    ArrayList frames = stickerImageView.pathnames;
                    // Guards against pathnames holding fewer bitmaps than pathCount. In that case
                    // sourceBitmap keeps the previous frame.
                    if (currentIndex < frames.size()) {
                        stickerImageView.sourceBitmap = (Bitmap) frames.get(stickerImageView.currentIndex);
                    }
                    // Runs only once, on the first non-null frame. framesLoaded stops later ticks
                    // from resetting the matrix and undoing the user's moves or scaling.
                    if (!stickerImageView.framesLoaded && stickerImageView.sourceBitmap != null) {
                        stickerImageView.framesLoaded = true;
                        Matrix matrix = stickerImageView.matrix;
                        matrix.reset();
                        // Half the bitmap diagonal, so a 300 by 400 bitmap gives 500 / 2 = 250.
                        stickerImageView.halfDiagonal = Math.hypot(stickerImageView.sourceBitmap.getWidth(), stickerImageView.sourceBitmap.getHeight()) / 2.0;
                        stickerImageView.initBitmaps();
                        int width = stickerImageView.sourceBitmap.getWidth();
                        int height = stickerImageView.sourceBitmap.getHeight();
                        stickerImageView.baseWidth = width;
                        // The scale is half the average of minScale and maxScale, so 0.5 and 1.5
                        // give 0.5. The pivot is a quarter of the bitmap size, using integer
                        // division.
                        float scale = (stickerImageView.minScale + stickerImageView.maxScale) / 4.0f;
                        matrix.postScale(scale, scale, width / 4, height / 4);
                        int viewSize = stickerImageView.screenWidth;
                        // Shifts by a quarter of screenWidth minus a quarter of the bitmap size.
                        // With screenWidth 1080 and a 400 px wide bitmap, x moves 270 - 100 = 170.
                        matrix.postTranslate((viewSize / 4) - (width / 4), (viewSize / 4) - (height / 4));
                    }
                    System.gc();
                    stickerImageView.postInvalidate();
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
                // The next tick is posted even after an exception, every 150 ms, which is about
                // 6.7 frames a second. It stops only when refreshTask is removed from the handler.
                stickerImageView.handler.postDelayed(stickerImageView.refreshTask, 150L);
                return;
            case 11:
                StickerFragment stickerFragment2 = ((JsonLoader) this.target).fragment;
                StickerFragment.showItems(stickerFragment2, stickerFragment2.items.size());
                return;
        }
    }
    /**
     * Sets up the status editor behind the MultiTask's target: button listeners, folders, saved
     * paint settings, font and effect pickers, sticker listeners, category tabs, and finally the
     * song fragment.
     */
    private final void setupEditorPage() {
        MultiTask multiTask = (MultiTask) this.target;
        // The MultiTask's target is cast twice, and mainEditor and target refer to the same
        // object.
        Statusmaker_editpage mainEditor = (Statusmaker_editpage) multiTask.target;
        mainEditor.displayMetrics = mainEditor.getResources().getDisplayMetrics();
        Statusmaker_editpage target = (Statusmaker_editpage) multiTask.target;
        target.textToolButton.setOnClickListener(target);
        target.colorToolButton.setOnClickListener(target);
        target.fontToolButton.setOnClickListener(target);
        target.effectToolButton.setOnClickListener(target);
        target.doneButton.setOnClickListener(target);
        target.undoButton.setOnClickListener(target);
        target.redoButton.setOnClickListener(target);
        // The back button gets its own listener built with this runnable. Every other button goes
        // to the activity's onClick.
        target.backButton.setOnClickListener(new BackClickListener(this));
        target.previewButton.setOnClickListener(target);
        target.colorSeekBar.setOnSeekBarColorChangedListener(new GalleryPresenter(this, 26));
        target.addTextButton.setOnClickListener(target);
        target.boldButton.setOnClickListener(target);
        target.italicButton.setOnClickListener(target);
        target.playButton.setOnClickListener(target);
        target.shadowButton.setOnClickListener(target);
        target.alignButton.setOnClickListener(target);
        target.sizeButton.setOnClickListener(target);
        target.opacityButton.setOnClickListener(target);
        target.exportButton.setOnClickListener(target);
        target.viewPager.setPageTransformer(true, new BitmapUtil(17));
        StringBuilder folderBuilder = new StringBuilder().append(target.getFilesDir().getPath());
        String separator = File.separator;
        target.appFolderPath = StringUtils.concat(folderBuilder, separator, "Birthday Video Maker");
        // The selected category and effect are copied first because the effect folder path below
        // is built from them.
        target.selectedCategory = target.category;
        target.selectedEffect = target.effectName;
        StringBuilder effectPathBuilder = new StringBuilder();
        effectPathBuilder.append(target.getFilesDir().getPath());
        effectPathBuilder.append(separator);
        effectPathBuilder.append("Birthday Video Maker");
        effectPathBuilder.append(separator);
        effectPathBuilder.append(target.selectedCategory);
        effectPathBuilder.append(separator);
        // appendAll receives effectType, the separator and the "effect_" prefix. selectedEffect is
        // then appended, so the path ends in the effect's own folder.
        StringUtils.appendAll(effectPathBuilder, target.effectType, separator, "effect_");
        target.effectFolderPath = effectPathBuilder.append(target.selectedEffect).toString();
        target.getClass();
        try {
            File file = new File(target.appFolderPath);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The list is cleared before each rescan. If listFiles returns null, the loop throws,
            // the catch logs it and the list stays empty.
            target.effectFiles.clear();
            File file2 = new File(target.effectFolderPath);
            if (file2.isDirectory()) {
                for (File file3 : file2.listFiles()) {
                    String name = file3.getName();
                    name.substring(0, name.indexOf("."));
                    target.effectFiles.add(file3.getAbsolutePath());
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Restores the paint color and opacity the same way as the GIF editor, with the current
        // values as defaults.
        target.preferences = PreferenceManager.getDefaultSharedPreferences(target);
        target.preferences.edit();
        target.savedColor = target.preferences.getInt("color_val", target.paintColor);
        target.savedOpacity = target.preferences.getInt("paint_opacity", target.paintOpacity);
        target.paintColor = target.savedColor;
        target.paintOpacity = target.savedOpacity;
        Statusmaker_editpage.stickerView.clearSelection();
        Statusmaker_editpage.stickerView1.clearSelection();
        target.bottomPanel.getLayoutParams().height = (int) (target.displayMetrics.widthPixels / 2.5f);
        // Unlike the other listeners here, this touch listener is built without a reference to
        // this runnable.
        target.canvasView.setOnTouchListener(new TouchDispatchListener(7));
        target.fadeOutAnimation = AnimationUtils.loadAnimation(target, R.anim.fadeout);
        AnimationUtils.loadAnimation(target, R.anim.fadein);
        target.getClass();
        LinearLayoutManager layoutManager = new LinearLayoutManager(target, LinearLayoutManager.HORIZONTAL, false);
        target.fontRecyclerView.setLayoutManager(layoutManager);
        FontAdapter fontAdapter = new FontAdapter(target, target.fontNames);
        target.fontRecyclerView.setAdapter(fontAdapter);
        target.screenMetrics = target.getResources().getDisplayMetrics();
        // Unlike case 1, this path stores screenWidth on the activity.
        target.screenWidth = target.screenMetrics.widthPixels;
        target.screenHeight = target.screenMetrics.heightPixels;
        target.mainTypeface = Typeface.createFromAsset(target.getAssets(), "fonts/mainfont.ttf");
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(target, LinearLayoutManager.HORIZONTAL, false);
        target.effectRecyclerView.setLayoutManager(layoutManager2);
        target.effectAdapter = new EffectAdapter(target, NetworkUtils.effectIds);
        // Uses the same full-width, one-twelfth-height strip as the GIF editor.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, target.screenHeight / 12);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        target.effectContainer.setLayoutParams(layoutParams);
        target.effectRecyclerView.setAdapter(target.effectAdapter);
        EffectAdapter effectAdapter = target.effectAdapter;
        effectAdapter.getClass();
        try {
            effectAdapter.listener = target;
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        target.sizeSeekBar.setThumbOffset(5);
        // The two seek bar listeners differ only by kind, 0 for sizeSeekBar and 1 for
        // opacitySeekBar.
        target.sizeSeekBar.setOnSeekBarChangeListener(new StickerAdjustListener(this, 0));
        target.opacitySeekBar.setThumbOffset(5);
        target.opacitySeekBar.setOnSeekBarChangeListener(new StickerAdjustListener(this, 1));
        // Each sticker view gets a listener built with this runnable, using a different class and
        // kind.
        Statusmaker_editpage.stickerView.listener = new TaggedDelegate(this, 23);
        Statusmaker_editpage.stickerView1.listener = new EditorEventHandler(this, 22);
        Statusmaker_editpage.stickerView2.listener = new EditorEventHandler(this, 16);
        target.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this, 12));
        StringUtils.setText(target, R.string.chnagestatvideo, target.titleText);
        target.toolsPanel.startAnimation(AnimationUtils.loadAnimation(target, R.anim.slide_up));
        target.toolsPanel.setVisibility(View.VISIBLE);
        target.doneButton.setVisibility(View.VISIBLE);
        target.exportButton.setVisibility(View.GONE);
        // As in case 1, the intent must carry extras, or getExtras returns null and this line
        // throws outside any catch.
        target.isDataLoaded = target.getIntent().getExtras().getBoolean("isDataLoaded");
        target.openFrom = target.getIntent().getExtras().getString("openfrom");
        target.selectedTabIndex = 0;
        try {
            // When data is loaded, loadCategories runs whether or not a network is available.
            // Otherwise loadDefaultCategories runs. Every branch then picks the last category
            // named TemplateListFragment.folderName and opens pager item 2.
            if (target.isDataLoaded) {
                if (NetworkUtils.isNetworkAvailable(target.getApplicationContext())) {
                    target.loadCategories();
                    for (int i = 0; i < target.categories.size(); i++) {
                        if (target.categories.get(i).name.equals(TemplateListFragment.folderName)) {
                            target.selectedTabIndex = i;
                        }
                    }
                    Statusmaker_editpage.setupTabs(target);
                    target.viewPager.setCurrentItem(2);
                } else {
                    target.loadCategories();
                    for (int i2 = 0; i2 < target.categories.size(); i2++) {
                        if (target.categories.get(i2).name.equals(TemplateListFragment.folderName)) {
                            target.selectedTabIndex = i2;
                        }
                    }
                    Statusmaker_editpage.setupTabs(target);
                    target.viewPager.setCurrentItem(2);
                }
            } else {
                target.loadDefaultCategories();
                for (int i3 = 0; i3 < target.categories.size(); i3++) {
                    if (target.categories.get(i3).name.equals(TemplateListFragment.folderName)) {
                        target.selectedTabIndex = i3;
                    }
                }
                Statusmaker_editpage.setupTabs(target);
                target.viewPager.setCurrentItem(2);
            }
            target.getClass();
            try {
                // The same shared slide-in animation as case 1 runs on every tab.
                TranslateAnimation translateAnimation = new TranslateAnimation(-3000.0f, 0.0f, 0.0f, 0.0f);
                translateAnimation.setDuration(6500);
                int i4 = 0;
                while (i4 < target.tabLayout.getTabCount()) {
                    target.tabLayout.getTabAt(i4).view.startAnimation(translateAnimation);
                    i4++;
                }
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        } catch (Exception e5) {
            e5.printStackTrace();
        }
        // Added even when the tab setup above failed, since it sits outside that try.
        target.viewPager.addOnPageChangeListener(new BitmapUtil(3));
        // Offline, the song fragment always opens with false. Online, it opens only on the first
        // run, and firstLoad is cleared first so later runs skip it.
        if (!NetworkUtils.isNetworkAvailable(target)) {
            Statusmaker_editpage.showFragment(target, SongTabsFragment.newInstance(false));
        } else if (target.firstLoad) {
            try {
                target.firstLoad = false;
                boolean dataLoaded = LaunchPage.isDataLoaded;
                if (!dataLoaded) {
                    dataLoaded = false;
                }
                // Passes LaunchPage.isDataLoaded as is, since the check above only ever replaces
                // false with false.
                Statusmaker_editpage.showFragment(target, SongTabsFragment.newInstance(dataLoaded));
            } catch (Exception e6) {
                // If showing the fragment throws, a second attempt is made with false.
                Statusmaker_editpage.showFragment(target, SongTabsFragment.newInstance(false));
                e6.printStackTrace();
            }
        }
    }
}
