package app.runner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.work.Worker;

import app.adevents.AdLoadCallback;
import app.adevents.AdLoaderStub;
import app.adevents.InitializationStub;
import app.adevents.LoadCallbackHolder;
import app.adlog.AdLog;
import app.ads.AdSettings;
import app.ads.BannerRequest;
import app.ads.BannerSize;
import app.audio.SongLoadCallback;
import app.billing.BillingEvents;
import app.billing.BillingResults;
import app.billing.ServiceConnectionTask;
import app.borders.BorderListFragment;
import app.borders.Refreshable;
import app.callbacks.ClearClickListener;
import app.calls.PendingCall;
import app.common.StringUtils;
import app.common.WorkResult;
import app.concurrent.ScheduledTask;
import app.concurrent.TaskQueue;
import app.concurrent.TaskScheduler;
import app.connection.ConnectionController;
import app.core.ObjectHolder;
import app.drag.DragHelper;
import app.editor.EffectAdapter;
import app.editor.bridge.TaggedDelegate;
import app.editor.events.EditorEventHandler;
import app.events.PreviewTask;
import app.export.ExportTask;
import app.fontpicker.FontAdapter;
import app.frames.FrameItemTask;
import app.gallery2.TouchDispatchListener;
import app.host.EditPageHost;
import app.host.HostCallback;
import app.host.KeyBackListener;
import app.intent.util.BitmapUtil;
import ui.LayoutChangeListener;
import app.model.TemplateItem;
import app.music.MusicFragment;
import app.photoframe.FramePreviewLoader;
import app.photoframe.FrameSelectListener;
import app.photoframe.PhotoframeLoadTask;
import app.result.OperationResult;
import app.rpc.CompletionListener;
import app.rpc.CompletionNotifier;
import app.rpc.PendingRpc;
import app.session.EventLogger;
import app.sheet.SheetStateTracker;
import app.status.ConnectionStatus;
import app.tasklog.ViewFinder;
import app.templates.TemplateListFragment;
import app.ui.ActivityTask;
import app.ui.BackButtonListener;
import app.ui.NetworkUtils;
import app.ui.PageChangeHandler;
import app.ui.SeekBarProgressListener;
import app.widget.ActionDispatcher;
import app.widget.DrawableStateView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.neweraser.AutoMainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.google.android.gms.internal.ads.ir;
import com.google.android.gms.internal.ads.kl;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

// Runs one of several deferred tasks, chosen by kind, on the target object.
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Each kind casts target to its own type, so a mismatched pair
     * fails with ClassCastException only when run() executes. Any value outside 0–28 falls to the
     * default branch, which expects a SheetStateTracker.
     */
    public final int kind;
    public final Object target;

    /**
     * The caller must pass a target whose type matches the kind's branch.
     */
    public TaskRunnable(Object o, int i) {
        this.kind = i;
        this.target = o;
    }
    /**
     * The call is stored as the target under kind 13; hostCallback is not kept.
     */
    public TaskRunnable(HostCallback hostCallback, PendingCall pendingCall) {
        this.kind = 13;
        this.target = pendingCall;
    }
    /**
     * The callback is stored as the target under kind 17; exc is not kept.
     */
    public TaskRunnable(SongLoadCallback songLoadCallback, Exception exc) {
        this.kind = 17;
        this.target = songLoadCallback;
    }
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Force-release path for a timed-out hold; everything below runs under
                // wakeLock.lock, so it cannot interleave with an acquire or release that takes the
                // same lock.
                WakeLockHolder wakeLock = (WakeLockHolder) this.target;

                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", wakeLock.tag + " ** IS FORCE-RELEASED ON TIMEOUT **");
                        wakeLock.release();
                        // One release() may leave the lock held; heldCount is then pinned to 1 so
                        // that releaseRemaining() brings it down to nothing instead of working off
                        // the earlier count.
                        if (wakeLock.isHeld()) {
                            wakeLock.heldCount = 1;
                            wakeLock.releaseRemaining();
                        }
                    }
                }

                return;
            }
            case 1: {
                IOException timeout = new IOException("TIMEOUT");
                if (((PendingRpc) this.target).fail(timeout)) {
                    Log.w("Rpc", "No response");
                }

                return;
            }
            case 2: {
                CompletionNotifier notifier = (CompletionNotifier) this.target;
                // The callback is read and invoked while notifier.lock is held, so it cannot be
                // swapped between the null check and the call. onComplete() therefore runs with
                // that lock held.
                synchronized (notifier.lock) {
                    CompletionListener listener = (CompletionListener) notifier.callback;
                    if (listener != null) {
                        listener.onComplete();
                    }

                    return;
                }
            }
            case 3: {
                Worker worker = (Worker) this.target;

                // Throwable is caught, not just Exception, so even an Error from doWork() reaches
                // worker.e.k rather than escaping the thread. An exception thrown by worker.e.j
                // also lands in k.
                try {
                    WorkResult result = worker.doWork();
                    worker.e.j(result);
                } catch (Throwable error) {
                    worker.e.k(error);
                }

                return;
            }
            case 4: {
                TaskScheduler scheduler = (TaskScheduler) this.target;
                while (true) {
                    ScheduledTask call;

                    // Only the dequeue holds the scheduler monitor. The task itself runs outside
                    // it, so other threads can keep adding work while it executes.
                    synchronized (scheduler) {
                        call = scheduler.nextTask();
                    }

                    // The loop drains every queued task and ends only when nextTask() returns
                    // null.
                    if (call == null) {
                        return;
                    }

                    TaskQueue callsPerHost = call.queue;

                    boolean loggable = TaskScheduler.logger.isLoggable(Level.FINE);
                    // startNanos is read only when loggable is true, so the -1 placeholder never
                    // reaches a duration.
                    long startNanos = -1L;
                    if (loggable) {
                        callsPerHost.scheduler.backend.getClass();
                        startNanos = System.nanoTime();
                        ViewFinder.log(call, callsPerHost, "starting");
                    }

                    try {
                        TaskScheduler.runTask(scheduler, call);
                    } catch (Throwable error) {
                        // Hand this runner back to the executor before the failure propagates.
                        try {
                            // This runner is resubmitted to the executor before the failure is
                            // rethrown. The remaining queued tasks then get a fresh thread, even
                            // though this invocation ends with the exception.
                            MusicFragment backend = scheduler.backend;
                            ((ThreadPoolExecutor) backend.executor).execute(this);
                            throw error;
                        } finally {
                            // The failure is logged in the finally block, so it is written whether
                            // execute() succeeds or throws.
                            if (loggable) {
                                callsPerHost.scheduler.backend.getClass();
                                ViewFinder.log(call, callsPerHost, "failed a run in ".concat(ViewFinder.formatDuration(System.nanoTime() - startNanos)));
                            }
                        }
                    }

                    if (loggable) {
                        callsPerHost.scheduler.backend.getClass();
                        ViewFinder.log(call, callsPerHost, "finished run in ".concat(ViewFinder.formatDuration(System.nanoTime() - startNanos)));
                    }
                }
            }
            case 5: {
                DrawableStateView view = (DrawableStateView) this.target;
                // pendingUpdate is cleared before the state refresh, so an update requested during
                // drawableStateChanged() is not treated as already pending.
                view.pendingUpdate = null;
                view.drawableStateChanged();
                return;
            }
            case 6: {
                SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) this.target;
                // The soft-keyboard request runs only while autoComplete.f is set and then resets
                // it, so a repeated post does nothing.
                if (autoComplete.f) {
                    Object inputManager = autoComplete.getContext().getSystemService("input_method");
                    ((InputMethodManager) inputManager).showSoftInput(autoComplete, 0);
                    autoComplete.f = false;
                }

                return;
            }
            case 7:
                ((Toolbar) this.target).v();
                return;
            case 8:
                try {
                    ObjectHolder omf = (ObjectHolder) ((TaskRunnable) this.target).target;
                    BorderListFragment com = (BorderListFragment) omf.fourth;
                    // The thumbnail is published to the static placeholderBitmap before refresh(),
                    // so the refresh already sees the new image.
                    BorderListFragment.placeholderBitmap = com.thumbnail;
                    ((Refreshable) com.context).refresh();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            case 9: {
                ObjectHolder omf = (ObjectHolder) this.target;
                try {
                    URL newurl = new URL((String) omf.third);
                    // openStream() blocks on the network, so kind 9 has to run off the main
                    // thread; the UI step is posted to mainHandler as kind 8. If the download or
                    // decode throws, thumbnail keeps its previous value, and kind 8 is still
                    // posted.
                    InputStream in = newurl.openStream();
                    ((BorderListFragment) omf.fourth).thumbnail = BitmapFactory.decodeStream(in);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                ((BorderListFragment) omf.fourth).mainHandler.post(new TaskRunnable(TaskRunnable.this, 8));
                return;
            }
            case 10:
                ((EditPageHost) this.target).process();
                return;
            case 11: {
                EventLogger logger = ((EditPageHost) ((PreviewTask) this.target).owner).logger;
                String string = logger.getClass().getName().concat(" disconnecting because it was signed out.");
                logger.log(string);
                return;
            }
            case 12:
                ((KeyBackListener) this.target).dispatcher.dispatch(new ConnectionStatus(4));
                return;
            case 13:
                throw null;
            case 14: {
                ServiceConnectionTask o3n = (ServiceConnectionTask) this.target;
                // State and service are reset before the result is logged and delivered, so
                // anything reacting to the result already sees the client without a service.
                o3n.client.state = 0;
                o3n.client.service = null;
                OperationResult result = BillingResults.disconnected;
                o3n.client.log(BillingEvents.create(24, 6, result));
                o3n.deliverResult(result);
                return;
            }
            case 15: {
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                View imageView = textInputLayout.c.g;
                imageView.performClick();
                imageView.jumpDrawablesToCurrentState();
                return;
            }
            case 16: {
                ActivityTask obj = (ActivityTask) this.target;
                ConnectivityManager cm = (ConnectivityManager) obj.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                boolean isInternet = false;

                // getActiveNetworkInfo() returns null when no network is active. The banner is
                // only built when there is connectivity and appInstance allows ads; otherwise both
                // banner views are hidden.
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                    isInternet = true;
                }
                if (isInternet && obj.activity.appInstance != null && obj.activity.appInstance.canShowAds() && !com.bumptech.glide.e_2.e) {
                    obj.activity.getClass();
                    try {
                        obj.activity.adLoader = new AdSettings(obj.activity);
                        obj.activity.adLoader.setAdUnitId(obj.activity.getString(R.string.admob_collapsable_id));
                        Display display = obj.activity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);

                        float density = outMetrics.density;

                        // getWidth() is 0 until adFrame has been laid out, which is why the
                        // display width is the fallback.
                        float widthPixels = obj.activity.adFrame.getWidth();
                        // If the ad hasn't been laid out, default to the full width of the display
                        if (widthPixels == 0) {
                            widthPixels = outMetrics.widthPixels;
                        }
                        // The width is converted from pixels to density-independent units,
                        // truncated. For example, 1080 px at density 2.75 gives 392.
                        int adWidth = (int) (widthPixels / density);
                        BannerSize adSize = BannerSize.forWidth(obj.activity, adWidth);
                        obj.activity.adLoader.setAdSize(adSize);
                        Bundle extras = new Bundle();
                        extras.putString("collapsible", "bottom");
                        // A fresh random id is attached to every banner request.
                        extras.putString("collapsible_request_id", UUID.randomUUID().toString());

                        PreviewTask adExt = new PreviewTask(23);
                        adExt.putExtras(extras);

                        BannerRequest adRequest = new BannerRequest(adExt);
                        obj.activity.adFrame.addView(obj.activity.adLoader);
                        obj.activity.adLoader.loadRequest(adRequest);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    obj.activity.adFrame.setVisibility(View.VISIBLE);
                    obj.activity.proBanner.setVisibility(View.VISIBLE);

                } else {
                    obj.activity.proBanner.setVisibility(View.GONE);
                    obj.activity.adFrame.setVisibility(View.GONE);
                }
                obj.activity.metrics = obj.activity.getResources().getDisplayMetrics();

                obj.activity.flipLayout.setOnClickListener(obj.activity);
                obj.activity.effectsLayout.setOnClickListener(obj.activity);
                obj.activity.textLayout.setOnClickListener(obj.activity);
                obj.activity.stickerLayout.setOnClickListener(obj.activity);
                obj.activity.hideIcon.setOnClickListener(obj.activity);
                obj.activity.textIcon.setOnClickListener(obj.activity);
                obj.activity.stickerPanel.setOnClickListener(obj.activity);

                obj.activity.backButton.setOnClickListener(new BackButtonListener(TaskRunnable.this));
                obj.activity.undoButton.setOnClickListener(obj.activity);
                obj.activity.colorPicker.setOnSeekBarColorChangedListener(new TaggedDelegate(TaskRunnable.this, 5));
                obj.activity.hideButton.setOnClickListener(obj.activity);
                obj.activity.textPanel.setOnClickListener(obj.activity);
                obj.activity.photoButton.setOnClickListener(obj.activity);
                obj.activity.flipPanel.setOnClickListener(obj.activity);
                obj.activity.opacityPanel.setOnClickListener(obj.activity);
                obj.activity.effectsPanel.setOnClickListener(obj.activity);
                obj.activity.framePanel.setOnClickListener(obj.activity);
                MainActivity.bottomBar.setOnClickListener(obj.activity);
                obj.activity.viewPager.w(new BitmapUtil(17));

                // The output folder sits under the app's private files directory. The result of
                // mkdirs() is not checked, so later writes must cope with a folder that is still
                // missing.
                obj.activity.pendingFileName = StringUtils.concat(new StringBuilder().append(obj.activity.getFilesDir().getPath()), File.separator, "Birthday Video Maker");
                obj.activity.getClass();
                try {
                    File folder = new File(obj.activity.pendingFileName);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                obj.activity.prefs = PreferenceManager.getDefaultSharedPreferences(obj.activity);

                // The saved colour and opacity fall back to the current defaults, and the values
                // read then become the new defaults.
                obj.activity.widthOffset = obj.activity.prefs.getInt("color_val", obj.activity.defaultColor);
                obj.activity.heightOffset = obj.activity.prefs.getInt("paint_opacity", obj.activity.defaultSize);
                obj.activity.defaultColor = obj.activity.widthOffset;
                obj.activity.defaultSize = obj.activity.heightOffset;

                MainActivity.photoStickerView.reset();
                MainActivity.bgStickerView.reset();
                // The panel height is 40% of the screen width, truncated. For example, 1080 px
                // wide gives 432.
                obj.activity.adjustPanel.getLayoutParams().height = (int) (obj.activity.metrics.widthPixels / 2.5f);

                MainActivity.canvasLayout.setOnTouchListener(new TouchDispatchListener(3));
                obj.activity.slideAnimation = AnimationUtils.loadAnimation(obj.activity, R.anim.fadeout);
                AnimationUtils.loadAnimation(obj.activity, R.anim.fadein);
                obj.activity.getClass();
                LinearLayoutManager layoutManager = new LinearLayoutManager(0);
                obj.activity.stickerRecycler.setLayoutManager(layoutManager);
                FontAdapter fontAdapter = new FontAdapter(obj.activity, obj.activity.placeholderLabels);
                obj.activity.stickerRecycler.setAdapter(fontAdapter);

                //get device dimensions
                obj.activity.displayMetrics = obj.activity.getResources().getDisplayMetrics();
                obj.activity.screenWidth = obj.activity.displayMetrics.widthPixels;
                obj.activity.screenHeight = obj.activity.displayMetrics.heightPixels;

                obj.activity.tabTypeface = Typeface.createFromAsset(obj.activity.getAssets(), "fonts/mainfont.ttf");
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(0);
                MainActivity.effectsRecycler.setLayoutManager(linearLayoutManager);
                obj.activity.pagerAdapter = new EffectAdapter(obj.activity, NetworkUtils.effectList);
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        obj.activity.screenHeight / 12
                );
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                param.addRule(RelativeLayout.CENTER_IN_PARENT);
                obj.activity.effectsContainer.setLayoutParams(param);
                MainActivity.effectsRecycler.setAdapter(obj.activity.pagerAdapter);
                EffectAdapter effectAdapter = obj.activity.pagerAdapter;
                try {
                    effectAdapter.callback = obj.activity;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                obj.activity.brightnessSeekBar.setThumbOffset(5);
                obj.activity.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(TaskRunnable.this, 0));

                obj.activity.opacitySeekBar.setThumbOffset(5);
                obj.activity.opacitySeekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(TaskRunnable.this, 1));

                MainActivity.photoStickerView.listener = new MusicFragment(TaskRunnable.this, 7);
                MainActivity.bgStickerView.listener = new EditorEventHandler(TaskRunnable.this, 1);
                MainActivity.eraseStickerView.listener = new ActionDispatcher(TaskRunnable.this, 7);

                obj.activity.toolbarPanel.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(TaskRunnable.this, 7));
                StringUtils.setText(obj.activity, R.string.Change, obj.activity.titleLabel);
                obj.activity.bottomPanel.startAnimation(AnimationUtils.loadAnimation(obj.activity, R.anim.slide_up));
                obj.activity.bottomPanel.setVisibility(View.VISIBLE);
                obj.activity.hideIcon.setVisibility(View.VISIBLE);
                MainActivity.bottomBar.setVisibility(View.GONE);
                // getExtras() returns null for an intent without extras, and this line would then
                // throw. The launching intent has to carry isDataLoaded and openfrom.
                obj.activity.dataLoaded = obj.activity.getIntent().getExtras().getBoolean("isDataLoaded");
                obj.activity.sourcePage = obj.activity.getIntent().getExtras().getString("openfrom");
                obj.activity.getClass();
                try {
                    // Saved templates are loaded when data was already loaded, otherwise the
                    // default set. Every path then builds the tabs and opens page 2, so at least
                    // three pages must exist.
                    if (obj.activity.dataLoaded) {
                        if (NetworkUtils.isNetworkAvailable(obj.activity.getApplicationContext())) {
                            obj.activity.loadSavedTemplates();
                            for (int i2 = 0; i2 < obj.activity.templateNames.size(); i2++) {
                                if (((TemplateItem) obj.activity.templateNames.get(i2)).name.equals(TemplateListFragment.folderName)) {
                                    obj.activity.getClass();
                                }
                            }
                            obj.activity.setupTabs();
                            obj.activity.viewPager.setCurrentItem(2);
                        } else {
                            obj.activity.loadSavedTemplates();
                            for (int i2 = 0; i2 < obj.activity.templateNames.size(); i2++) {
                                if (((TemplateItem) obj.activity.templateNames.get(i2)).name.equals(TemplateListFragment.folderName)) {
                                    obj.activity.getClass();
                                }
                            }
                            obj.activity.setupTabs();
                            obj.activity.viewPager.setCurrentItem(2);
                        }
                    } else {
                        obj.activity.loadTemplates();
                        for (int i2 = 0; i2 < obj.activity.templateNames.size(); i2++) {
                            if (((TemplateItem) obj.activity.templateNames.get(i2)).name.equals(TemplateListFragment.folderName)) {
                                obj.activity.getClass();
                            }
                        }
                        obj.activity.setupTabs();
                        obj.activity.viewPager.setCurrentItem(2);
                    }
                    obj.activity.getClass();
                    try {
                        // One animation instance is shared by all tabs. It slides them in from
                        // 3000 px to the left over 6.5 seconds.
                        Animation anim1 = new TranslateAnimation(-3000, 0, 0, 0);
                        anim1.setDuration(6500);

                        for (int i2 = 0; i2 < obj.activity.tabLayout.getTabCount(); i2++) {
                            obj.activity.tabLayout.f(i2).g.startAnimation(anim1);
                        }
                    } catch (Exception e) {
                        Log.e("error", e.getMessage());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                obj.activity.viewPager.b(new PageChangeHandler(0));

                return;
            }
            case 17:
                ((SongEditActivity) ((SongLoadCallback) this.target).activity).getResources().getText(R.string.read_error);
                Log.i("Ringdroid", "handleFatalError");

                return;
            case 18: {
                ExportTask exportTask = (ExportTask) this.target;

                try {
                    Intent resultIntent = new Intent(((AutoMainActivity) exportTask.activity).getApplicationContext(), MainActivity.class);
                    resultIntent.putExtra("isEdit", true);
                    resultIntent.putExtra("erasedphoto", (String) exportTask.filePath);
                    ((AutoMainActivity) exportTask.activity).setResult(Activity.RESULT_OK, resultIntent);
                    ((AutoMainActivity) exportTask.activity).finish();
                } catch (Exception e) {

                }
                return;
            }
            case 19: {
                // The target is the kind-20 runnable, whose own target is the AutoMainActivity.
                // That is why every access below goes through taskRunnable.target.
                TaskRunnable taskRunnable = (TaskRunnable) this.target;
                if (((AutoMainActivity) taskRunnable.target).editMode == 4) {
                    ((AutoMainActivity) taskRunnable.target).thresholdContainer.setVisibility(View.VISIBLE);
                }
                ((AutoMainActivity) taskRunnable.target).thresholdSeekBar.setEnabled(true);
                ((AutoMainActivity) taskRunnable.target).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                return;
            }
            case 20: {
                AutoMainActivity mainActivity = (AutoMainActivity) this.target;
                // Undo the last stroke first when it was of type 6.
                if (mainActivity.hasMoved) {
                    try {
                        // pathHistory, pointHistory, strokeTypes and strokeWidths are kept
                        // parallel by index, so all four entries at last are removed together.
                        // With an empty history last is -1, get() throws, and the catch leaves the
                        // lists untouched.
                        int last = mainActivity.pathHistory.size() - 1;
                        if (6 == ((Integer) mainActivity.strokeTypes.get(last)).intValue()) {
                            Vector points = (Vector) mainActivity.pointHistory.get(last);
                            for (int situp = 0; situp < points.size(); situp++) {
                                Point curPoint = (Point) points.get(situp);
                                // The stroke is undone by copying each recorded point back from
                                // scaledBitmap into editBitmap at the same coordinates.
                                mainActivity.editBitmap.setPixel(curPoint.x, curPoint.y, mainActivity.scaledBitmap.getPixel(curPoint.x, curPoint.y));
                            }
                            mainActivity.pointHistory.remove(last);
                            mainActivity.pathHistory.remove(last);
                            mainActivity.strokeTypes.remove(last);
                            mainActivity.strokeWidths.remove(last);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                Bitmap i = mainActivity.editBitmap;
                // touchStartX and touchStartY must lie inside editBitmap; getPixel throws for
                // coordinates outside it, and the catch then skips the fill.
                Point point = new Point(mainActivity.touchStartX, mainActivity.touchStartY);
                int originalColor = mainActivity.editBitmap.getPixel(mainActivity.touchStartX, mainActivity.touchStartY);

                try {
                    // A fully transparent start pixel means there is nothing to erase. The fill is
                    // skipped and isTouchInside is cleared, so the erase, the refresh and the
                    // undo/redo toggling below do not happen.
                    if (originalColor == 0) {
                        mainActivity.isTouchInside = false;
                    } else {
                        // Scanline flood fill clearing every pixel of a similar color.
                        Queue<Point> pixel = new LinkedList<Point>();
                        pixel.add(point);

                        while (pixel.size() > 0) {
                            Point n = pixel.poll();
                            // The same point can be queued more than once from neighbouring rows.
                            // This recheck skips points that were cleared after they were
                            // enqueued.
                            if (mainActivity.isSimilarColor(i.getPixel(n.x, n.y), originalColor)) {
                                // w aliases n, so the west scan moves the polled point itself; n
                                // is not read again afterwards. The east scan starts one pixel
                                // right of n so that n's own pixel is not handled twice.
                                Point w = n, e = new Point(n.x + 1, n.y);
                                while ((w.x > 0) && (mainActivity.isSimilarColor(i.getPixel(w.x, w.y), originalColor))) {
                                    i.setPixel(w.x, w.y, 0);    // make the pixel transparent
                                    // Every cleared pixel is recorded in currentPoints.
                                    mainActivity.currentPoints.add(new Point(w.x, w.y));

                                    if ((w.y > 0) && (mainActivity.isSimilarColor(i.getPixel(w.x, w.y - 1), originalColor)))
                                        pixel.add(new Point(w.x, w.y - 1));
                                    if ((w.y < i.getHeight() - 1) && (mainActivity.isSimilarColor(i.getPixel(w.x, w.y + 1), originalColor)))
                                        pixel.add(new Point(w.x, w.y + 1));

                                    w.x--;
                                }
                                while ((e.x < i.getWidth() - 1) && (mainActivity.isSimilarColor(i.getPixel(e.x, e.y), originalColor))) {
                                    i.setPixel(e.x, e.y, 0);    // make the pixel transparent
                                    mainActivity.currentPoints.add(new Point(e.x, e.y));

                                    if ((e.y > 0) && (mainActivity.isSimilarColor(i.getPixel(e.x, e.y - 1), originalColor)))
                                        pixel.add(new Point(e.x, e.y - 1));
                                    if ((e.y < i.getHeight() - 1) && (mainActivity.isSimilarColor(i.getPixel(e.x, e.y + 1), originalColor)))
                                        pixel.add(new Point(e.x, e.y + 1));

                                    e.x++;
                                }
                            }
                        }
                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
                if (mainActivity.isTouchInside) {
                    mainActivity.applyErase();
                    mainActivity.refreshImage();
                    mainActivity.undoButton.setEnabled(true);
                    mainActivity.redoButton.setEnabled(false);
                }
                // The no-argument Handler binds to the calling thread's Looper, so this branch
                // must run on a looper thread. After 100 ms, kind 19 receives this runnable as its
                // target.
                new Handler().postDelayed(new TaskRunnable(TaskRunnable.this, 19), 100);
                return;
            }
            case 21: {
                ConnectionController connection = (ConnectionController) this.target;
                connection.idleCheck = null;
                // idleCheck is cleared first, so scheduleIdleCheck() can install a new check.
                connection.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // The connection is dropped only when it is connected and idle for more than 60000
                // ms. For example, with lastActivityTime = t, a check at t+60000 reschedules and
                // one at t+60001 disconnects. A disconnected controller keeps rescheduling.
                if (!connection.isConnected() || currentTimeMillis <= connection.lastActivityTime + 60000) {
                    connection.scheduleIdleCheck();
                } else {
                    connection.disconnect("connection_idle");
                }
                return;
            }
            case 22:
                try {
                    TaskRunnable taskRunnable = (TaskRunnable) this.target;
                    FrameItemTask frameTask = (FrameItemTask) taskRunnable.target;
                    // The target is the kind-23 runnable. The preview is published to the static
                    // selectedBitmap before the listener is told which frame was chosen.
                    FramePreviewLoader.selectedBitmap = ((FramePreviewLoader) frameTask.loader).previewBitmap;
                    String str = ((FramePreviewLoader) frameTask.loader).frameName;
                    ((FrameSelectListener) ((FramePreviewLoader) frameTask.loader).listener).onFrameSelected(frameTask.item, str);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            case 23: {
                FrameItemTask frameTask = (FrameItemTask) this.target;
                try {
                    URL newurl = new URL((String) frameTask.url);
                    // This is the same off-main-thread pattern as kind 9. The preview is stored on
                    // the loader, and kind 22 is posted to mainHandler whether or not the download
                    // succeeded.
                    InputStream in = newurl.openStream();
                    ((FramePreviewLoader) frameTask.loader).previewBitmap = BitmapFactory.decodeStream(in);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                ((FramePreviewLoader) frameTask.loader).mainHandler.post(new TaskRunnable(TaskRunnable.this, 22));
                return;
            }
            case 24: {
                PhotoframeLoadTask photoframeLoadTask = (PhotoframeLoadTask) this.target;
                NetworkInfo activeNetwork = ((ConnectivityManager) photoframeLoadTask.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                boolean isInternet = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
                if (isInternet && photoframeLoadTask.activity.appInstance != null &&
                        photoframeLoadTask.activity.appInstance.canShowAds() && !com.bumptech.glide.e_2.e) {
                    photoframeLoadTask.activity.getClass();
                    try {
                        photoframeLoadTask.activity.adView = new AdSettings(photoframeLoadTask.activity);
                        photoframeLoadTask.activity.adView.setAdUnitId(photoframeLoadTask.activity.getString(R.string.admob_collapsable_id));
                        Display display = photoframeLoadTask.activity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);

                        float density = outMetrics.density;

                        // This is the same fallback as kind 16: before layout, adContainer reports
                        // width 0 and the display width is used instead.
                        float widthPixels = photoframeLoadTask.activity.adContainer.getWidth();
                        // If the ad hasn't been laid out, default to the full width of the display
                        if (widthPixels == 0) {
                            widthPixels = outMetrics.widthPixels;
                        }
                        // This is the pixel-to-dp conversion again. For example, 720 px at density
                        // 2.0 gives 360.
                        int adWidth = (int) (widthPixels / density);
                        BannerSize adSize = BannerSize.forWidth(photoframeLoadTask.activity, adWidth);
                        photoframeLoadTask.activity.adView.setAdSize(adSize);
                        Bundle extras = new Bundle();
                        extras.putString("collapsible", "bottom");
                        extras.putString("collapsible_request_id", UUID.randomUUID().toString());

                        PreviewTask adExt = new PreviewTask(23);
                        adExt.putExtras(extras);
                        BannerRequest adRequest = new BannerRequest(adExt);
                        photoframeLoadTask.activity.adContainer.addView(photoframeLoadTask.activity.adView);
                        photoframeLoadTask.activity.adView.loadRequest(adRequest);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    photoframeLoadTask.activity.adContainer.setVisibility(View.VISIBLE);
                    photoframeLoadTask.activity.adLabel.setVisibility(View.VISIBLE);

                } else {
                    photoframeLoadTask.activity.adLabel.setVisibility(View.GONE);
                    photoframeLoadTask.activity.adContainer.setVisibility(View.GONE);
                }
                photoframeLoadTask.activity.metrics = photoframeLoadTask.activity.getResources().getDisplayMetrics();
                photoframeLoadTask.activity.nextButton.setOnClickListener(photoframeLoadTask.activity);
                photoframeLoadTask.activity.prevButton.setOnClickListener(photoframeLoadTask.activity);
                photoframeLoadTask.activity.clearButton.setOnClickListener(new ClearClickListener(TaskRunnable.this, 13));
                photoframeLoadTask.activity.gridButton.setOnClickListener(photoframeLoadTask.activity);
                photoframeLoadTask.activity.colorPicker.setOnSeekBarColorChangedListener(new EditorEventHandler(TaskRunnable.this, 4));
                photoframeLoadTask.activity.hideButton.setOnClickListener(photoframeLoadTask.activity);
                photoframeLoadTask.activity.addButton.setOnClickListener(photoframeLoadTask.activity);
                photoframeLoadTask.activity.removeButton.setOnClickListener(photoframeLoadTask.activity);
                photoframeLoadTask.activity.moreButton.setOnClickListener(photoframeLoadTask.activity);
                photoframeLoadTask.activity.rotateButton.setOnClickListener(photoframeLoadTask.activity);
                photoframeLoadTask.activity.flipButton.setOnClickListener(photoframeLoadTask.activity);
                photoframeLoadTask.activity.cropButton.setOnClickListener(photoframeLoadTask.activity);
                Photoframes_Editpage.optionsLayout.setOnClickListener(photoframeLoadTask.activity);
                photoframeLoadTask.activity.viewPager.w(new BitmapUtil(17));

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
                photoframeLoadTask.activity.prefs = PreferenceManager.getDefaultSharedPreferences(photoframeLoadTask.activity);
                photoframeLoadTask.activity.prefs.edit();

                photoframeLoadTask.activity.selectedColor = photoframeLoadTask.activity.prefs.getInt("color_val", photoframeLoadTask.activity.defaultColor);
                photoframeLoadTask.activity.selectedOpacity = photoframeLoadTask.activity.prefs.getInt("paint_opacity", photoframeLoadTask.activity.defaultOpacity);
                photoframeLoadTask.activity.defaultColor = photoframeLoadTask.activity.selectedColor;
                photoframeLoadTask.activity.defaultOpacity = photoframeLoadTask.activity.selectedOpacity;
                Photoframes_Editpage.frameView.reset();
                Photoframes_Editpage.frameOverlay.reset();
                // The container is 40% of the screen width, truncated. For example, 1440 px gives
                // 576.
                Photoframes_Editpage.frameContainer.getLayoutParams().height = (int) (photoframeLoadTask.activity.metrics.widthPixels/2.5f);

                Photoframes_Editpage.touchArea.setOnTouchListener(new TouchDispatchListener(4));
                photoframeLoadTask.activity.slideAnimation = AnimationUtils.loadAnimation(photoframeLoadTask.activity, R.anim.fadeout);
                AnimationUtils.loadAnimation(photoframeLoadTask.activity, R.anim.fadein);
                photoframeLoadTask.activity.getClass();
                LinearLayoutManager layoutManager = new LinearLayoutManager(0);
                photoframeLoadTask.activity.toolRecycler.setLayoutManager(layoutManager);
                FontAdapter fontAdapter = new FontAdapter(photoframeLoadTask.activity, photoframeLoadTask.activity.fontList);
                photoframeLoadTask.activity.toolRecycler.setAdapter(fontAdapter);


                //get device dimensions
                photoframeLoadTask.activity.displayMetrics = photoframeLoadTask.activity.getResources().getDisplayMetrics();
                photoframeLoadTask.activity.screenHeight = photoframeLoadTask.activity.displayMetrics.heightPixels;

                photoframeLoadTask.activity.typeface = Typeface.createFromAsset(photoframeLoadTask.activity.getAssets(), "fonts/mainfont.ttf");
                new LinearLayoutManager(0);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        photoframeLoadTask.activity.screenHeight / 12
                );
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);

                Photoframes_Editpage.frameView.listener = new ActionDispatcher(TaskRunnable.this, 11);
                Photoframes_Editpage.frameOverlay.listener = new TaggedDelegate(TaskRunnable.this, 12);

                photoframeLoadTask.activity.toolbarPanel.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(TaskRunnable.this, 8));
                Photoframes_Editpage.headerLabel.setText(photoframeLoadTask.activity.getResources().getString(R.string.changepf));
                Photoframes_Editpage.slideLayout.startAnimation(AnimationUtils.loadAnimation(photoframeLoadTask.activity, R.anim.slide_up));
                Photoframes_Editpage.slideLayout.setVisibility(View.VISIBLE);
                photoframeLoadTask.activity.nextButton.setVisibility(View.VISIBLE);
                Photoframes_Editpage.optionsLayout.setVisibility(View.GONE);
                // The launching intent must carry extras here too, or getExtras() returns null and
                // this throws.
                photoframeLoadTask.activity.dataLoaded = photoframeLoadTask.activity.getIntent().getExtras().getBoolean("isDataLoaded");
                photoframeLoadTask.activity.sourcePage = photoframeLoadTask.activity.getIntent().getExtras().getString("openfrom");
                // selectedTab starts at 0. If several frames share selectedFrameName, the last
                // match wins; if none matches, the first tab is shown.
                photoframeLoadTask.activity.selectedTab = 0;
                try {
                    if (photoframeLoadTask.activity.dataLoaded) {
                        photoframeLoadTask.activity.loadSavedFrames();
                        for (int i2 = 0; i2 < photoframeLoadTask.activity.tabItems.size(); i2++) {
                            if (((TemplateItem) photoframeLoadTask.activity.tabItems.get(i2)).name.equals(FramePreviewLoader.selectedFrameName)) {
                                photoframeLoadTask.activity.selectedTab = i2;
                            }
                        }
                    } else {
                        photoframeLoadTask.activity.loadFrames();
                        for (int i2 = 0; i2 < photoframeLoadTask.activity.tabItems.size(); i2++) {

                            if (((TemplateItem) photoframeLoadTask.activity.tabItems.get(i2)).name.equals(FramePreviewLoader.selectedFrameName)) {
                                photoframeLoadTask.activity.selectedTab = i2;
                            }
                        }
                    }

                    Photoframes_Editpage.setupTabs(photoframeLoadTask.activity);
                    photoframeLoadTask.activity.viewPager.setCurrentItem(photoframeLoadTask.activity.selectedTab);
                    photoframeLoadTask.activity.updateSelection();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                photoframeLoadTask.activity.viewPager.b(new PageChangeHandler(1));

                return;
            }
            // If the callback is absent, nothing is reported. A RemoteException from the remote
            // callback is only logged, so run() still returns normally.
            case 25: {
                LoadCallbackHolder holder = (LoadCallbackHolder) this.target;
                AdLoadCallback callback = holder.stub.callback;
                if (callback != null) {
                    try {
                        callback.notifyFailedToLoad(1);
                    } catch (RemoteException e) {
                        AdLog.warn(e, "Could not notify onAdFailedToLoad event.");
                    }
                }

                return;
            }
            case 26: {
                AdLoaderStub stub = (AdLoaderStub) this.target;
                AdLoadCallback callback = stub.callback;
                if (callback != null) {
                    try {
                        callback.notifyFailedToLoad(1);
                    } catch (RemoteException e) {
                        AdLog.warn(e, "Could not notify onAdFailedToLoad event.");
                    }
                }

                return;
            }
            // An empty list is reported, and a RemoteException is only logged.
            case 27: {
                InitializationStub stub = (InitializationStub) this.target;
                kl completionListener = stub.listener;
                if (completionListener != null) {
                    try {
                        completionListener.K1(Collections.emptyList());
                    } catch (RemoteException e) {
                        AdLog.warn(e, "Could not notify onComplete event.");
                    }
                }

                return;
            }
            case 28: {
                // target may be null for this kind, so the call is guarded.
                ir adListener = (ir) this.target;
                if (adListener != null) {
                    try {
                        adListener.z(1);
                    } catch (RemoteException e) {
                        AdLog.error("#007 Could not call remote method.", e);
                    }
                }

                return;
            }
            default: {
                // isPosted is cleared first, so scheduleSettle() may post this tracker again.
                // While the drag helper is still settling, the same target state is retried on the
                // next post.
                SheetStateTracker tracker = (SheetStateTracker) this.target;
                tracker.isPosted = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) tracker.behavior;
                DragHelper dragHelper = behavior.M;
                if (dragHelper != null && dragHelper.isSettling()) {
                    tracker.scheduleSettle(tracker.targetState);
                } else if (behavior.L == 2) {
                    behavior.J(tracker.targetState);
                }

                return;
            }
        }
    }
}
