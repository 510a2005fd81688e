package app.dispatch;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Parcelable;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.CoroutineWorker;

import app.actions.ActionHelper;
import app.actions.DeferredAction;
import app.arrange.ArrangeHolder;
import app.buffer.ByteBufferLoader;
import app.callbacks.BackgroundTask;
import app.callbacks.MultiCallback;
import app.callbacks.RunThenPostThread;
import app.callbacks.SubItemPanel;
import app.compat.ActivityCallbacks;
import app.compat.RecreateCompat;
import app.drag.DragHelper;
import app.editor.bridge.FontFetchResult;
import app.emoji.EmojiFontLoader;
import app.errors.ErrorHolder;
import app.futures.FailureResult;
import app.gallery2.AlbumDrawer;
import app.gallery2.AlbumListAdapter;
import app.gallery2.AlbumSelectionListener;
import app.gallery2.DragItem;
import app.gallery2.DragStateListener;
import app.gallery2.ImageScanThread;
import app.gallery2.ImportTask;
import app.gallery2.MultiViewAdapter;
import app.gallery2.PhotoGridController;
import app.gallery2.PhotoSelectionCallback;
import app.gallery2.ReorderItemAnimator;
import app.gallery2.ScrollBounds;
import app.gallery3.ArrangeRunnable;
import app.gallery3.GalleryPanel;
import app.gallery3.ImageAdapter;
import app.gesture.DismissHandler;
import app.intent.util.AppOpenAdHolder;
import app.loader.LoaderCallback;
import app.metadata.MetadataReader;
import app.music.SongSaveThread;
import app.photoframe.PhotoframesFragment;
import app.popup.PopupController;
import app.popup.PopupHolder;
import app.registry.ListenerRegistry;
import app.sheet.SideSheetUpdater;
import app.storage.AdServiceProvider;
import app.sync.Subscriber;
import app.tasks.DelayedUpdate;
import app.trace.EmojiTrace;
import app.typeface.TypefaceBuilder;
import app.ui.LoadingDialog;
import app.ui2.ResourceHolder;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.customgallery.PhotoSelectionActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.customgallery.ReorderLinearLayout;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.erasing.EraserActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.GalleryActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.GarneLiaActivity;
import com.google.android.gms.internal.ads.np;
import com.google.android.gms.internal.ads.zr;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import music.MusicTrackInfo;
import ui.LayoutChangeListener;
import viewutil.ViewFinder;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Runs one of many actions picked by kind against target. Each case casts target to its own type,
 * so a target of the wrong type fails with ClassCastException. Any kind outside 0 to 28 falls to
 * the default branch, which expects an AdServiceProvider.
 */
public final class TaskRunner implements Runnable {

    public final int kind;
    public final Object target;

    /**
     * The exception argument is not stored. Only the thread becomes the target, so kind must pick
     * a case whose cast a Thread can pass.
     */
    public TaskRunner(Thread thread, Exception exception, int kind) {
        this.kind = kind;
        this.target = thread;
    }

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            // Nothing happens when result is null. A result with a null value is routed to fail
            // with its error, so callbacks only ever see non-null values.
            case 0:
                ResultFuture future = (ResultFuture) target;
                ResultValue result = future.result;
                if (result != null) {
                    Object value = result.value;
                    if (value != null) {
                        synchronized (future) {
                            // Iterates over a copy, so a callback can add or remove callbacks
                            // while delivery runs under the future's lock without a
                            // ConcurrentModificationException.
                            for (Object listener : new ArrayList<>(future.callbacks)) {
                                ((ResultCallback) listener).onResult(value);
                            }
                            return;
                        }
                    }
                    future.fail(result.error);
                    break;
                }
                break;
            case 1:
                androidx.lifecycle.i0_2 lifecycleOwner = (androidx.lifecycle.i0_2) target;
                int resumedCount = lifecycleOwner.b;
                androidx.lifecycle.v_2 registry = lifecycleOwner.f;
                // ON_PAUSE is dispatched when b is zero and also sets c. ON_STOP below needs both
                // a at zero and c set, so stop can follow pause in the same run but never comes
                // first.
                if (resumedCount == 0) {
                    lifecycleOwner.c = true;
                    registry.e(Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleOwner.a == 0 && lifecycleOwner.c) {
                    registry.e(Lifecycle.Event.ON_STOP);
                    lifecycleOwner.d = true;
                    break;
                }
                break;
            case 2:
                SubItemPanel subItemPanel = (SubItemPanel) target;
                // The overlay is shown before animating is set, so the flag never reports an
                // animation whose overlay is not yet up.
                subItemPanel.showOverlay();
                subItemPanel.animating = true;
                break;
            case 3:
                ((RunThenPostThread) target).second.run();
                break;
            case 4:
                DeferredAction deferredAction = (DeferredAction) target;
                Runnable runnable = deferredAction.pending;
                // The pending action runs at most once per assignment. It is cleared only after it
                // returns normally, so a repeat dispatch is a no-op.
                if (runnable != null) {
                    runnable.run();
                    deferredAction.pending = null;
                    break;
                }
                break;
            case 5:
                ActionHelper.apply((ActionHelper) target);
                break;
            case 6:
                loadEmojiFont();
                break;
            case 7:
                ((com.google.android.material.timepicker.e_2) target).f();
                break;
            case 8:
                com.google.firebase.storage.l_2 storageTask = (com.google.firebase.storage.l_2) target;
                // m() runs whether q() returns or throws.
                try {
                    storageTask.q();
                    break;
                } finally {
                    storageTask.m();
                }
            case 9:
                Activity activity = (Activity) target;
                // A finishing activity is left alone. From API 28 a plain recreate() is used.
                if (!activity.isFinishing()) {
                    if (Build.VERSION.SDK_INT >= 28) {
                        Class activityClass = RecreateCompat.activityClass;
                        activity.recreate();
                        break;
                    } else {
                        Class activityClass = RecreateCompat.activityClass;
                        // API 26 and 27 relaunch through the reflected method instead of recreate()
                        boolean needsRelaunch = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27;
                        Method method = RecreateCompat.relaunchMethod;
                        // The reflective path needs the relaunch method on API 26 and 27 and at
                        // least one of the two fields. It also needs a token and a host for this
                        // activity. If any is missing, or anything throws, control falls through
                        // to a plain recreate() below.
                        if (!needsRelaunch || method != null) {
                            if (RecreateCompat.primaryField != null || RecreateCompat.fallbackField != null) {
                                try {
                                    Object token = RecreateCompat.tokenMap.get(activity);
                                    if (token != null) {
                                        Object host = RecreateCompat.hostMap.get(activity);
                                        if (host != null) {
                                            Application application = activity.getApplication();
                                            ActivityCallbacks activityCallbacks = new ActivityCallbacks(activity);
                                            // The lifecycle callbacks are registered and the first
                                            // update is posted before the relaunch is triggered,
                                            // so both are in place before the activity is torn
                                            // down.
                                            application.registerActivityLifecycleCallbacks(activityCallbacks);
                                            Handler handler = RecreateCompat.handler;
                                            handler.post(new DelayedUpdate(activityCallbacks, 8, token));
                                            boolean relaunch = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27;
                                            try {
                                                if (relaunch) {
                                                    // The argument list passes the token with nulls,
                                                    // zero and false flags, in the order the reflected
                                                    // method expects. Changing the order or count makes
                                                    // invoke throw, which sends control to the plain
                                                    // recreate() fallback.
                                                    method.invoke(host, token, null, null, 0, Boolean.FALSE, null, null, false, false);
                                                } else {
                                                    activity.recreate();
                                                }
                                            } finally {
                                                // Posted in finally, so the follow-up update for the
                                                // registered callbacks is queued even when invoke or
                                                // recreate throws.
                                                handler.post(new DelayedUpdate(application, 9, activityCallbacks));
                                            }
                                            // Skips the fallback recreate() only when the
                                            // reflective path completed without throwing.
                                            break;
                                        }
                                    }
                                } catch (Throwable ignored) {
                                }
                            }
                        }
                        activity.recreate();
                        break;
                    }
                }
                break;
            case 10:
                Subscriber subscriber = (Subscriber) target;
                MultiCallback multiCallback = new MultiCallback(subscriber, 14);
                ((ListenerRegistry) subscriber.registry).addListener(multiCallback);
                break;
            case 11:
                ListView listView = (ListView) target;
                // Places the list exactly one own height below the parent's top edge, fully
                // opaque. A height of 600 px gives y = 600.
                listView.setY(listView.getHeight());
                listView.setAlpha(1.0f);
                break;
            case 12:
                AppOpenAdHolder appOpenAdHolder = (AppOpenAdHolder) target;
                // A cancelled load leaves the drawer untouched, including its locked flag.
                if (!appOpenAdHolder.cancelled) {
                    ArrayList albums = (ArrayList) appOpenAdHolder.albums;
                    AlbumDrawer albumDrawer = (AlbumDrawer) appOpenAdHolder.drawer;
                    albumDrawer.albums = albums;
                    ListView albumList = albumDrawer.listView;
                    if (albums.size() > 0) {
                        // The adapter is created before the reorder below, over the same list
                        // instance held in albumDrawer.albums.
                        albumList.setAdapter(new AlbumListAdapter(albumDrawer, albumDrawer.albums));
                        for (int i = 0; i < albumDrawer.albums.size(); i++) {
                            // Only the first album named "Camera" is moved, to index 1. The album
                            // previously at index 1 takes its old slot.
                            if ("Camera".equals(((HashMap<?, ?>) albumDrawer.albums.get(i)).get("album_name"))) {
                                Collections.swap(albumDrawer.albums, 1, i);
                                break;
                            }
                        }
                    } else {
                        albumList.setAdapter(null);
                    }
                    Parcelable listState = albumDrawer.listState;
                    if (listState != null) {
                        // The saved scroll state is restored after the adapter is set, so it
                        // applies to the new rows.
                        albumList.onRestoreInstanceState(listState);
                    }
                    AlbumSelectionListener albumSelectionListener = albumDrawer.listener;
                    if (albumSelectionListener != null) {
                        int albumCount = albumDrawer.albums.size();
                        PhotoSelectionActivity photoSelectionActivity = (PhotoSelectionActivity) albumSelectionListener;
                        try {
                            if (albumCount > 0) {
                                // 0 is View.VISIBLE and 8 is View.GONE. Exactly one of the two
                                // containers is visible.
                                photoSelectionActivity.albumContainer.setVisibility(0);
                                photoSelectionActivity.emptyContainer.setVisibility(8);
                            } else {
                                photoSelectionActivity.emptyContainer.setVisibility(0);
                                photoSelectionActivity.albumContainer.setVisibility(8);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Unlocked last, after the list and containers reflect the new albums.
                    albumDrawer.locked = false;
                    break;
                }
                break;
            case 13:
                ImageScanThread imageScanThread = (ImageScanThread) target;
                if (!imageScanThread.cancelled) {
                    PhotoGridController photoGridController = imageScanThread.owner;
                    MultiViewAdapter multiViewAdapter = photoGridController.adapter;
                    multiViewAdapter.items = imageScanThread.images;
                    multiViewAdapter.notifyDataSetChanged();
                    // Failures in the selection callback are only printed, so loading is still
                    // cleared below.
                    imageScanThread.helper.finish();
                    PhotoSelectionCallback photoSelectionCallback = photoGridController.selectionCallback;
                    if (photoSelectionCallback != null) {
                        PhotoSelectionActivity selectionActivity = (PhotoSelectionActivity) photoSelectionCallback;
                        try {
                            AlbumDrawer activeDrawer = selectionActivity.albumDrawer;
                            if (activeDrawer.bucketChanged) {
                                activeDrawer.collapse();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    photoGridController.loading = false;
                    break;
                }
                break;
            case 14:
                ReorderLinearLayout reorderLinearLayout = (ReorderLinearLayout) target;
                reorderLinearLayout.items.clear();
                // items is rebuilt to match the children one-to-one. A child whose setup throws is
                // still added, so indices stay aligned with child indices.
                for (int i = 0; i < reorderLinearLayout.getChildCount(); i++) {
                    View childAt = reorderLinearLayout.getChildAt(i);
                    DragItem dragItem = new DragItem();
                    try {
                        dragItem.itemView = childAt;
                        // Reads the child's alpha before any drag hides it. That value later sets
                        // the snapshot's opacity.
                        dragItem.scale = childAt.getAlpha();
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                        dragItem.rightPadding = layoutParams.leftMargin;
                        dragItem.verticalGap = layoutParams.topMargin;
                        dragItem.horizontalGap = layoutParams.rightMargin;
                        dragItem.bottomPadding = layoutParams.bottomMargin;
                        float x = childAt.getX();
                        dragItem.topPadding = x;
                        float y = childAt.getY();
                        dragItem.leftPadding = y;
                        dragItem.updateBounds(x, y);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    reorderLinearLayout.items.add(dragItem);
                    RectF itemBounds = dragItem.bounds;
                    PointF touchPoint = reorderLinearLayout.lastTouchPoint;
                    // If several child bounds contain the touch point, the last one wins.
                    if (itemBounds.contains(touchPoint.x, touchPoint.y)) {
                        reorderLinearLayout.position = i;
                    }
                }
                if (reorderLinearLayout.position != -1) {
                    // Stops the scrolling ancestor and the direct parent from intercepting
                    // touches, so they do not take the gesture once dragging starts.
                    if (reorderLinearLayout.getParentScrollableView() != null) {
                        reorderLinearLayout.getParentScrollableView().requestDisallowInterceptTouchEvent(true);
                    }
                    if (reorderLinearLayout.getParent() != null) {
                        reorderLinearLayout.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    DragItem draggedItem = (DragItem) reorderLinearLayout.items.get(reorderLinearLayout.position);
                    // The real child is hidden and a bitmap snapshot stands in during the drag.
                    // createBitmap throws IllegalArgumentException on a zero width or height, so
                    // the child must already be laid out.
                    draggedItem.itemView.setAlpha(0.0f);
                    View draggedView = draggedItem.itemView;
                    Bitmap snapshot = Bitmap.createBitmap(draggedView.getWidth(), draggedView.getHeight(), Bitmap.Config.ARGB_8888);
                    draggedView.draw(new Canvas(snapshot));
                    RectF draggedBounds = draggedItem.bounds;
                    float touchX = reorderLinearLayout.lastTouchPoint.x;
                    Resources resources = reorderLinearLayout.getResources();
                    ReorderItemAnimator reorderItemAnimator = new ReorderItemAnimator(reorderLinearLayout, draggedBounds, new BitmapDrawable(resources, snapshot));
                    reorderLinearLayout.dragController = reorderItemAnimator;
                    BitmapDrawable drawable = reorderItemAnimator.drawable;
                    if (drawable != null) {
                        // Restores the child's original alpha on the snapshot, scaled to 0 to 255.
                        // An alpha of 0.5 gives 127.
                        drawable.setAlpha((int) (draggedItem.scale * 255.0f));
                    }
                    ReorderItemAnimator dragController = reorderLinearLayout.dragController;
                    try {
                        // The drag listener is notified, and the animation started, only when the
                        // controller is not already moving.
                        if (!dragController.moving) {
                            ReorderLinearLayout ownerLayout = (ReorderLinearLayout) dragController.layout;
                            DragStateListener dragStateListener = ownerLayout.dragStateListener;
                            if (dragStateListener != null) {
                                int dragPosition = ownerLayout.position;
                                ((zr) dragStateListener).j(dragPosition);
                            }
                            dragController.startAnimation();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Edge auto-scroll is set up only when the orientation matches the scroller: a
                    // horizontal layout in a HorizontalScrollView, or a vertical one in a
                    // ScrollView. Otherwise dragSource keeps its previous value.
                    if (reorderLinearLayout.isHorizontal() && reorderLinearLayout.getParentScrollableView() != null && (reorderLinearLayout.getParentScrollableView() instanceof HorizontalScrollView)) {
                        reorderLinearLayout.dragSource = new ScrollBounds(reorderLinearLayout, reorderLinearLayout.getParentScrollableView(), true);
                    } else if (!reorderLinearLayout.isHorizontal() && reorderLinearLayout.getParentScrollableView() != null && (reorderLinearLayout.getParentScrollableView() instanceof ScrollView)) {
                        reorderLinearLayout.dragSource = new ScrollBounds(reorderLinearLayout, reorderLinearLayout.getParentScrollableView(), false);
                    }
                    reorderLinearLayout.dragging = true;
                    break;
                }
                break;
            case 15:
                SideSheetUpdater sideSheetUpdater = (SideSheetUpdater) target;
                // Cleared first, so another update can be queued while this one runs.
                sideSheetUpdater.pending = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheetUpdater.behavior;
                DragHelper dragHelper = sideSheetBehavior.i;
                // While the drag helper is settling, the state goes through applyState. Otherwise
                // x is called only when h is 2, and any other h drops the update.
                if (dragHelper == null || !dragHelper.isSettling()) {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.x(sideSheetUpdater.state);
                        break;
                    }
                } else {
                    sideSheetUpdater.applyState(sideSheetUpdater.state);
                    break;
                }
                break;
            case 16:
                EraserActivity eraserActivity = (EraserActivity) ((LayoutChangeListener) target).target;
                // The restore image is sized screenWidth by statusBarHeight.
                eraserActivity.restoreImage.setImageBitmap(ViewFinder.createBitmap(eraserActivity, eraserActivity.screenWidth, eraserActivity.statusBarHeight));
                int brushSize = ViewFinder.dpToPx(eraserActivity, 150);
                Bitmap brushBitmap = ViewFinder.createBitmap(eraserActivity, brushSize, brushSize);
                Bitmap circleBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(eraserActivity.getResources(), R.mipmap.circle), brushSize, brushSize, true);
                Bitmap bitmap = null;
                try {
                    bitmap = Bitmap.createBitmap(brushBitmap.getWidth(), brushBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    try {
                        Canvas canvas = new Canvas(bitmap);
                        // 1 is Paint.ANTI_ALIAS_FLAG. DST_IN keeps the brush pixels only where the
                        // circle bitmap is opaque, cutting the brush into a soft-edged circle of
                        // brushSize on each side.
                        Paint paint = new Paint(1);
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                        canvas.drawBitmap(brushBitmap, 0.0f, 0.0f, (Paint) null);
                        canvas.drawBitmap(circleBitmap, 0.0f, 0.0f, paint);
                        paint.setXfermode(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Null when creating the bitmap failed, so readers of cutoutBitmap must handle
                // null.
                EraserActivity.cutoutBitmap = bitmap;
                try {
                    eraserActivity.isProcessing = false;
                    // Cancelable, so the user can dismiss it while the background task is still
                    // running.
                    ProgressDialog dialog = ProgressDialog.show(eraserActivity, "", "Image Importing", true);
                    dialog.setCancelable(true);
                    BackgroundTask backgroundTask = new BackgroundTask(eraserActivity, 8, dialog);
                    new Thread(backgroundTask).start();
                    dialog.setOnDismissListener(new DismissHandler(eraserActivity));
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 17:
                CoroutineWorker coroutineWorker = (CoroutineWorker) target;
                // e.a(null) is called only when f.a is a FailureResult.
                if (coroutineWorker.f.a instanceof FailureResult) {
                    coroutineWorker.e.a(null);
                    break;
                }
                break;
            case 18:
                ((PopupController) target).setShown(true);
                break;
            case 19:
                PopupHolder popupHolder = (PopupHolder) target;
                // Reads the popup state once, so setShown and lastShowing get the same value.
                boolean popupShowing = popupHolder.popup.isPopupShowing();
                popupHolder.setShown(popupShowing);
                popupHolder.lastShowing = popupShowing;
                break;
            case 20:
                ((TextInputLayout) target).d.requestLayout();
                break;
            case 21:
                ArrangeRunnable arrangeRunnable = (ArrangeRunnable) ((ArrangeHolder) target).runnable;
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(arrangeRunnable.activity.getApplicationContext(), arrangeRunnable.activity.getResources().getString(R.string.yourimagesloadingpleasewait), 0).show();
                break;
            case 22:
                ((np) target).e();
                break;
            case 23:
                GalleryPanel galleryPanel = (GalleryPanel) target;
                try {
                    // Returns without change when the activity, empty view or grid is missing.
                    if (galleryPanel.activity == null) {
                        break;
                    }
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                    break;
                }
                View emptyView = galleryPanel.emptyText;
                if (emptyView == null) {
                    break;
                }
                RecyclerView recyclerView = galleryPanel.gridView;
                if (recyclerView == null) {
                    break;
                }
                try {
                    ArrayList images = galleryPanel.images;
                    if (images != null && !images.isEmpty()) {
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        GalleryActivity galleryActivity = galleryPanel.activity;
                        ArrayList imageList = galleryPanel.images;
                        galleryPanel.popupAdapter = new ImageAdapter(galleryPanel, galleryActivity, imageList);
                        // A new adapter and a two-column grid are installed on every run.
                        recyclerView.setLayoutManager(new GridLayoutManager(2));
                        recyclerView.setAdapter(galleryPanel.popupAdapter);
                        break;
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        // INVISIBLE, not GONE, so the grid keeps its layout space while the empty
                        // text shows.
                        recyclerView.setVisibility(View.INVISIBLE);
                        break;
                    }
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                    break;
                }
            case 24:
                ResourceHolder resourceHolder = (ResourceHolder) target;
                try {
                    Photoframes_Editpage.previewImage.setImageBitmap(((PhotoframesFragment) resourceHolder.fourth).bitmap);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 25:
                Gifs_editpage gifs_editpage = (Gifs_editpage) target;
                int progress = gifs_editpage.progressValue;
                // Progress 0 to 99 is pushed as a fraction, so 42 gives 0.42. Values of 100 or
                // more are ignored, as are updates while the dialog is not showing.
                if (progress <= 99) {
                    LoadingDialog loadingDialog = gifs_editpage.loadingDialog;
                    try {
                        Dialog dialog = loadingDialog.dialog;
                        if (dialog != null && dialog.isShowing()) {
                            loadingDialog.progressView.setProgressInternal(progress / 100.0f);
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                break;
            case 26:
                MusicTrackInfo musicTrackInfo = new MusicTrackInfo();
                GarneLiaActivity garneLiaActivity = (GarneLiaActivity) ((SongSaveThread) target).host;
                musicTrackInfo.title = garneLiaActivity.selectedPath;
                Context context = (Context) garneLiaActivity.contextRef.get();
                String path = garneLiaActivity.selectedPath;
                // Stays 0 when the source cannot be set or prepared, since those exceptions are
                // swallowed.
                int duration = 0;
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    Class<?> sourceClass = path.getClass();
                    if (sourceClass == Integer.class) {
                        AssetFileDescriptor descriptor = context.getResources().openRawResourceFd(((Integer) (Object) path).intValue());
                        mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                        descriptor.close();
                    } else if (sourceClass == String.class) {
                        mediaPlayer.setDataSource(path);
                    } else if (sourceClass == File.class) {
                        mediaPlayer.setDataSource(((File) (Object) path).getAbsolutePath());
                    }
                    mediaPlayer.prepare();
                    duration = mediaPlayer.getDuration();
                } catch (Exception ignored) {
                } finally {
                    // The player is released on every path, success or failure.
                    mediaPlayer.release();
                }
                musicTrackInfo.duration = duration;
                MyApplication.getInstance().selectedTrack = musicTrackInfo;
                Intent intent = new Intent();
                intent.putExtra("setmusic", garneLiaActivity.selectedPath);
                // -1 is Activity.RESULT_OK. The chosen path is returned under "setmusic".
                garneLiaActivity.setResult(-1, intent);
                garneLiaActivity.finish();
                break;
            case 27:
                ErrorHolder errorHolder = (ErrorHolder) target;
                GarneLiaActivity errorActivity = (GarneLiaActivity) errorHolder.activity;
                errorActivity.getString(R.string.read_error);
                errorActivity.getResources().getText(R.string.read_error);
                int errorCode = GarneLiaActivity.errorCode;
                break;
            case 28:
                ImportTask importTask = (ImportTask) target;
                GarneLiaActivity importActivity = (GarneLiaActivity) importTask.target;
                importActivity.getString(R.string.read_error);
                importActivity.getResources().getText(R.string.read_error);
                int importErrorCode = GarneLiaActivity.errorCode;
                break;
            default:
                AdServiceProvider adServiceProvider = (AdServiceProvider) target;
                // Built and written under the queue lock, so the stored string matches one
                // consistent snapshot of the queue.
                synchronized (adServiceProvider.queue) {
                    StringBuilder sb = new StringBuilder();
                    Iterator<String> it = ((ArrayDeque<String>) adServiceProvider.queue).iterator();
                    while (it.hasNext()) {
                        sb.append(it.next());
                        // Every entry is followed by the separator, trailing one included. ["a",
                        // "b"] with "," is stored as "a,b,", and an empty queue as "".
                        sb.append(adServiceProvider.separator);
                    }
                    ((SharedPreferences) adServiceProvider.preferences).edit().putString((String) adServiceProvider.key, sb.toString()).commit();
                }
                break;
        }
    }

    /**
     * Loads the emoji font for the loader's callback. Any failure, including a non-zero fetch
     * status, reaches onFailed. release() runs after either outcome.
     */
    private void loadEmojiFont() {
        EmojiFontLoader emojiFontLoader = (EmojiFontLoader) target;
        Object lock;
        lock = emojiFontLoader.lock;
        synchronized (lock) {
            // Returns without fetching, and without release(), when no callback is registered.
            if (emojiFontLoader.callback == null) {
                return;
            }
        }
        try {
            FontFetchResult fetchResult = emojiFontLoader.fetch();
            int statusCode = fetchResult.statusCode;
            if (statusCode == 2) {
                Object retryLock = emojiFontLoader.lock;
                synchronized (retryLock) {
                }
            }
            // Any non-zero status is turned into an exception, which the catch below reports to
            // onFailed.
            if (statusCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
            }
            ResourceHolder metadata;
            try {
                int traceId = EmojiTrace.traceId;
                // Two nested trace sections are opened. Each endSection sits in a finally, so both
                // close on the same thread even when creating the typeface or reading the metadata
                // throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = emojiFontLoader.context;
                Typeface typeface = TypefaceBuilder.builder.createTypeface(context, new FontFetchResult[]{fetchResult}, 0);
                MappedByteBuffer buffer = ByteBufferLoader.mapFile(emojiFontLoader.context, fetchResult.uri);
                // Both the typeface and the mapped buffer are required. Either one being null
                // fails the load.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadata = new ResourceHolder(typeface, MetadataReader.read(buffer));
                } finally {
                    int endTraceId = EmojiTrace.traceId;
                    Trace.endSection();
                }
            } finally {
                int endTraceId = EmojiTrace.traceId;
                Trace.endSection();
            }
            Object loadedLock = emojiFontLoader.lock;
            // The callback is read under the lock, so a callback cleared on another thread is not
            // invoked.
            synchronized (loadedLock) {
                LoaderCallback callback = emojiFontLoader.callback;
                if (callback != null) {
                    callback.onLoaded(metadata);
                }
            }
            emojiFontLoader.release();
        } catch (Throwable error) {
            Object failedLock = emojiFontLoader.lock;
            synchronized (failedLock) {
                LoaderCallback failureCallback = emojiFontLoader.callback;
                if (failureCallback != null) {
                    failureCallback.onFailed(error);
                }
            }
            emojiFontLoader.release();
        }
    }
}
