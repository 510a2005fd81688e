// Left out of the build: the androidx.emoji2 font-provider loader init (kind 0), Retrofit ExecutorCallbackCall delivery (kinds 1, 2), WorkManager Processor onExecuted + finishExecution (kind 3) and Firebase Messaging EnhancedIntentService handleIntent (default) roles that R8 merged into DispatchRunnable.
// Moved unchanged from src/main/java/app/emoji/DispatchRunnable.java; only library code created or called them.
package app.emoji;

import android.content.Intent;
import app.concurrent.ListenableFuture;
import app.core.EditorCallback;
import app.core.Logger2;
import app.holder.TypedHolder;
import app.http.HttpCall;
import app.http.HttpCallback;
import app.http.HttpResponse;
import app.messaging.IntentHandler;
import app.spec.WorkSpecs;
import app.tasks.TaskCompletion;
import app.ui2.WorkGenerationalId;
import app.work.ExecutionListener;
import app.work.WorkProcessor;
import app.work.WorkRunner;
import androidx.recyclerview.widget.j0_2;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs one of several unrelated tasks selected by kind. The tasks read their inputs from owner,
 * payload and extra, and each kind casts those three fields to different types.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Waits for the future to get the reschedule flag. Then, under the processor's lock, it
     * unregisters the runner and reports the generational id and the flag to every listener in
     * list order.
     */
    private void finishExecution() {
        WorkProcessor schedulerCallback = (WorkProcessor) owner;
        Future future = (ListenableFuture) payload;
        WorkRunner processor = (WorkRunner) extra;
        boolean needsReschedule = true;
        try {
            // get() blocks the current thread until the future completes. needsReschedule only
            // changes when get() returns normally.
            needsReschedule = (Boolean) future.get();
        } catch (InterruptedException | ExecutionException e) {
            // keep the default of rescheduling
        }
        synchronized (schedulerCallback.lock) {
            WorkGenerationalId gId = WorkSpecs.generationalIdOf(processor.workSpec);
            String workSpecId = gId.workSpecId;
            // The identity check leaves a different runner registered under the same id in place.
            // Only the runner that just finished is removed.
            if (schedulerCallback.findRunner(workSpecId) == processor) {
                schedulerCallback.removeRunner(workSpecId);
            }
            Logger2.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + needsReschedule);
            // Listeners are called while the lock is still held, so the removal and all
            // notifications happen as one step relative to other holders of that lock.
            Iterator<ExecutionListener> it = ((ArrayList<ExecutionListener>) schedulerCallback.listeners).iterator();
            while (it.hasNext()) {
                ExecutionListener listener = it.next();
                listener.onExecuted(gId, needsReschedule);
            }
        }
    }
    /**
     * Copies the three input fields into locals once, then branches on kind.
     */
    public final void run() {
        Object target = owner;
        Object argument = payload;
        Object holder = extra;
        // Kinds 0 to 3 have their own cases. Any other value takes the default intent-handling
        // branch.
        switch (kind) {
            case 0:
                DefaultLoader loader = (DefaultLoader) target;
                EditorCallback callback = (EditorCallback) argument;
                ThreadPoolExecutor threadExecutor = (ThreadPoolExecutor) holder;
                // getClass() throws NullPointerException right here if loader is null, before any
                // loading work starts.
                loader.getClass();
                try {
                    j0_2 fontProviderHelper = com.google.android.gms.internal.play_billing.c0_2.d(loader.context);
                    // A null helper becomes an exception so that the catch below reports it
                    // through onFailed, the same way as any other setup failure.
                    if (fontProviderHelper == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader jobScheduler = (FontMetadataLoader) fontProviderHelper.b;
                    // The executor is stored under the loader's own lock before load is called on
                    // that same object.
                    synchronized (jobScheduler.lock) {
                        jobScheduler.executor = threadExecutor;
                    }
                    ((FontAdapter) fontProviderHelper.b).load(new ShutdownInitCallback(callback, threadExecutor));
                    return;
                } catch (Throwable t) {
                    // On any Throwable the callback gets the cause and the executor that was
                    // passed in is shut down. Neither step happens on the normal return path.
                    callback.onFailed(t);
                    threadExecutor.shutdown();
                    return;
                }
            case 1:
                HttpCall call = (HttpCall) ((TypedHolder) target).second;
                // A call that was canceled is reported as a failure with an IOException, even
                // though a response object is present in extra.
                if (call.canceller.isCanceled()) {
                    ((HttpCallback) argument).onFailure(call, new IOException("Canceled"));
                    return;
                } else {
                    ((HttpCallback) argument).onResponse(call, (HttpResponse) holder);
                    return;
                }
            case 2:
                // Kind 2 forwards the Throwable carried in extra, without checking for
                // cancellation.
                HttpCall failedCall = (HttpCall) ((TypedHolder) target).second;
                ((HttpCallback) argument).onFailure(failedCall, (Throwable) holder);
                return;
            case 3:
                finishExecution();
                return;
            default:
                // The finally block sets the completion's result whether handleIntent returns or
                // throws, so completion is always signalled.
                Intent intent = (Intent) argument;
                TaskCompletion completion = (TaskCompletion) holder;
                IntentHandler intentHandler = (IntentHandler) target;
                intentHandler.getClass();
                try {
                    intentHandler.handleIntent(intent);
                } finally {
                    completion.setResult(null);
                }
                return;
        }
    }
}
