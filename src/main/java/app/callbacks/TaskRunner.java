package app.callbacks;

import android.app.ProgressDialog;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.widget.TextView;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.erasing.EraserActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.Animation.AnimationView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.ArrangePhotosActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.GalleryActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.np;
import com.google.android.gms.internal.ads.p7_2;
import com.google.android.gms.internal.ads.w71;

import app.intent.util.IntentHandler;
import app.dispatch2.DispatchingHandler;
import app.slideshow.motion.AnimationPresenter;
import app.ui.BitmapTimerTask;
import app.gallery3.GridAdapter;
import app.gallery3.GridViewHolder;
import app.gallery4.MediaItem;
import app.photoframe.PhotoframesFragment;
import app.ui2.MultiHolder;
import app.ui2.ResourceHolder;
import app.ui2.TaskHolder;
import app.music.PlanGroup;
import app.music.PlanInfo;
import app.music.PriceInfo;
import components.PreferencesProvider;
import components.ProviderHolder;
import components.SetHolder;
import deferred.ProviderListener;
import deferred.Supplier;
import imaging.BitmapLoader;
import filters.BitmapFilter;
import model.CachedBitmap;
import scaling.ViewFinder;
import backpress.BackDispatcher;
import backpress.BackDispatcherOwner;
import fonts.TypefaceTarget;
import tasks.ContextTask;
import tasks.LockedTask;
import appcheck.AppCheckLog;
import appcheck.AppCheckStore;
import appcheck.TokenHolder;
import mapping.FeatureTypeMapper;
import completion.Completer;
import executors.PriorityTask;
import executors.SemaphoreTask;
import executors.TaskCompleter;
import ab.b_2;
import export.ExportTask;
import foreground.WorkerHolder;
import futures.CancelMarker;
import futures.FutureResult;
import constraints.ListenersNotifier;
import listeners.Listener;
import app.core.ResultHolder;
import work.StartToken;
import work.WorkerRunner;
import scheduling.WorkStopper;
import tokens.TokenConsumer;
import runnables.PostedTask;
import handlers.AsyncHandlerFactory;
import results.RetryResult;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;

/** Runnable that performs one of several posted actions, chosen by its action code. */
public final class TaskRunner implements Runnable {

    /**
     * Selects the branch in run(). The expected types of target and argument depend on this code.
     */
    public final int action;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        // Codes 0 to 27 have their own branches. Any other value takes the default branch.
        switch (this.action) {
            case 0:
                VideoMakerActivity videoMakerActivity = (VideoMakerActivity) this.target;
                ArrayList<String> stringArrayListExtra = videoMakerActivity.getIntent().getStringArrayListExtra("imagePaths");
                PrintStream printStream = System.out;
                printStream.println("pathssss " + stringArrayListExtra);
                if (stringArrayListExtra != null && !stringArrayListExtra.isEmpty()) {
                    Iterator<String> it = stringArrayListExtra.iterator();
                    while (it.hasNext()) {
                        String next = it.next();
                        Bitmap bitmap = BitmapLoader.loadBitmap(next);
                        if (bitmap != null) {
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            // Square images are added at their own size. Only non-square ones are
                            // redrawn onto a 640x640 canvas.
                            if (width != height) {
                                // Scale to cover a 640x640 square, centred.
                                int i2 = 640;
                                float f = i2;
                                // Taking the larger ratio makes the image cover the square rather
                                // than fit inside it. For 1280x720 the ratios are 0.5 and about
                                // 0.889, so it becomes about 1138x640 and its left edge sits at
                                // about -249. The overflow is cropped evenly on both sides.
                                float max = Math.max(f / width, f / height);
                                float f2 = width * max;
                                float f3 = max * height;
                                Bitmap createBitmap = Bitmap.createBitmap(i2, i2, bitmap.getConfig());
                                Canvas canvas = new Canvas(createBitmap);
                                canvas.drawBitmap(bitmap, null, new RectF((f - f2) / 2.0f, (f - f3) / 2.0f, (f + f2) / 2.0f, (f + f3) / 2.0f), (Paint) null);
                                try {
                                    BitmapFilter.apply(createBitmap);
                                    Canvas canvas2 = new Canvas(createBitmap);
                                    Paint paint = new Paint();
                                    canvas2.drawBitmap(BitmapLoader.createOverlay(bitmap), 0.0f, 0.0f, paint);
                                    paint.setColor(-1996488705);
                                    paint.setStrokeWidth(120.0f);
                                    paint.setTextSize(120.0f);
                                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                                    printStream.println("pathssss11 " + createBitmap);
                                    printStream.println("pathssss22 " + createBitmap);
                                } catch (OutOfMemoryError e) {
                                    e.printStackTrace();
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                                // The square canvas replaces the original even when the filter or
                                // overlay step failed, because those errors are only printed.
                                bitmap = createBitmap;
                            }
                            try {
                                CachedBitmap cachedBitmap = new CachedBitmap();
                                cachedBitmap.bitmap = bitmap;
                                MyApplication.getInstance().selectedImages.add(cachedBitmap);
                                cachedBitmap.useCount++;
                            } catch (Exception e3) {
                                throw new RuntimeException(e3);
                            }
                        }
                    }
                }
                // Posted even when the path list is null, empty or every decode failed, so the
                // activity always gets its follow-up step.
                VideoMakerRunnable videoMakerRunnable = new VideoMakerRunnable(videoMakerActivity, 0);
                ((Handler) this.argument).post(videoMakerRunnable);
                return;
            case 1:
                BitmapRenderThread bitmapRenderThread = (BitmapRenderThread) this.target;
                VideoMakerActivity videoMakerActivity3 = (VideoMakerActivity) bitmapRenderThread.activity;
                if (!bitmapRenderThread.cancelled) {
                    Bitmap[] bitmapArr = (Bitmap[]) this.argument;
                    if (bitmapArr != null) {
                        // The array must hold at least imageCount entries. A null entry keeps the
                        // bitmap already in that slot.
                        for (int i4 = 0; i4 < videoMakerActivity3.imageCount; i4++) {
                            Bitmap bitmap = bitmapArr[i4];
                            if (bitmap != null) {
                                videoMakerActivity3.animatingBitmaps[i4] = bitmap;
                            }
                        }
                        try {
                            videoMakerActivity3.animationView.setAnimatingBitmaps(videoMakerActivity3.animatingBitmaps);
                        } catch (NullPointerException e4) {
                            Log.e("ContentValues", "An error occurred", e4);
                        }
                        AnimationView animationView = videoMakerActivity3.animationView;
                        Integer num = bitmapRenderThread.imageIndex;
                        // A null imageIndex keeps the view on the image it already shows.
                        int currentlyShownImageIndex = num == null ? animationView.getCurrentlyShownImageIndex() : num.intValue();
                        AnimationPresenter animationPresenter = animationView.presenter;
                        if (animationPresenter != null) {
                            animationPresenter.showImage(currentlyShownImageIndex);
                        }
                        Runnable runnable = bitmapRenderThread.onComplete;
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                }
                // Runs even when the thread was cancelled or the array was null, so the loading
                // bar never stays up and bitmapsLoaded is always set.
                videoMakerActivity3.findViewById(R.id.loading_bar).setVisibility(8);
                videoMakerActivity3.bitmapsLoaded = true;
                return;
            case 2:
                BitmapRenderThread bitmapRenderThread2 = (BitmapRenderThread) this.target;
                VideoMakerActivitySingle videoMakerActivitySingle = (VideoMakerActivitySingle) bitmapRenderThread2.activity;
                if (!bitmapRenderThread2.cancelled) {
                    Bitmap[] bitmapArr2 = (Bitmap[]) this.argument;
                    if (bitmapArr2 != null) {
                        // Same rules as the other render branch: at least imageCount entries, and
                        // null entries keep the previous bitmap.
                        for (int i5 = 0; i5 < videoMakerActivitySingle.imageCount; i5++) {
                            Bitmap bitmap2 = bitmapArr2[i5];
                            if (bitmap2 != null) {
                                videoMakerActivitySingle.animatingBitmaps[i5] = bitmap2;
                            }
                        }
                        try {
                            videoMakerActivitySingle.animationView.setAnimatingBitmaps(videoMakerActivitySingle.animatingBitmaps);
                        } catch (NullPointerException e5) {
                            Log.e("ContentValues", "An error occurred", e5);
                        }
                        AnimationView animationView2 = videoMakerActivitySingle.animationView;
                        Integer num2 = bitmapRenderThread2.imageIndex;
                        int currentlyShownImageIndex2 = num2 == null ? animationView2.getCurrentlyShownImageIndex() : num2.intValue();
                        AnimationPresenter animationPresenter2 = animationView2.presenter;
                        if (animationPresenter2 != null) {
                            animationPresenter2.showImage(currentlyShownImageIndex2);
                        }
                        Runnable runnable2 = bitmapRenderThread2.onComplete;
                        if (runnable2 != null) {
                            runnable2.run();
                        }
                    }
                }
                // Hides the loader and sets the flag whether or not bitmaps were applied.
                videoMakerActivitySingle.findViewById(R.id.loading_bar).setVisibility(8);
                videoMakerActivitySingle.bitmapsLoaded = true;
                return;
            case 3:
                BackDispatcherOwner._access$addObserverForBackInvoker((BackDispatcherOwner) this.target, (BackDispatcher) this.argument);
                return;
            case 4:
                ((TypefaceTarget) this.target).onTypefaceLoaded((Typeface) this.argument);
                return;
            case 5:
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.argument, false);
                return;
            case 6:
                Runnable runnable3 = (Runnable) this.argument;
                LockedTask lockedTask = (LockedTask) this.target;
                // The finally makes the next queued task start even if this one throws.
                try {
                    runnable3.run();
                    return;
                } finally {
                    lockedTask.scheduleNext();
                }
            case 7:
                AppCheckStore appCheckStore = (AppCheckStore) this.target;
                String tag = AppCheckLog.instance.tag;
                PreferencesProvider preferencesProvider = appCheckStore.storage.preferences;
                String string = ((SharedPreferences) preferencesProvider.get()).getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
                String string2 = ((SharedPreferences) preferencesProvider.get()).getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
                p7_2 appCheckToken = null;
                // A token is restored only when both the type and the token string are stored.
                if (string != null && string2 != null) {
                    try {
                        // Only "DEFAULT_APP_CHECK_TOKEN" and "UNKNOWN_APP_CHECK_TOKEN" are
                        // accepted. Any other stored type throws, and the catch below removes both
                        // stored keys so the same bad entry is not parsed again.
                        int tokenType = 2;
                        if (string.equals("DEFAULT_APP_CHECK_TOKEN")) {
                            tokenType = 1;
                        } else if (!string.equals("UNKNOWN_APP_CHECK_TOKEN")) {
                            throw new IllegalArgumentException("No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType."
                                    .concat(string));
                        }
                        switch (FeatureTypeMapper.ordinal(tokenType)) {
                            case 0:
                                appCheckToken = p7_2.d(string2);
                                break;
                            case 1:
                                appCheckToken = p7_2.c(string2);
                                break;
                            default:
                                Log.e(tag, "Reached unreachable section in #retrieveAppCheckToken()", null);
                                break;
                        }
                    } catch (IllegalArgumentException e) {
                        Log.e(tag, w71.k("Failed to parse TokenType of stored token  with type [", string,
                                "] with exception: ").append(e.getMessage()).toString(), null);
                        ((SharedPreferences) preferencesProvider.get()).edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN").remove("com.google.firebase.appcheck.TOKEN_TYPE").apply();
                    }
                }
                // A missing or unparsable token leaves any cached token in place.
                if (appCheckToken != null) {
                    appCheckStore.cachedToken = appCheckToken;
                }
                ((Completer) this.argument).setResult(null);
                return;
            case 8:
                EraserActivity eraserActivity = (EraserActivity) this.target;
                ((ProgressDialog) this.argument).dismiss();
                try {
                    // Rescales when the bitmap is larger than the bounds in either dimension, or
                    // smaller in both. One side smaller with the other equal leaves it as is.
                    if (eraserActivity.sourceBitmap.getWidth() > eraserActivity.screenWidth || eraserActivity.sourceBitmap.getHeight() > eraserActivity.statusBarHeight) {
                        eraserActivity.sourceBitmap = ViewFinder.fitBitmap(eraserActivity.sourceBitmap, eraserActivity.screenWidth, eraserActivity.statusBarHeight);
                    } else if (eraserActivity.sourceBitmap.getWidth() < eraserActivity.screenWidth && eraserActivity.sourceBitmap.getHeight() < eraserActivity.statusBarHeight) {
                        eraserActivity.sourceBitmap = ViewFinder.fitBitmap(eraserActivity.sourceBitmap, eraserActivity.screenWidth, eraserActivity.statusBarHeight);
                    }
                    Bitmap bitmap4 = eraserActivity.sourceBitmap;
                    if (bitmap4 != null) {
                        // The mutable copy is taken before the bitmap is padded to the view size,
                        // so displayBitmap keeps the unpadded image.
                        EraserActivity.displayBitmap = bitmap4.copy(bitmap4.getConfig(), true);
                        eraserActivity.sourceBitmap.getWidth();
                        eraserActivity.sourceBitmap.getHeight();
                        Bitmap createBitmap5 = Bitmap.createBitmap(eraserActivity.viewWidth, eraserActivity.viewHeight, eraserActivity.sourceBitmap.getConfig());
                        Canvas canvas3 = new Canvas(createBitmap5);
                        canvas3.drawColor(0);
                        Bitmap source = eraserActivity.sourceBitmap;
                        // Centres horizontally within viewWidth and vertically within
                        // canvasLayout's current height. A bitmap larger than the area gets
                        // negative offsets and is clipped.
                        canvas3.drawBitmap(source, (eraserActivity.viewWidth - source.getWidth()) / 2, (eraserActivity.canvasLayout.getHeight() - eraserActivity.sourceBitmap.getHeight()) / 2, null);
                        eraserActivity.sourceBitmap = createBitmap5;
                    } else {
                        // A null bitmap, OutOfMemoryError or any exception sets isProcessing
                        // instead of throwing to the caller.
                        eraserActivity.isProcessing = true;
                    }
                    // Blocks the calling thread for 100 ms after a successful resize.
                    Thread.sleep(100L);
                    return;
                } catch (OutOfMemoryError e7) {
                    e7.printStackTrace();
                    eraserActivity.isProcessing = true;
                    ((ProgressDialog) this.argument).dismiss();
                    return;
                } catch (Exception e8) {
                    e8.printStackTrace();
                    eraserActivity.isProcessing = true;
                    ((ProgressDialog) this.argument).dismiss();
                    return;
                }
            case 9:
                ProviderHolder providerHolder = (ProviderHolder) this.target;
                Supplier supplier = (Supplier) this.argument;
                Object obj2 = providerHolder.delegate;
                // A second call throws before the listener is touched. The listener is swapped out
                // under the lock and notified outside it.
                if (obj2 != ProviderHolder.NO_DELEGATE) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProviderListener providerListener;
                synchronized (providerHolder) {
                    providerListener = providerHolder.listener;
                    providerHolder.listener = null;
                    obj2 = supplier;
                    providerHolder.delegate = supplier;
                }
                providerListener.onProvided((Supplier) obj2);
                return;
            case 10:
                SetHolder setHolder = (SetHolder) this.target;
                Supplier supplier2 = (Supplier) this.argument;
                Object element = supplier2;
                synchronized (setHolder) {
                    Set set = setHolder.values;
                    // Before values exist, the supplier itself is stored in providers. Afterwards
                    // it is resolved at once and its value is added, so late suppliers are not
                    // left unresolved.
                    if (set == null) {
                        set = setHolder.providers;
                    } else {
                        element = supplier2.get();
                    }
                    set.add(element);
                }
                return;
            case 11:
                PriorityTask priorityTask = (PriorityTask) this.target;
                // Priority and StrictMode policy apply to the thread that runs the task, so they
                // must be set here before run().
                android.os.Process.setThreadPriority(priorityTask.priority);
                StrictMode.ThreadPolicy threadPolicy = priorityTask.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.argument).run();
                return;
            case 12:
                Callable<Object> callable = (Callable) this.target;
                DispatchingHandler dispatchingHandler = (DispatchingHandler) this.argument;
                // Exceptions go to fail(). Errors are not caught and reach the thread.
                try {
                    Object call = callable.call();
                    ((TaskCompleter) dispatchingHandler.completer).complete(call);
                    return;
                } catch (Exception e8) {
                    ((TaskCompleter) dispatchingHandler.completer).fail(e8);
                    return;
                }
            case 13:
                Runnable runnable4 = (Runnable) this.argument;
                SemaphoreTask semaphoreTask = (SemaphoreTask) this.target;
                Semaphore semaphore = semaphoreTask.semaphore;
                // The permit is released before scheduleNext, so the next task can acquire it.
                // Both run even if the task throws.
                try {
                    runnable4.run();
                    return;
                } finally {
                    semaphore.release();
                    semaphoreTask.scheduleNext();
                }
            case 14:
                WorkerRunner workerRunner = (WorkerRunner) this.target;
                Future future = (b_2) this.argument;
                // Cancellation of the outer result is passed on to the inner future. Otherwise
                // nothing is done here.
                if (workerRunner.resultFuture.value instanceof CancelMarker) {
                    future.cancel(true);
                    return;
                }
                return;
            case 15:
                WorkStopper workStopper = (WorkStopper) this.target;
                StartToken startToken = (StartToken) this.argument;
                ((TaskHolder) workStopper.launcher).stopWork(startToken, 3);
                return;
            case 16:
                String str2 = ((TokenHolder) this.argument).token;
                ((TokenConsumer) this.target).onTokenChanged(str2);
                return;
            case 17:
                Bitmap bitmap5 = (Bitmap) this.argument;
                BitmapTimerTask bitmapTimerTask = (BitmapTimerTask) this.target;
                MainActivity mainActivity = (MainActivity) bitmapTimerTask.host;
                int i8 = mainActivity.progress;
                // Progress goes up by one per tick while it is at most 100. Past 100 the timer is
                // cancelled.
                if (i8 <= 100) {
                    mainActivity.progressView.setPercentage(i8);
                    mainActivity.progress++;
                } else {
                    bitmapTimerTask.cancel();
                }
                // Runs only on the tick that moves progress from 99 to 100. Starting from 0,
                // export starts once; the next tick shows 100 and moves progress to 101, and the
                // tick after that cancels the timer.
                if (mainActivity.progress == 100) {
                    try {
                        // Each export gets a new single-thread executor. A failure to submit is
                        // only logged.
                        Executors.newSingleThreadExecutor().execute(new ExportTask(bitmapTimerTask, bitmap5, new Handler(Looper.getMainLooper()), 20, false));
                    } catch (Exception e9) {
                        Log.e("error", e9.getMessage());
                    }
                }
                return;
            case 18:
                MediaItem mediaItem = (MediaItem) this.argument;
                ArrangePhotosActivity arrangePhotosActivity = ((GridViewHolder) this.target).adapter.activity;
                // Does nothing when the list is empty. After a removal the adapter is rebuilt, not
                // just notified.
                if (arrangePhotosActivity.photos.size() > 0) {
                    arrangePhotosActivity.photos.remove(mediaItem);
                    GridAdapter gridAdapter = new GridAdapter(arrangePhotosActivity, arrangePhotosActivity.getApplicationContext(), arrangePhotosActivity.photos, arrangePhotosActivity);
                    arrangePhotosActivity.adapter = gridAdapter;
                    arrangePhotosActivity.recyclerView.setAdapter(gridAdapter);
                    return;
                }
                return;
            case 19:
                GalleryActivity galleryActivity = (GalleryActivity) this.target;
                // Copies the bundled song from the assets into the app's files directory.
                try {
                    InputStream open = galleryActivity.getAssets().open("music_1.mp3");
                    try {
                        BufferedInputStream bufferedInputStream = new BufferedInputStream(open);
                        try {
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            try {
                                // Reads in 50-byte chunks into memory and writes the whole file in
                                // one call, so the full asset is held in memory.
                                byte[] bArr = new byte[50];
                                while (true) {
                                    int read = bufferedInputStream.read(bArr, 0, 50);
                                    if (read == -1) {
                                        break;
                                    }
                                    byteArrayOutputStream.write(bArr, 0, read);
                                }
                                String absolutePath = galleryActivity.getFilesDir().getAbsolutePath();
                                String str3 = File.separator;
                                File file = new File(absolutePath + str3 + "Birthday Video Maker" + str3 + "English Songs" + str3 + "2.mp3");
                                // Creates the parent folders first, because FileOutputStream fails
                                // if they are missing.
                                file.getParentFile().mkdirs();
                                FileOutputStream fileOutputStream = new FileOutputStream(file);
                                try {
                                    fileOutputStream.write(byteArrayOutputStream.toByteArray());
                                } catch (Throwable th0) {
                                    try {
                                        fileOutputStream.close();
                                    } catch (Throwable th1) {
                                        th0.addSuppressed(th1);
                                    }
                                    throw th0;
                                }
                                // Streams are closed in reverse order of opening. On failure a
                                // close error is attached to the first error as suppressed.
                                fileOutputStream.close();
                                byteArrayOutputStream.close();
                                bufferedInputStream.close();
                                if (open != null) {
                                    open.close();
                                }
                            } catch (Throwable th) {
                                try {
                                    byteArrayOutputStream.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                                throw th;
                            }
                        } catch (Throwable th3) {
                            try {
                                bufferedInputStream.close();
                            } catch (Throwable th4) {
                                th3.addSuppressed(th4);
                            }
                            throw th3;
                        }
                    } catch (Throwable th5) {
                        if (open != null) {
                            try {
                                open.close();
                            } catch (Throwable th6) {
                                th5.addSuppressed(th6);
                            }
                        }
                        throw th5;
                    }
                } catch (IOException e10) {
                    Log.e("ContentValues", "An error occurred", e10);
                }
                // Posted even when the copy failed, since the IOException is only logged.
                galleryActivity.handler.post(new PostedTask((np) this.argument, 22));
                return;
            case 20:
                PhotoframesFragment photoframesFragment = (PhotoframesFragment) ((ResourceHolder) this.target).fragment;
                try {
                    // On a network or decode error frameBitmap keeps its old value. decodeStream
                    // returns null for data it cannot decode.
                    photoframesFragment.frameBitmap = BitmapFactory.decodeStream(new URL((String) this.argument).openStream());
                } catch (Exception e11) {
                    e11.printStackTrace();
                }
                // Posted on every path, so the fragment's follow-up runs whether or not the
                // download worked.
                photoframesFragment.handler.post(new PostedTask((ResourceHolder) this.target, 24));
                return;
            case 21:
                ListenersNotifier listenersNotifier = (ListenersNotifier) this.argument;
                Iterator it2 = ((List) this.target).iterator();
                // Every listener receives the same state object, in list order. A throwing
                // listener stops the rest.
                while (it2.hasNext()) {
                    Listener listener = (Listener) it2.next();
                    listener.onChanged(listenersNotifier.state);
                }
                return;
            case 22:
                IntentHandler.handle((Intent) this.argument);
                return;
            case 23:
                Completer completer = (Completer) this.argument;
                ResultHolder resultHolder = (ResultHolder) this.target;
                // Any exception from compute() goes to the completer instead of the caller.
                try {
                    Object result = resultHolder.compute();
                    completer.setResult(result);
                    return;
                } catch (Exception e12) {
                    completer.setException(e12);
                    return;
                }
            case 24:
                Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlerFactory.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // The delay is 5000 plus a random value from 0 to 999, so the task runs 5000 to
                // 5999 ms later. The max with 1 keeps the bound positive if the 1000 is lowered to
                // zero or below.
                int nextInt = new Random().nextInt(Math.max(1000, 1)) + 5000;
                Context context = (Context) this.argument;
                handler.postDelayed(new ContextTask(context, 1), nextInt);
                return;
            case 25:
                WorkerHolder workerHolder = (WorkerHolder) this.target;
                FutureResult futureResult = (FutureResult) this.argument;
                // If the outer future was already cancelled, the result is cancelled instead of
                // chained to the foreground-info future.
                if (workerHolder.future.value instanceof CancelMarker) {
                    futureResult.cancel(true);
                    return;
                } else {
                    futureResult.setFuture(workerHolder.worker.getForegroundInfoAsync());
                    return;
                }
            case 26:
                Bitmap bitmap6 = (Bitmap) this.argument;
                BitmapTimerTask bitmapTimerTask2 = (BitmapTimerTask) this.target;
                Statusmaker_editpage statusmaker_editpage = (Statusmaker_editpage) bitmapTimerTask2.host;
                int i10 = statusmaker_editpage.progress;
                if (i10 <= 100) {
                    statusmaker_editpage.progressView.setPercentage(i10);
                    statusmaker_editpage.progress++;
                } else {
                    bitmapTimerTask2.cancel();
                }
                // Same rule as the other timer branch: export starts once, on the tick where
                // progress reaches 100, then the timer is cancelled two ticks later.
                if (statusmaker_editpage.progress == 100) {
                    try {
                        Executors.newSingleThreadExecutor().execute(new ExportTask(bitmapTimerTask2, bitmap6, new Handler(Looper.getMainLooper()), 26, false));
                        return;
                    } catch (Exception e13) {
                        e13.printStackTrace();
                        return;
                    }
                }
                return;
            case 27:
                MultiHolder multiHolder1 = (MultiHolder) this.target;
                PrintStream printStream2 = System.out;
                PlanInfo planInfo = (PlanInfo) this.argument;
                printStream2.println("weekly gggggggggg " + planInfo.productId);
                String str4 = planInfo.productId;
                // Product ids are matched exactly. Unknown ids are ignored. Only the weekly plan
                // also becomes selectedPlan.
                if (str4.equals("birthdayvideoweekly")) {
                    PremiumPageActivity premiumPageActivity = (PremiumPageActivity) multiHolder1.activity;
                    premiumPageActivity.selectedPlan = planInfo;
                    premiumPageActivity.weeklyPlan = planInfo;
                    ((TextView) premiumPageActivity.findViewById(R.id.weeklypricepro)).setText(((PriceInfo) ((PlanGroup) planInfo.offers.get(0)).pricing.phases.get(0)).formattedPrice);
                    return;
                } else if (str4.equals("birthdayvideomonthly")) {
                    PremiumPageActivity premiumPageActivity2 = (PremiumPageActivity) multiHolder1.activity;
                    premiumPageActivity2.monthlyPlan = planInfo;
                    ((TextView) premiumPageActivity2.findViewById(R.id.monthlypricepro)).setText(((PriceInfo) ((PlanGroup) planInfo.offers.get(0)).pricing.phases.get(0)).formattedPrice);
                    return;
                } else if (str4.equals("birthdayvideoyearly")) {
                    PremiumPageActivity premiumPageActivity3 = (PremiumPageActivity) multiHolder1.activity;
                    premiumPageActivity3.yearlyPlan = planInfo;
                    ((TextView) premiumPageActivity3.findViewById(R.id.yearlypricepro)).setText(((PriceInfo) ((PlanGroup) planInfo.offers.get(0)).pricing.phases.get(0)).formattedPrice);
                    return;
                } else {
                    return;
                }
            default:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                b_2 innerFuture = (b_2) this.argument;
                // Under the lock on f: while g is false the outer future h follows innerFuture,
                // and otherwise h is set to a retry result instead.
                synchronized (constraintTrackingWorker.f) {
                    if (!constraintTrackingWorker.g) {
                        constraintTrackingWorker.h.setFuture(innerFuture);
                    } else {
                        FutureResult future2 = constraintTrackingWorker.h;
                        future2.set(new RetryResult());
                    }
                }
                return;
        }
    }

    /**
     * The casts in run() do not check types up front. A target or argument that does not match the
     * action code throws ClassCastException only when run() executes.
     */
    public TaskRunner(Object obj, int i, Object obj2) {
        this.action = i;
        this.target = obj;
        this.argument = obj2;
    }
}
