// Left out of the build: the library roles R8 merged into TaskRunnable: gms WakeLock force release (0), Firebase Messaging RPC timeout (1), completion notifier (2), WorkManager Worker.doWork (3), OkHttp task-runner drain loop (4), drawable-state view (5), AppCompat SearchView soft input / Toolbar (6, 7), EditPageHost.process (10), GoogleApiClient sign-out log (11), connection status (12), the (HostCallback, PendingCall) constructor and its kind 13, Play Billing service timeout (14), TextInputLayout end icon (15), Firebase Realtime Database idle check (21), gms-ads failure/init callbacks (25-28), Material BottomSheetBehavior settle (default).
// Moved unchanged from src/main/java/app/runner/TaskRunnable.java; only library code created or called them.
package app.runner;


import android.os.RemoteException;
import android.view.inputmethod.InputMethodManager;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.work.Worker;
import app.adevents.AdLoadCallback;
import app.adevents.AdLoaderStub;
import app.adevents.InitializationStub;
import app.adevents.LoadCallbackHolder;
import app.adlog.AdLog;
import app.billing.BillingEvents;
import app.billing.BillingResults;
import app.billing.ServiceConnectionTask;
import app.calls.PendingCall;
import app.common.WorkResult;
import app.concurrent.ScheduledTask;
import app.concurrent.TaskQueue;
import app.concurrent.TaskScheduler;
import app.connection.ConnectionController;
import app.drag.DragHelper;
import app.host.EditPageHost;
import app.host.HostCallback;
import app.host.KeyBackListener;
import app.result.OperationResult;
import app.rpc.CompletionListener;
import app.rpc.CompletionNotifier;
import app.rpc.PendingRpc;
import app.session.EventLogger;
import app.status.ConnectionStatus;
import app.tasklog.ViewFinder;
import app.widget.DrawableStateView;
import com.google.android.gms.internal.ads.ir;
import com.google.android.gms.internal.ads.kl;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;
import app.sheet.SheetStateTracker;
/**
 * Runs one job chosen by kind against the object held in target. Each case casts target to the
 * type that job expects, so the constructor that sets kind must also supply a target of that type,
 * or run() fails with a ClassCastException.
 */
public final class TaskRunnable implements Runnable {
    public TaskRunnable(HostCallback hostCallback, PendingCall pendingCall) {
        this.kind = 13;
        this.target = pendingCall;
    }
    @Override
    public final void run() {
        // Every case ends in return or throw, so none falls through into the next. Case 4 leaves
        // only through its own return or a rethrown error.
        switch (this.kind) {
            case 0: {
                WakeLockHolder wakeLock = (WakeLockHolder) this.target;

                // The isHeld check and the release both happen under wakeLock.lock, so another
                // thread using that lock cannot change the hold state between them.
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", wakeLock.tag + " ** IS FORCE-RELEASED ON TIMEOUT **");
                        wakeLock.release();
                        // If one release() still leaves the lock held, heldCount is forced to 1
                        // and releaseRemaining() is called, so the timeout path does not stop
                        // after a single release.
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
                // The warning is logged only when fail() returns true for the TIMEOUT exception; a
                // false return passes silently.
                if (((PendingRpc) this.target).fail(timeout)) {
                    Log.w("Rpc", "No response");
                }

                return;
            }
            case 2: {
                CompletionNotifier notifier = (CompletionNotifier) this.target;
                // The callback is read and invoked while holding notifier.lock, so it cannot be
                // replaced between the null check and the call; a null callback makes this case a
                // no-op.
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

                // A normal result goes to worker.e.j. Any Throwable goes to worker.e.k instead of
                // leaving run(), errors included. A throw from worker.e.j itself is also routed to
                // worker.e.k.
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
                // Runs tasks one at a time until nextTask() returns null. Only the fetch holds the
                // scheduler monitor, so it is released while each task runs.
                while (true) {
                    ScheduledTask call;

                    synchronized (scheduler) {
                        call = scheduler.nextTask();
                    }

                    if (call == null) {
                        return;
                    }

                    TaskQueue callsPerHost = call.queue;

                    // The log level is sampled once per task. When FINE is off, startNanos stays
                    // -1 and is never read.
                    boolean loggable = TaskScheduler.logger.isLoggable(Level.FINE);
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
                            // Resubmitting this same runnable lets a fresh executor thread
                            // continue the drain loop while the failing thread rethrows. The
                            // finally block logs the failure duration even if execute() itself
                            // throws.
                            MusicFragment backend = scheduler.backend;
                            ((ThreadPoolExecutor) backend.executor).execute(this);
                            throw error;
                        } finally {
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
                // pendingUpdate is cleared before drawableStateChanged(), so the view no longer
                // records this posted update as pending while the refresh runs.
                view.pendingUpdate = null;
                view.drawableStateChanged();
                return;
            }
            case 6: {
                SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) this.target;
                // When autoComplete.f is set, the soft keyboard is requested for the field and f
                // is cleared. Later runs then do nothing until f is set again.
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
                // The client's state is reset to 0 and its service dropped before the disconnected
                // result is logged and delivered, so code reacting to the delivery finds the
                // client already cleared.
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
                // performClick() runs the click handling first. jumpDrawablesToCurrentState() then
                // skips drawable state-change animations, so the icon shows its final state at
                // once.
                imageView.performClick();
                imageView.jumpDrawablesToCurrentState();
                return;
            }
            case 21: {
                ConnectionController connection = (ConnectionController) this.target;
                // idleCheck is set to null on every run, before deciding whether to schedule
                // another check or disconnect.
                connection.idleCheck = null;
                connection.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // The link is closed only when it is connected and more than 60000 ms have passed
                // since lastActivityTime. For example, with last activity at 1,000,000 and now at
                // 1,060,001 (60,001 ms idle), a connected link is closed, while at 1,060,000
                // another check is scheduled. When not connected, a check is always rescheduled.
                if (!connection.isConnected() || currentTimeMillis <= connection.lastActivityTime + 60000) {
                    connection.scheduleIdleCheck();
                } else {
                    connection.disconnect("connection_idle");
                }
                return;
            }
            case 25: {
                LoadCallbackHolder holder = (LoadCallbackHolder) this.target;
                AdLoadCallback callback = holder.stub.callback;
                if (callback != null) {
                    // A RemoteException from the callback is logged as a warning and not rethrown,
                    // so run() still returns normally; a null callback skips the notification.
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
            case 27: {
                InitializationStub stub = (InitializationStub) this.target;
                kl completionListener = stub.listener;
                // Completion is reported with an empty list. As in the other ad cases, a
                // RemoteException is only logged.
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
                ir adListener = (ir) this.target;
                // target itself may be null here; the check skips the call instead of failing.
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
                SheetStateTracker tracker = (SheetStateTracker) this.target;
                // isPosted is cleared first, so the tracker records no outstanding post during
                // this run. While the drag helper is still settling, the settle is scheduled again
                // with the same targetState. Otherwise targetState is passed to behavior.J only
                // when behavior.L equals 2.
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

// App roles without a creator in the tree, moved unchanged from src/main/java/app/runner/TaskRunnable.java: kind 17 (SongLoadCallback read error, its constructor) and kinds 22/23 (frame preview download through FrameItemTask/FramePreviewLoader). Their types (app.audio.SongLoadCallback, app.frames.FrameItemTask, app.photoframe.FramePreviewLoader/FrameSelectListener) are not in the tree.
final class TaskRunnableAppRolesWithoutCreator {
    public TaskRunnable(SongLoadCallback songLoadCallback, Exception exc) {
        this.kind = 17;
        this.target = songLoadCallback;
    }
            case 17:
                ((SongEditActivity) ((SongLoadCallback) this.target).activity).getResources().getText(R.string.read_error);
                Log.i("Ringdroid", "handleFatalError");

                return;
            case 22:
                try {
                    // Kind 22 is posted by kind 23 with that runnable as its target, so the
                    // FrameItemTask is reached through two target fields. Any exception while
                    // publishing the result is printed, not rethrown.
                    TaskRunnable taskRunnable = (TaskRunnable) this.target;
                    FrameItemTask frameTask = (FrameItemTask) taskRunnable.target;
                    // The bitmap is published through the static selectedBitmap before the
                    // listener receives the item and the frame name.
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
                    // frameTask.url is cast to String and opened as a URL. On any exception the
                    // stack trace is printed and previewBitmap keeps its earlier value. If the
                    // stream cannot be decoded, decodeStream leaves it null.
                    URL newurl = new URL((String) frameTask.url);
                    InputStream in = newurl.openStream();
                    ((FramePreviewLoader) frameTask.loader).previewBitmap = BitmapFactory.decodeStream(in);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                ((FramePreviewLoader) frameTask.loader).mainHandler.post(new TaskRunnable(TaskRunnable.this, 22));
                return;
            }
}
