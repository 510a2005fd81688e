// Left out of the build: the library roles R8 merged into TaskRunner: androidx.activity back-invoker observer (3), androidx.core ResourcesCompat font retrieved (4), datatransport JobInfoSchedulerService.jobFinished (5), serial executor (6), Firebase App Check token restore (7), Firebase OptionalProvider / LazySet / thread factory (9-11), gms Tasks.call (12), semaphore executor (13), WorkManager cancel propagation / stopWork / ConstraintTracker listeners / foreground info / ConstraintTrackingWorker (14, 15, 21, 25, default), token listener (16), Firebase Messaging intent handling (22), callable completer (23), androidx.profileinstaller delayed write (24).
// Moved unchanged from src/main/java/app/callbacks/TaskRunner.java; only library code created or called them.
package app.callbacks;


import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.StrictMode;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.p7_2;
import com.google.android.gms.internal.ads.w71;
import app.intent.util.IntentHandler;
import app.dispatch2.DispatchingHandler;
import app.ui2.TaskHolder;
import components.PreferencesProvider;
import components.ProviderHolder;
import components.SetHolder;
import deferred.ProviderListener;
import deferred.Supplier;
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
import handlers.AsyncHandlerFactory;
import results.RetryResult;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;
/**
 * Runs one deferred step chosen by an integer action code, with the target and argument objects
 * cast to whatever types that branch expects, so a code paired with the wrong objects fails with
 * ClassCastException only when run. Some branches wrap another task so that follow-up work, such
 * as scheduling the next task or releasing a semaphore permit, happens in a finally block even if
 * the task throws. Others move a result or exception into a completer or future, restore a stored
 * token, or forward a value to listeners. Any code without its own case, such as 8, falls to the
 * default branch.
 */
public final class TaskRunner implements Runnable {
    public final void run() {
        switch (this.action) {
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
                // The finally block calls scheduleNext whether the runnable returns or throws, so
                // one failing task does not stall the tasks queued behind it; the exception still
                // propagates to the caller.
                Runnable runnable3 = (Runnable) this.argument;
                LockedTask lockedTask = (LockedTask) this.target;
                try {
                    runnable3.run();
                    return;
                } finally {
                    lockedTask.scheduleNext();
                }
            case 7:
                AppCheckStore appCheckStore = (AppCheckStore) this.target;
                String tag = AppCheckLog.instance.tag;
                // The token type and the token are read from the same preferences, and a restore
                // is attempted only when both are present; otherwise nothing is cached.
                PreferencesProvider preferencesProvider = appCheckStore.storage.preferences;
                String string = ((SharedPreferences) preferencesProvider.get()).getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
                String string2 = ((SharedPreferences) preferencesProvider.get()).getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
                p7_2 appCheckToken = null;
                if (string != null && string2 != null) {
                    try {
                        // tokenType stays 2 for the stored name "UNKNOWN_APP_CHECK_TOKEN" and
                        // becomes 1 for "DEFAULT_APP_CHECK_TOKEN"; any other name throws here and
                        // is handled by the catch below, and the mapped ordinal then picks which
                        // parser reads the token string.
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
                        // A type name that cannot be parsed is logged and both stored keys are
                        // removed, so the same bad entry is not read again on the next restore.
                        Log.e(tag, w71.k("Failed to parse TokenType of stored token  with type [", string,
                                "] with exception: ").append(e.getMessage()).toString(), null);
                        ((SharedPreferences) preferencesProvider.get()).edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN").remove("com.google.firebase.appcheck.TOKEN_TYPE").apply();
                    }
                }
                // The cached token is replaced only when parsing produced one; the completer is
                // still completed with null afterwards, whether a token was restored, absent or
                // discarded.
                if (appCheckToken != null) {
                    appCheckStore.cachedToken = appCheckToken;
                }
                ((Completer) this.argument).setResult(null);
                return;
            case 9:
                ProviderHolder providerHolder = (ProviderHolder) this.target;
                Supplier supplier = (Supplier) this.argument;
                Object obj2 = providerHolder.delegate;
                // provide() may run only once per holder: the delegate must still be the
                // NO_DELEGATE sentinel, and a second call throws IllegalStateException.
                if (obj2 != ProviderHolder.NO_DELEGATE) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProviderListener providerListener;
                // The listener is taken and cleared and the delegate set under the holder's lock,
                // and the listener is then notified with the new supplier outside the lock.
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
                    // While values is still null the supplier itself is queued in providers; once
                    // values exists the supplier is resolved at once and its value is added
                    // instead, all under the holder's lock.
                    Set set = setHolder.values;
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
                // Priority and StrictMode policy are applied to the current thread before the
                // wrapped runnable runs and stay on that thread afterwards; a null policy leaves
                // the current one in place.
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
                try {
                    // The callable's return value completes the task and any Exception it throws
                    // fails the task instead; Errors are not caught here.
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
                // Like the serial case, but the finally block first returns the permit to the
                // semaphore and then schedules the next task, so a throwing task still frees its
                // slot.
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
                // The inner future is cancelled with interruption only when the outer result
                // future already holds a CancelMarker; otherwise this branch does nothing.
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
            case 21:
                ListenersNotifier listenersNotifier = (ListenersNotifier) this.argument;
                // Every listener in the list receives the notifier's current state in list order;
                // the list is iterated directly, so listeners must not add or remove entries of
                // this list during the call.
                Iterator it2 = ((List) this.target).iterator();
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
                try {
                    // compute()'s result or any Exception it throws goes into the completer, so
                    // waiters always see exactly one of the two outcomes.
                    Object result = resultHolder.compute();
                    completer.setResult(result);
                    return;
                } catch (Exception e12) {
                    completer.setException(e12);
                    return;
                }
            case 24:
                // On API 28 and later the main-looper handler comes from AsyncHandlerFactory, else
                // a plain Handler is used. The delay is 5000 plus a random value from 0 to 999, so
                // between 5000 and 5999 ms; for example nextInt returning 250 posts the task 5250
                // ms later.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlerFactory.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                int nextInt = new Random().nextInt(Math.max(1000, 1)) + 5000;
                Context context = (Context) this.argument;
                handler.postDelayed(new ContextTask(context, 1), nextInt);
                return;
            case 25:
                WorkerHolder workerHolder = (WorkerHolder) this.target;
                FutureResult futureResult = (FutureResult) this.argument;
                // If the worker's future was already cancelled, the result is cancelled too;
                // otherwise the result is chained to the future returned by
                // getForegroundInfoAsync.
                if (workerHolder.future.value instanceof CancelMarker) {
                    futureResult.cancel(true);
                    return;
                } else {
                    futureResult.setFuture(workerHolder.worker.getForegroundInfoAsync());
                    return;
                }
            default:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                b_2 innerFuture = (b_2) this.argument;
                // Under the worker's lock f, h follows innerFuture while g is false; when g is
                // set, h is completed with a RetryResult instead and innerFuture is not attached.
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
}
