// Left out of the build: the library roles R8 merged into TaskRunner: Lottie LottieTask listener notification (0), androidx ProcessLifecycleOwner pause/stop (1), DeferredAction/ActionHelper (4, 5), androidx.emoji2 font-request loader + loadEmojiFont (6), Material time picker / SideSheetBehavior / dropdown popup / TextInputLayout (7, 15, 18-20), Firebase Storage upload-task run (8), androidx.core ActivityRecreator (9), listener registry subscription (10), WorkManager CoroutineWorker (17), Firebase Messaging SharedPreferencesQueue write (default).
// Moved unchanged from src/main/java/app/dispatch/TaskRunner.java; only library code created or called them.
package app.dispatch;


import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import androidx.lifecycle.Lifecycle;
import androidx.work.CoroutineWorker;
import app.actions.ActionHelper;
import app.actions.DeferredAction;
import app.buffer.ByteBufferLoader;
import app.callbacks.MultiCallback;
import app.compat.ActivityCallbacks;
import app.compat.RecreateCompat;
import app.drag.DragHelper;
import app.editor.bridge.FontFetchResult;
import app.emoji.EmojiFontLoader;
import app.futures.FailureResult;
import app.loader.LoaderCallback;
import app.metadata.MetadataReader;
import app.popup.PopupController;
import app.popup.PopupHolder;
import app.registry.ListenerRegistry;
import app.sheet.SideSheetUpdater;
import app.sync.Subscriber;
import app.tasks.DelayedUpdate;
import app.trace.EmojiTrace;
import app.typeface.TypefaceBuilder;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.Iterator;
import app.storage.AdServiceProvider;
/**
 * Picks one job per run() from the kind value and casts target to the type that kind expects, so a
 * target of any other type fails with ClassCastException at the cast; any kind without its own
 * case goes to the default branch, which treats target as an AdServiceProvider.
 */
public final class TaskRunner implements Runnable {
    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Does nothing when result is null; with a non-null value every callback gets that
                // value, and with a null value the future is failed with result.error instead.
                ResultFuture future = (ResultFuture) target;
                ResultValue result = future.result;
                if (result != null) {
                    Object value = result.value;
                    if (value != null) {
                        synchronized (future) {
                            // Iterates a copy taken while holding the future's monitor, so a
                            // callback that adds or removes callbacks during onResult cannot
                            // disturb this loop.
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
                // When b is 0 it sets c and sends ON_PAUSE to f; then, if a is 0 and c is set, it
                // sends ON_STOP and sets d, so with a and b both 0 a single run sends ON_PAUSE
                // followed by ON_STOP.
                androidx.lifecycle.i0_2 lifecycleOwner = (androidx.lifecycle.i0_2) target;
                int resumedCount = lifecycleOwner.b;
                androidx.lifecycle.v_2 registry = lifecycleOwner.f;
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
            case 4:
                // The pending runnable runs at most once: it is cleared after it returns, so a
                // second run does nothing, while a throwing runnable stays set because the clear
                // is skipped.
                DeferredAction deferredAction = (DeferredAction) target;
                Runnable runnable = deferredAction.pending;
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
                // m() sits in finally so it is called whether or not q() throws.
                com.google.firebase.storage.l_2 storageTask = (com.google.firebase.storage.l_2) target;
                try {
                    storageTask.q();
                    break;
                } finally {
                    storageTask.m();
                }
            case 9:
                // A finishing activity is left alone; from API 28 it is recreated directly, and
                // below that the reflective path is tried first.
                Activity activity = (Activity) target;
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
                        // On API 26 or 27 with no relaunchMethod, or with both fields null, the
                        // code skips straight to the plain recreate() at the end; for example API
                        // 27 with a null method goes there at once.
                        if (!needsRelaunch || method != null) {
                            if (RecreateCompat.primaryField != null || RecreateCompat.fallbackField != null) {
                                try {
                                    // A missing token or host for this activity also falls through
                                    // to recreate(), as does any Throwable from the lookups or the
                                    // relaunch.
                                    Object token = RecreateCompat.tokenMap.get(activity);
                                    if (token != null) {
                                        Object host = RecreateCompat.hostMap.get(activity);
                                        if (host != null) {
                                            Application application = activity.getApplication();
                                            // The callbacks are registered and the kind 8 update
                                            // is posted before relaunching; the kind 9 update is
                                            // posted in finally so it is queued even when invoke
                                            // throws, after which the catch falls back to
                                            // recreate().
                                            ActivityCallbacks activityCallbacks = new ActivityCallbacks(activity);
                                            application.registerActivityLifecycleCallbacks(activityCallbacks);
                                            Handler handler = RecreateCompat.handler;
                                            handler.post(new DelayedUpdate(activityCallbacks, 8, token));
                                            boolean relaunch = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27;
                                            try {
                                                if (relaunch) {
                                                    method.invoke(host, token, null, null, 0, Boolean.FALSE, null, null, false, false);
                                                } else {
                                                    activity.recreate();
                                                }
                                            } finally {
                                                handler.post(new DelayedUpdate(application, 9, activityCallbacks));
                                            }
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
                // Wraps the subscriber in a kind 14 MultiCallback and adds it to the subscriber's
                // registry.
                MultiCallback multiCallback = new MultiCallback(subscriber, 14);
                ((ListenerRegistry) subscriber.registry).addListener(multiCallback);
                break;
            case 15:
                SideSheetUpdater sideSheetUpdater = (SideSheetUpdater) target;
                // pending is cleared before any branch runs, so it ends up false whichever branch
                // is taken.
                sideSheetUpdater.pending = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheetUpdater.behavior;
                DragHelper dragHelper = sideSheetBehavior.i;
                // With no drag helper or one that is not settling, x is called with the stored
                // state only when h equals 2; while the helper is still settling, applyState is
                // called again with the same state.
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
            case 17:
                CoroutineWorker coroutineWorker = (CoroutineWorker) target;
                // Calls e.a(null) only when f.a holds a FailureResult; any other result leaves the
                // worker untouched.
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
                // The showing state is read once so setShown and lastShowing receive the same
                // value.
                boolean popupShowing = popupHolder.popup.isPopupShowing();
                popupHolder.setShown(popupShowing);
                popupHolder.lastShowing = popupShowing;
                break;
            case 20:
                ((TextInputLayout) target).d.requestLayout();
                break;
            default:
                AdServiceProvider adServiceProvider = (AdServiceProvider) target;
                // The queue's lock is held while the string is built and committed, so the stored
                // text matches one snapshot of the queue.
                synchronized (adServiceProvider.queue) {
                    StringBuilder sb = new StringBuilder();
                    Iterator<String> it = ((ArrayDeque<String>) adServiceProvider.queue).iterator();
                    // Every entry is followed by the separator, so the queue ["a", "b"] with
                    // separator "," is stored as "a,b," and an empty queue is stored as an empty
                    // string.
                    while (it.hasNext()) {
                        sb.append(it.next());
                        sb.append(adServiceProvider.separator);
                    }
                    ((SharedPreferences) adServiceProvider.preferences).edit().putString((String) adServiceProvider.key, sb.toString()).commit();
                }
                break;
        }
    }

    /**
     * Fetches the font, builds a typeface and reads metadata from the mapped file, then reports to
     * the callback under the lock; release() is called after the success report and again on the
     * failure path.
     */
    private void loadEmojiFont() {
        EmojiFontLoader emojiFontLoader = (EmojiFontLoader) target;
        Object lock;
        lock = emojiFontLoader.lock;
        synchronized (lock) {
            // A null callback means nobody is waiting, so nothing is fetched; the callback is read
            // again under the lock before each report because it may change in between.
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
            // Any non-zero status, including 2, throws and ends in onFailed; for example status 2
            // gives the message "fetchFonts result is not OK. (2)".
            if (statusCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
            }
            ResourceHolder metadata;
            try {
                int traceId = EmojiTrace.traceId;
                // Each beginSection is paired with an endSection in a finally block, so the two
                // nested trace sections stay balanced even when building the typeface or reading
                // metadata throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = emojiFontLoader.context;
                Typeface typeface = TypefaceBuilder.builder.createTypeface(context, new FontFetchResult[]{fetchResult}, 0);
                MappedByteBuffer buffer = ByteBufferLoader.mapFile(emojiFontLoader.context, fetchResult.uri);
                // A null buffer or typeface throws here, inside the outer try, so the failure
                // reaches onFailed.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    // metadata pairs the typeface with the metadata read from the same mapped
                    // buffer.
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

// App role without a creator in the tree, moved unchanged from src/main/java/app/dispatch/TaskRunner.java: kind 27, the trimmer read-error notice through app.errors.ErrorHolder (not in the tree); kind 28 (ImportTask) keeps the same notice.
final class TaskRunnerReadError {
    void run() {
        // Only kind 27 has a case; any other kind leaves run() without doing anything.
        switch (kind) {
            case 27:
                // The holder's activity is cast to GarneLiaActivity, so a holder with another
                // activity type fails here with ClassCastException.
                ErrorHolder errorHolder = (ErrorHolder) target;
                GarneLiaActivity errorActivity = (GarneLiaActivity) errorHolder.activity;
                errorActivity.getString(R.string.read_error);
                errorActivity.getResources().getText(R.string.read_error);
                int errorCode = GarneLiaActivity.errorCode;
                break;
        }
    }
}
