/*
 * Carries out deferred work for three screens, with the integer kind deciding both which branch
 * runs and what type target must be. Kinds 16 and 24 set up a whole editor screen: an optional
 * adaptive banner, click and seek-bar listeners, a working folder, saved paint settings, layout
 * sizes and tab content. Two kinds come in pairs that hand work on through a new TaskRunnable
 * wrapping the current one. Kind 9 downloads a thumbnail and posts kind 8 to the fragment's main
 * handler, and kind 20 erases a region and posts kind 19 after 100 ms. Much of the state lives in
 * static fields of MainActivity, Photoframes_Editpage and BorderListFragment, so these branches
 * change views that other code shares.
 */
package app.runner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import app.borders.BorderListFragment;
import app.borders.Refreshable;
import app.callbacks.ActionClickListener2;
import app.util.StringUtils;
import app.core.ObjectHolder;
import app.editor.EffectAdapter;
import app.editor.bridge.TaggedDelegate;
import app.editor.events.EditorEventHandler;
import app.export.ExportTask;
import app.fontpicker.FontAdapter;
import app.gallery2.TouchDispatchListener;
import app.intent.util.BitmapUtil;
import ui.LayoutChangeListener;
import app.photoframe.FrameListFragment;
import app.photoframe.PhotoframeLoadTask;
import app.templates.TemplateListFragment;
import app.ui.ActivityTask;
import app.ui.BackButtonListener;
import app.ui.NetworkUtils;
import app.ui.SeekBarProgressListener;
import app.dispatch3.ActionDispatcher;
import app.dispatch4.GalleryPresenter;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.neweraser.AutoMainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;
import java.util.Vector;

// Runs one of several deferred tasks, chosen by kind, on the target object.
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Each kind casts target to its own type, so a mismatched pair
     * fails with ClassCastException only when run() executes.
     */
    public final int kind;
    /**
     * Its type depends on kind: 8 and 19 expect another TaskRunnable whose own target is an
     * ObjectHolder or an AutoMainActivity, 9 an ObjectHolder, 16 an ActivityTask, 18 an
     * ExportTask, 20 an AutoMainActivity and 24 a PhotoframeLoadTask.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so any kind other than 8, 9, 16, 18, 19, 20 or 24
     * builds a runnable whose run() does nothing.
     */
    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void run() {
        // There is no default branch, so an unknown kind falls through the switch and returns
        // silently.
        switch (this.kind) {
            case 8:
                try {
                    // Unwraps two levels: the target is the kind 9 runnable that posted this one,
                    // and that runnable's own target is the ObjectHolder.
                    ObjectHolder holder = (ObjectHolder) ((TaskRunnable) this.target).target;
                    BorderListFragment fragment = (BorderListFragment) holder.fourth;
                    // Publishes the thumbnail through a static field, so the last completed
                    // download wins for every reader; if the download failed it copies whatever
                    // thumbnail held before, possibly null.
                    BorderListFragment.placeholderBitmap = fragment.thumbnail;
                    ((Refreshable) fragment.context).refresh();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            // Does blocking network I/O through URL.openStream, so it must run off the main
            // thread, where Android rejects network calls; the result goes back through the
            // fragment's mainHandler.
            case 9: {
                ObjectHolder holder = (ObjectHolder) this.target;
                try {
                    // holder.third must hold a URL string; a malformed or unreachable address
                    // throws, is caught below, and leaves the thumbnail unchanged.
                    URL url = new URL((String) holder.third);
                    InputStream in = url.openStream();
                    try {
                        ((BorderListFragment) holder.fourth).thumbnail = BitmapFactory.decodeStream(in);
                    } finally {
                        // The finally block closes the stream even when decoding throws.
                        in.close();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                ((BorderListFragment) holder.fourth).mainHandler.post(new TaskRunnable(TaskRunnable.this, 8));
                return;
            }
            // Sets up the main editor screen in one pass on the UI thread, since it touches views,
            // so the activity's views must already be inflated.
            case 16: {
                ActivityTask obj = (ActivityTask) this.target;
                ConnectivityManager cm = (ConnectivityManager) obj.mainActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                boolean isInternet = false;

                // A null active network counts as offline, which takes the branch that hides both
                // ad views.
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                    isInternet = true;
                }
                // Ads load only if a network is up, the app instance exists and reports that ads
                // may be shown, and the last flag is false; otherwise both banner views are
                // hidden.
                if (isInternet && obj.mainActivity.appInstance != null && obj.mainActivity.appInstance.canShowAds() && !com.bumptech.glide.e_2.e) {
                    obj.mainActivity.getClass();
                    try {
                        // A fresh AdView is built and added to adFrame on each run of this branch.
                        obj.mainActivity.adLoader = new AdView(obj.mainActivity);
                        obj.mainActivity.adLoader.setAdUnitId(obj.mainActivity.getString(R.string.admob_collapsable_id));
                        Display display = obj.mainActivity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);

                        float density = outMetrics.density;

                        float widthPixels = obj.mainActivity.adFrame.getWidth();
                        // If the ad hasn't been laid out, default to the full width of the display
                        if (widthPixels == 0) {
                            widthPixels = outMetrics.widthPixels;
                        }
                        // The adaptive banner API takes a width in dp, so pixels are divided by
                        // density: 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
                        int adWidth = (int) (widthPixels / density);
                        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(obj.mainActivity, adWidth);
                        obj.mainActivity.adLoader.setAdSize(adSize);
                        // These network extras ask the ad adapter for a banner that collapses
                        // toward the bottom; the random id makes each request distinct.
                        Bundle extras = new Bundle();
                        extras.putString("collapsible", "bottom");
                        extras.putString("collapsible_request_id", UUID.randomUUID().toString());

                        AdRequest.Builder adExt = new AdRequest.Builder();
                        adExt.addNetworkExtrasBundle(AdMobAdapter.class, extras);

                        AdRequest adRequest = adExt.build();
                        // The view is attached before loadAd so the banner has a parent when
                        // content arrives.
                        obj.mainActivity.adFrame.addView(obj.mainActivity.adLoader);
                        obj.mainActivity.adLoader.loadAd(adRequest);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Both views are shown even when the try above failed, since the catch only
                    // logs.
                    obj.mainActivity.adFrame.setVisibility(View.VISIBLE);
                    obj.mainActivity.proBanner.setVisibility(View.VISIBLE);

                } else {
                    obj.mainActivity.proBanner.setVisibility(View.GONE);
                    obj.mainActivity.adFrame.setVisibility(View.GONE);
                }
                // metrics is read here and used further down to size adjustPanel.
                obj.mainActivity.metrics = obj.mainActivity.getResources().getDisplayMetrics();

                // The activity is the shared click handler for these panels and must tell them
                // apart by view.
                obj.mainActivity.flipLayout.setOnClickListener(obj.mainActivity);
                obj.mainActivity.effectsLayout.setOnClickListener(obj.mainActivity);
                obj.mainActivity.textLayout.setOnClickListener(obj.mainActivity);
                obj.mainActivity.stickerLayout.setOnClickListener(obj.mainActivity);
                obj.mainActivity.hideIcon.setOnClickListener(obj.mainActivity);
                obj.mainActivity.textIcon.setOnClickListener(obj.mainActivity);
                obj.mainActivity.stickerPanel.setOnClickListener(obj.mainActivity);

                // The listener wrappers get this runnable rather than the activity; through its
                // target they can reach the ActivityTask.
                obj.mainActivity.backButton.setOnClickListener(new BackButtonListener(TaskRunnable.this));
                obj.mainActivity.undoButton.setOnClickListener(obj.mainActivity);
                obj.mainActivity.colorPicker.setOnSeekBarColorChangedListener(new TaggedDelegate(TaskRunnable.this, 5));
                obj.mainActivity.hideButton.setOnClickListener(obj.mainActivity);
                obj.mainActivity.textPanel.setOnClickListener(obj.mainActivity);
                obj.mainActivity.photoButton.setOnClickListener(obj.mainActivity);
                obj.mainActivity.flipPanel.setOnClickListener(obj.mainActivity);
                obj.mainActivity.opacityPanel.setOnClickListener(obj.mainActivity);
                obj.mainActivity.effectsPanel.setOnClickListener(obj.mainActivity);
                obj.mainActivity.brightnessPanel.setOnClickListener(obj.mainActivity);
                MainActivity.bottomBar.setOnClickListener(obj.mainActivity);
                obj.mainActivity.viewPager.setPageTransformer(true, new BitmapUtil(17));

                // Builds a folder path under the app's internal files directory; mkdirs below
                // creates missing parents too, and a failure is only logged.
                obj.mainActivity.pendingFileName = StringUtils.concat(new StringBuilder().append(obj.mainActivity.getFilesDir().getPath()), File.separator, "Birthday Video Maker");
                obj.mainActivity.getClass();
                try {
                    File folder = new File(obj.mainActivity.pendingFileName);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                obj.mainActivity.prefs = PreferenceManager.getDefaultSharedPreferences(obj.mainActivity);

                // Reads saved paint color and opacity, falling back to the current defaults when
                // no value is stored.
                obj.mainActivity.widthOffset = obj.mainActivity.prefs.getInt("color_val", obj.mainActivity.defaultColor);
                obj.mainActivity.heightOffset = obj.mainActivity.prefs.getInt("paint_opacity", obj.mainActivity.defaultSize);
                // Copies the loaded values back into the defaults, so later fallbacks use the
                // saved settings rather than the built-in ones.
                obj.mainActivity.defaultColor = obj.mainActivity.widthOffset;
                obj.mainActivity.defaultSize = obj.mainActivity.heightOffset;

                // Clears any selection left on the shared static sticker views from an earlier
                // use.
                MainActivity.photoStickerView.clearSelection();
                MainActivity.bgStickerView.clearSelection();
                // Makes the panel height 40 percent of the screen width: 1080 px wide gives 432
                // px.
                obj.mainActivity.adjustPanel.getLayoutParams().height = (int) (obj.mainActivity.metrics.widthPixels / 2.5f);

                MainActivity.canvasLayout.setOnTouchListener(new TouchDispatchListener(3));
                // Only the fade-out animation is kept; the fade-in is loaded but its result is not
                // stored.
                obj.mainActivity.slideAnimation = AnimationUtils.loadAnimation(obj.mainActivity, R.anim.fadeout);
                AnimationUtils.loadAnimation(obj.mainActivity, R.anim.fadein);
                obj.mainActivity.getClass();
                // A horizontal, non-reversed list for the label strip.
                LinearLayoutManager layoutManager = new LinearLayoutManager(obj.mainActivity, LinearLayoutManager.HORIZONTAL, false);
                obj.mainActivity.stickerRecycler.setLayoutManager(layoutManager);
                FontAdapter fontAdapter = new FontAdapter(obj.mainActivity, obj.mainActivity.placeholderLabels);
                obj.mainActivity.stickerRecycler.setAdapter(fontAdapter);

                //get device dimensions
                obj.mainActivity.displayMetrics = obj.mainActivity.getResources().getDisplayMetrics();
                // Screen size in pixels; screenHeight sets the effects strip height just below.
                obj.mainActivity.screenWidth = obj.mainActivity.displayMetrics.widthPixels;
                obj.mainActivity.screenHeight = obj.mainActivity.displayMetrics.heightPixels;

                // Loads the font from app assets; a missing file throws and ends this branch.
                obj.mainActivity.tabTypeface = Typeface.createFromAsset(obj.mainActivity.getAssets(), "fonts/mainfont.ttf");
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(obj.mainActivity, LinearLayoutManager.HORIZONTAL, false);
                MainActivity.effectsRecycler.setLayoutManager(linearLayoutManager);
                obj.mainActivity.pagerAdapter = new EffectAdapter(obj.mainActivity, NetworkUtils.effectIds);
                // The effects container fills the width and takes a twelfth of the screen height,
                // so a 2400 px tall screen gives 200 px.
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        obj.mainActivity.screenHeight / 12
                );
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                param.addRule(RelativeLayout.CENTER_IN_PARENT);
                obj.mainActivity.effectsContainer.setLayoutParams(param);
                // The adapter is attached before its listener is set; items bound in between would
                // see no listener.
                MainActivity.effectsRecycler.setAdapter(obj.mainActivity.pagerAdapter);
                EffectAdapter effectAdapter = obj.mainActivity.pagerAdapter;
                try {
                    effectAdapter.listener = obj.mainActivity;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Both seek bars share the same thumb offset; the second constructor argument
                // tells the shared listener class which bar it serves.
                obj.mainActivity.brightnessSeekBar.setThumbOffset(5);
                obj.mainActivity.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(TaskRunnable.this, 0));

                obj.mainActivity.opacitySeekBar.setThumbOffset(5);
                obj.mainActivity.opacitySeekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(TaskRunnable.this, 1));

                // Assigned to static sticker views, so these listeners stay in place until
                // something else replaces them.
                MainActivity.photoStickerView.listener = new GalleryPresenter(TaskRunnable.this, 7);
                MainActivity.bgStickerView.listener = new EditorEventHandler(TaskRunnable.this, 1);
                MainActivity.eraseStickerView.listener = new ActionDispatcher(TaskRunnable.this, 7);

                // A global layout listener fires on every layout pass of toolbarPanel, not just
                // the first.
                obj.mainActivity.toolbarPanel.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(TaskRunnable.this, 7));
                StringUtils.setText(obj.mainActivity, R.string.Change, obj.mainActivity.titleLabel);
                // Slides the bottom panel up and shows it while bottomBar is hidden; the two are
                // shown one at a time.
                obj.mainActivity.bottomPanel.startAnimation(AnimationUtils.loadAnimation(obj.mainActivity, R.anim.slide_up));
                obj.mainActivity.bottomPanel.setVisibility(View.VISIBLE);
                obj.mainActivity.hideIcon.setVisibility(View.VISIBLE);
                MainActivity.bottomBar.setVisibility(View.GONE);
                // The launching intent must carry extras, since getExtras() is dereferenced with
                // no null check; a missing flag reads as false.
                obj.mainActivity.dataLoaded = obj.mainActivity.getIntent().getExtras().getBoolean("isDataLoaded");
                obj.mainActivity.sourcePage = obj.mainActivity.getIntent().getExtras().getString("openfrom");
                obj.mainActivity.getClass();
                try {
                    // Saved templates are loaded when the data flag is set, and the template list
                    // is built otherwise.
                    if (obj.mainActivity.dataLoaded) {
                        // The online and offline branches run the same steps, so connectivity does
                        // not change the outcome here.
                        if (NetworkUtils.isNetworkAvailable(obj.mainActivity.getApplicationContext())) {
                            obj.mainActivity.loadSavedTemplates();
                            for (int i2 = 0; i2 < obj.mainActivity.templateNames.size(); i2++) {
                                if (obj.mainActivity.templateNames.get(i2).name.equals(TemplateListFragment.folderName)) {
                                    obj.mainActivity.getClass();
                                }
                            }
                            // Tabs must be built after the template list is loaded; page index 2
                            // then needs at least three pages, or the pager clamps the index.
                            obj.mainActivity.setupTabs();
                            obj.mainActivity.viewPager.setCurrentItem(2);
                        } else {
                            obj.mainActivity.loadSavedTemplates();
                            for (int i2 = 0; i2 < obj.mainActivity.templateNames.size(); i2++) {
                                if (obj.mainActivity.templateNames.get(i2).name.equals(TemplateListFragment.folderName)) {
                                    obj.mainActivity.getClass();
                                }
                            }
                            obj.mainActivity.setupTabs();
                            obj.mainActivity.viewPager.setCurrentItem(2);
                        }
                    } else {
                        // Runs when the intent says no data is loaded yet.
                        obj.mainActivity.loadTemplates();
                        for (int i2 = 0; i2 < obj.mainActivity.templateNames.size(); i2++) {
                            if (obj.mainActivity.templateNames.get(i2).name.equals(TemplateListFragment.folderName)) {
                                obj.mainActivity.getClass();
                            }
                        }
                        obj.mainActivity.setupTabs();
                        obj.mainActivity.viewPager.setCurrentItem(2);
                    }
                    obj.mainActivity.getClass();
                    try {
                        // One animation instance is shared by every tab view, sliding each in from
                        // 3000 px left over 6.5 seconds.
                        Animation anim1 = new TranslateAnimation(-3000, 0, 0, 0);
                        anim1.setDuration(6500);

                        for (int i2 = 0; i2 < obj.mainActivity.tabLayout.getTabCount(); i2++) {
                            obj.mainActivity.tabLayout.getTabAt(i2).view.startAnimation(anim1);
                        }
                    } catch (Exception e) {
                        // Log.e needs a non-null message; an exception without one makes this call
                        // throw, which the outer catch then handles.
                        Log.e("error", e.getMessage());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Added last, after tabs and the first page are set, so the setup steps above do
                // not fire it.
                obj.mainActivity.viewPager.addOnPageChangeListener(new BitmapUtil(0));

                return;
            }
            case 18: {
                // Returns the edited photo to whichever activity started the export screen and
                // closes it.
                ExportTask exportTask = (ExportTask) this.target;

                try {
                    // The intent carries the file path and an edit flag; the caller reads them
                    // from the result.
                    Intent resultIntent = new Intent(exportTask.activity.getApplicationContext(), MainActivity.class);
                    resultIntent.putExtra("isEdit", true);
                    resultIntent.putExtra("erasedphoto", exportTask.filePath);
                    // setResult must come before finish() for the result to reach the caller.
                    exportTask.activity.setResult(Activity.RESULT_OK, resultIntent);
                    exportTask.activity.finish();
                } catch (Exception e) {

                }
                return;
            }
            // Runs about 100 ms after a kind 20 erase and undoes the input lock around it, with
            // the activity reached through the wrapped runnable.
            case 19: {
                TaskRunnable taskRunnable = (TaskRunnable) this.target;
                // The threshold controls are shown again only in edit mode 4; the seek bar is
                // re-enabled and FLAG_NOT_TOUCHABLE cleared in every mode.
                if (((AutoMainActivity) taskRunnable.target).editMode == 4) {
                    ((AutoMainActivity) taskRunnable.target).thresholdcontainer.setVisibility(View.VISIBLE);
                }
                ((AutoMainActivity) taskRunnable.target).thresholdSeekBar.setEnabled(true);
                ((AutoMainActivity) taskRunnable.target).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                // Clearing FLAG_NOT_TOUCHABLE lets the window receive touches again.
                return;
            }
            // Erases the connected region under the touch start point, keeps the cleared points as
            // a stroke, then queues kind 19.
            case 20: {
                AutoMainActivity mainActivity = (AutoMainActivity) this.target;
                // Undo the last stroke first when it was of type 6.
                if (mainActivity.hasMoved) {
                    // An empty history gives index -1, so the get below throws and the catch skips
                    // this step.
                    try {
                        int last = mainActivity.pathHistory.size() - 1;
                        // The four history lists are indexed in parallel, with pathHistory's last
                        // index used for all of them.
                        if (6 == mainActivity.strokeTypes.get(last).intValue()) {
                            Vector points = (Vector) mainActivity.pointHistory.get(last);
                            // Each recorded point gets its pixel back from scaledBitmap, the
                            // unedited copy.
                            for (int j = 0; j < points.size(); j++) {
                                Point curPoint = (Point) points.get(j);
                                mainActivity.editBitmap.setPixel(curPoint.x, curPoint.y, mainActivity.scaledBitmap.getPixel(curPoint.x, curPoint.y));
                            }
                            // All four lists drop their last entry together so they stay the same
                            // length.
                            mainActivity.pointHistory.remove(last);
                            mainActivity.pathHistory.remove(last);
                            mainActivity.strokeTypes.remove(last);
                            mainActivity.strokeWidths.remove(last);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                Bitmap bitmap = mainActivity.editBitmap;
                // touchStartX and touchStartY must lie inside editBitmap, since getPixel throws
                // for coordinates outside it.
                Point point = new Point(mainActivity.touchStartX, mainActivity.touchStartY);
                int originalColor = mainActivity.editBitmap.getPixel(mainActivity.touchStartX, mainActivity.touchStartY);

                try {
                    // A transparent start pixel means nothing to erase, so isTouchInside goes
                    // false and no stroke is saved.
                    if (originalColor == Color.TRANSPARENT) {
                        mainActivity.isTouchInside = false;
                    } else {
                        // Scanline flood fill clearing every pixel of a similar color.
                        Queue<Point> pixel = new LinkedList<Point>();
                        // The queue holds seed points; a point can be queued more than once, and
                        // the check when it is taken out skips it unless it still matches.
                        pixel.add(point);

                        while (pixel.size() > 0) {
                            Point n = pixel.poll();
                            // colorsMatch decides what counts as the same color, so its rule sets
                            // how far the fill spreads.
                            if (mainActivity.colorsMatch(bitmap.getPixel(n.x, n.y), originalColor)) {
                                // w is the dequeued point itself and walks left from n.x, while e
                                // starts at n.x + 1 so the start pixel is not handled twice.
                                Point w = n, e = new Point(n.x + 1, n.y);
                                // For a seed at (5,3) matching from x=2 to x=9, this loop clears 5
                                // down to 2 and stops at x=1.
                                while ((w.x >= 0) && (mainActivity.colorsMatch(bitmap.getPixel(w.x, w.y), originalColor))) {
                                    bitmap.setPixel(w.x, w.y, Color.TRANSPARENT);    // make the pixel transparent
                                    mainActivity.currentPoints.add(new Point(w.x, w.y));

                                    // Neighbors above and below are queued only if they match; the
                                    // row bounds checks keep getPixel inside the bitmap.
                                    if ((w.y > 0) && (mainActivity.colorsMatch(bitmap.getPixel(w.x, w.y - 1), originalColor)))
                                        pixel.add(new Point(w.x, w.y - 1));
                                    if ((w.y < bitmap.getHeight() - 1) && (mainActivity.colorsMatch(bitmap.getPixel(w.x, w.y + 1), originalColor)))
                                        pixel.add(new Point(w.x, w.y + 1));

                                    // Moving w also changes n, which is not used again after this
                                    // point.
                                    w.x--;
                                }
                                // The right walk clears 6 through 9 in the same example and stops
                                // at the first non-matching pixel or the right edge.
                                while ((e.x < bitmap.getWidth()) && (mainActivity.colorsMatch(bitmap.getPixel(e.x, e.y), originalColor))) {
                                    bitmap.setPixel(e.x, e.y, Color.TRANSPARENT);    // make the pixel transparent
                                    mainActivity.currentPoints.add(new Point(e.x, e.y));

                                    if ((e.y > 0) && (mainActivity.colorsMatch(bitmap.getPixel(e.x, e.y - 1), originalColor)))
                                        pixel.add(new Point(e.x, e.y - 1));
                                    if ((e.y < bitmap.getHeight() - 1) && (mainActivity.colorsMatch(bitmap.getPixel(e.x, e.y + 1), originalColor)))
                                        pixel.add(new Point(e.x, e.y + 1));

                                    e.x++;
                                }
                            }
                        }
                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
                // isTouchInside is set false above only for a transparent start, so otherwise the
                // value it held before decides whether the stroke is saved.
                if (mainActivity.isTouchInside) {
                    // Saving the stroke, presumably from currentPoints, enables undo and disables
                    // redo, since a new action drops any redo path.
                    mainActivity.saveStroke();
                    mainActivity.imageView.invalidate();
                    mainActivity.undoTextView.setEnabled(true);
                    mainActivity.redoTextView.setEnabled(false);
                }
                // Handler() binds to the current thread's Looper, so this branch must run on a
                // thread that has one; the wrapped runnable lets kind 19 reach the same activity.
                new Handler().postDelayed(new TaskRunnable(TaskRunnable.this, 19), 100);
                return;
            }
            // Sets up the photo frame editor; it follows kind 16, but the views, pager and tab
            // choice belong to that screen.
            case 24: {
                PhotoframeLoadTask photoframeLoadTask = (PhotoframeLoadTask) this.target;
                // A null active network counts as offline, which hides both ad layouts.
                NetworkInfo activeNetwork = ((ConnectivityManager) photoframeLoadTask.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                boolean isInternet = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
                if (isInternet && photoframeLoadTask.activity.appInstance != null &&
                        photoframeLoadTask.activity.appInstance.canShowAds() && !com.bumptech.glide.e_2.e) {
                    photoframeLoadTask.activity.getClass();
                    try {
                        // Same adaptive collapsible banner as kind 16, placed in bannerLayout.
                        photoframeLoadTask.activity.adView = new AdView(photoframeLoadTask.activity);
                        photoframeLoadTask.activity.adView.setAdUnitId(photoframeLoadTask.activity.getString(R.string.admob_collapsable_id));
                        Display display = photoframeLoadTask.activity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);

                        float density = outMetrics.density;

                        // The width comes from bannerLayout; at 720 px and density 2.0 the banner
                        // asks for 360 dp.
                        float widthPixels = photoframeLoadTask.activity.bannerLayout.getWidth();
                        // If the ad hasn't been laid out, default to the full width of the display
                        if (widthPixels == 0) {
                            widthPixels = outMetrics.widthPixels;
                        }
                        int adWidth = (int) (widthPixels / density);
                        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(photoframeLoadTask.activity, adWidth);
                        photoframeLoadTask.activity.adView.setAdSize(adSize);
                        Bundle extras = new Bundle();
                        extras.putString("collapsible", "bottom");
                        extras.putString("collapsible_request_id", UUID.randomUUID().toString());

                        AdRequest.Builder adExt = new AdRequest.Builder();
                        adExt.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                        AdRequest adRequest = adExt.build();
                        // The AdView is attached before loading so the returned banner has a
                        // parent.
                        photoframeLoadTask.activity.bannerLayout.addView(photoframeLoadTask.activity.adView);
                        photoframeLoadTask.activity.adView.loadAd(adRequest);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Both layouts are shown even if the ad setup above threw and was only logged.
                    photoframeLoadTask.activity.bannerLayout.setVisibility(View.VISIBLE);
                    photoframeLoadTask.activity.adLayout.setVisibility(View.VISIBLE);

                } else {
                    // Offline or with ads turned off, both ad areas are removed from layout.
                    photoframeLoadTask.activity.adLayout.setVisibility(View.GONE);
                    photoframeLoadTask.activity.bannerLayout.setVisibility(View.GONE);
                }
                // Read before bottomPanel is sized below.
                photoframeLoadTask.activity.metrics = photoframeLoadTask.activity.getResources().getDisplayMetrics();
                photoframeLoadTask.activity.saveButton.setOnClickListener(photoframeLoadTask.activity);
                Photoframes_Editpage.categoryPanel.setOnClickListener(photoframeLoadTask.activity);
                // The back button handler gets this runnable, from which target gives the
                // PhotoframeLoadTask.
                photoframeLoadTask.activity.backButton.setOnClickListener(new ActionClickListener2(TaskRunnable.this, 13));
                photoframeLoadTask.activity.binding.textMultiCol.setOnClickListener(photoframeLoadTask.activity);
                // The extra int tells the shared event-handler class which callback this instance
                // serves.
                photoframeLoadTask.activity.binding.previewTextColor.setOnSeekBarColorChangedListener(new EditorEventHandler(TaskRunnable.this, 4));
                photoframeLoadTask.activity.cameraIcon.setOnClickListener(photoframeLoadTask.activity);
                photoframeLoadTask.activity.cameraTab.setOnClickListener(photoframeLoadTask.activity);
                Photoframes_Editpage.userPhoto.setOnClickListener(photoframeLoadTask.activity);
                photoframeLoadTask.activity.frameTab.setOnClickListener(photoframeLoadTask.activity);
                photoframeLoadTask.activity.stickerTab.setOnClickListener(photoframeLoadTask.activity);
                photoframeLoadTask.activity.filterTab.setOnClickListener(photoframeLoadTask.activity);
                photoframeLoadTask.activity.textTab.setOnClickListener(photoframeLoadTask.activity);
                Photoframes_Editpage.optionsLayout.setOnClickListener(photoframeLoadTask.activity);
                photoframeLoadTask.activity.binding.viewPager.setPageTransformer(true, new BitmapUtil(17));

                // Uses the same folder under internal storage as kind 16, so both editors write to
                // one directory.
                photoframeLoadTask.activity.outputFolder = StringUtils.concat(new StringBuilder().append(photoframeLoadTask.activity.getFilesDir().getPath()), File.separator, "Birthday Video Maker");
                photoframeLoadTask.activity.getClass();
                try {
                    File folder = new File(photoframeLoadTask.activity.outputFolder);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Same preference keys as kind 16, so color and opacity choices carry over between
                // the two editors.
                photoframeLoadTask.activity.prefs = PreferenceManager.getDefaultSharedPreferences(photoframeLoadTask.activity);
                photoframeLoadTask.activity.prefs.edit();

                // The stored value wins; the current defaults apply only when the key is absent.
                photoframeLoadTask.activity.selectedColor = photoframeLoadTask.activity.prefs.getInt("color_val", photoframeLoadTask.activity.defaultColor);
                photoframeLoadTask.activity.selectedOpacity = photoframeLoadTask.activity.prefs.getInt("paint_opacity", photoframeLoadTask.activity.defaultOpacity);
                // The defaults take on the loaded values so later fallbacks use them.
                photoframeLoadTask.activity.defaultColor = photoframeLoadTask.activity.selectedColor;
                photoframeLoadTask.activity.defaultOpacity = photoframeLoadTask.activity.selectedOpacity;
                // Both static sticker views start with no selection.
                Photoframes_Editpage.frameStickerView.clearSelection();
                Photoframes_Editpage.photoStickerView.clearSelection();
                // Panel height is 40 percent of the screen width: 720 px gives 288 px.
                photoframeLoadTask.activity.bottomPanel.getLayoutParams().height = (int) (photoframeLoadTask.activity.metrics.widthPixels/2.5f);

                // The touch listener goes on the static secondaryLayout, so it covers every
                // instance of this screen.
                Photoframes_Editpage.secondaryLayout.setOnTouchListener(new TouchDispatchListener(4));
                photoframeLoadTask.activity.slideAnimation = AnimationUtils.loadAnimation(photoframeLoadTask.activity, R.anim.fadeout);
                AnimationUtils.loadAnimation(photoframeLoadTask.activity, R.anim.fadein);
                photoframeLoadTask.activity.getClass();
                // Horizontal tool strip filled from the activity's tab names.
                LinearLayoutManager layoutManager = new LinearLayoutManager(photoframeLoadTask.activity, LinearLayoutManager.HORIZONTAL, false);
                photoframeLoadTask.activity.toolsRecycler.setLayoutManager(layoutManager);
                FontAdapter fontAdapter = new FontAdapter(photoframeLoadTask.activity, photoframeLoadTask.activity.tabs_names);
                photoframeLoadTask.activity.toolsRecycler.setAdapter(fontAdapter);


                //get device dimensions
                photoframeLoadTask.activity.displayMetrics = photoframeLoadTask.activity.getResources().getDisplayMetrics();
                // Only the height is stored here, unlike kind 16, which also stores the width.
                photoframeLoadTask.activity.screenHeight = photoframeLoadTask.activity.displayMetrics.heightPixels;

                // A missing font asset throws and stops the rest of this branch.
                photoframeLoadTask.activity.typeface = Typeface.createFromAsset(photoframeLoadTask.activity.getAssets(), "fonts/mainfont.ttf");
                new LinearLayoutManager(photoframeLoadTask.activity, LinearLayoutManager.HORIZONTAL, false);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        photoframeLoadTask.activity.screenHeight / 12
                );
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);

                // Static sticker views get listeners bound to this runnable, and they stay until
                // replaced.
                Photoframes_Editpage.frameStickerView.listener = new GalleryPresenter(TaskRunnable.this, 11);
                Photoframes_Editpage.photoStickerView.listener = new TaggedDelegate(TaskRunnable.this, 12);

                // Fires on each layout pass of the root view.
                photoframeLoadTask.activity.binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(TaskRunnable.this, 8));
                // The title text and panel visibility set this screen's first state: text panel
                // shown, options hidden.
                Photoframes_Editpage.titleText.setText(photoframeLoadTask.activity.getResources().getString(R.string.changepf));
                Photoframes_Editpage.textLayout.startAnimation(AnimationUtils.loadAnimation(photoframeLoadTask.activity, R.anim.slide_up));
                Photoframes_Editpage.textLayout.setVisibility(View.VISIBLE);
                photoframeLoadTask.activity.saveButton.setVisibility(View.VISIBLE);
                Photoframes_Editpage.optionsLayout.setVisibility(View.GONE);
                // getExtras() is dereferenced directly, so the launching intent must carry extras.
                photoframeLoadTask.activity.isDataLoaded = photoframeLoadTask.activity.getIntent().getExtras().getBoolean("isDataLoaded");
                photoframeLoadTask.activity.sourcePage = photoframeLoadTask.activity.getIntent().getExtras().getString("openfrom");
                // Tab 0 is the fallback when no tab name matches the folder name.
                photoframeLoadTask.activity.selectedTab = 0;
                try {
                    // Frames are loaded from saved data or freshly, depending on the flag, before
                    // the matching tab is looked up.
                    if (photoframeLoadTask.activity.isDataLoaded) {
                        photoframeLoadTask.activity.loadSavedFrames();
                        // The loop does not break, so with duplicate names the last matching tab
                        // is selected.
                        for (int i2 = 0; i2 < photoframeLoadTask.activity.tabItems.size(); i2++) {
                            if (photoframeLoadTask.activity.tabItems.get(i2).name.equals(FrameListFragment.appFolderName)) {
                                photoframeLoadTask.activity.selectedTab = i2;
                            }
                        }
                    } else {
                        photoframeLoadTask.activity.loadFrames();
                        for (int i2 = 0; i2 < photoframeLoadTask.activity.tabItems.size(); i2++) {

                            if (photoframeLoadTask.activity.tabItems.get(i2).name.equals(FrameListFragment.appFolderName)) {
                                photoframeLoadTask.activity.selectedTab = i2;
                            }
                        }
                    }

                    // Tabs must exist before the pager is moved to selectedTab, or the index has
                    // no page to land on.
                    Photoframes_Editpage.setupTabs(photoframeLoadTask.activity);
                    photoframeLoadTask.activity.binding.viewPager.setCurrentItem(photoframeLoadTask.activity.selectedTab);
                    // Runs after the page change so the selection state matches the chosen tab.
                    photoframeLoadTask.activity.updateSelection();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Attached after the first page is set, so initial setup does not trigger it.
                photoframeLoadTask.activity.binding.viewPager.addOnPageChangeListener(new BitmapUtil(1));

                return;
            }
        }
    }
}
