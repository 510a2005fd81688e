// Left out of the build: the HandlerCompat, WorkManager constraint controllers, AppSet ID, Glide/Firebase pipeline delivery, Play Billing ProxyBillingActivityV2, Material SwipeDismissBehavior, Google Play services binder call and androidx.profileinstaller roles that R8 merged into ActionDispatcher.
// Moved unchanged from src/main/java/app/dispatch3/ActionDispatcher.java; only library code created or called them.
package app.dispatch3;

import app.dispatch4.SongListAdapter;
import fonts.FontListener;
import speed.SpeedPanel;
import result.ImagePickCallback;
import events.EventObserver;
import subscriptions.Subscription;
import streams.StreamHandle;
import tags.Tag;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.ResultReceiver;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.work.impl.WorkDatabase;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.ads.zr;
import com.google.android.gms.internal.play_billing.p_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import common.EditorCallback;
import common.Logger2;
import fonts.FontAdapter;
import remote.EditPageHost;
import remote.RemoteClient;
import views.VideoAdOwnerB;
import app.ui2.DismissListener;
import app.ui2.WorkSpec;
import app.holder.TypedHolder;
import app.dispatch2.LikeCallback;
import app.work.constraints.ClassNameMapper;
import app.work.constraints.WorkConstraintsTracking;
import app.work.constraints.controllers.ConstraintController;
import app.work.constraints.controllers.NetworkConstraintController;
import app.work.constraints.controllers.NetworkTypeConstraintController;
import app.work.constraints.controllers.TrackerConstraintController;
import app.work.constraints.trackers.ReceiverStateTracker;
import app.work.constraints.trackers.StateTracker;
import pipeline.DeliveryTask;
import pipeline.PipelineExecutor;
import pipeline.PipelineMapper;
import pipeline.PipelineNode;
import pipeline.PipelineStage;
import pipeline.PipelineState;
import tasks.Completer;
import tasks.TaskResult;
import result.ActivityResult;
import errors.Record;
import collections.ArrayUtils;
import collections.CollectionUtils;
import handlers.AsyncHandlers;
import threads.WorkerThreadFactory;
import services.ServiceClient;
import services.ServiceProxy;
import binder.BaseProxy;
import parcels.ParcelCompat;
import pipeline.KeyBackListener;
import listeners.ResultListener;
import tasks.TaskContinuation;
import convert.Converter;
import calls.RemoteCallback;
import profile.InstallDiagnostics;

/**
 * Each instance plays one role, chosen by kind, and keeps the object that role works on in target;
 * most methods cast target to the type their role expects, so calling a method meant for a
 * different kind can throw ClassCastException.
 */
public final class ActionDispatcher implements SongListAdapter, FontListener, ImagePickCallback, LanguageSelectListener, StickerListener, Converter, SpeedPanel, RemoteCallback, EventObserver, KeyBackListener, InstallDiagnostics, EditorEventListener, ColorSelectedListener, ResultListener, TaskContinuation {
    /**
     * The value is fixed at construction; among the methods shown, only the int constructor and
     * toString branch on it.
     */
    public final int kind;
    /**
     * The constructors store a Handler for kind 3, a ThreadPoolExecutor for kind 1, a list of
     * constraint controllers for kind 12 and a WorkDatabase for kind 20; the int constructor
     * leaves it null for every other kind, so those roles depend on it being assigned through this
     * public field.
     */
    public Object target;

    /**
     * Only kind 3 creates anything; every other kind returns at once with target still null.
     */
    public ActionDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3: {
                // Asynchronous handler on the main looper; before API 28 the
                // Handler(Looper, Callback, boolean) constructor is only reachable by reflection.
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = AsyncHandlers.create(mainLooper);
                } else {
                    try {
                        handler = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.target = handler;
                return;
            }
            default:
                return;
        }
    }

    /**
     * The pool has zero core threads, no practical maximum, a 60-second keep-alive and a
     * SynchronousQueue that holds no tasks. Each task therefore goes straight to an idle thread or
     * a new one, and idle threads end after 60 seconds.
     */
    public ActionDispatcher(WorkerThreadFactory factory) {
        this.kind = 1;
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), factory);
    }

    /**
     * Builds seven controllers from the fields of trackers, and four of them (the two tracker
     * controllers with 2 and 3, the network one and the network-type one) share the d tracker;
     * checkConstraints walks this list in order, which also sets the order of names in its log.
     */
    public ActionDispatcher(zr trackers) {
        this.kind = 12;
        StateTracker sharedTracker;
        List entries = ArrayUtils.listOf(new ConstraintController[]{new TrackerConstraintController((StateTracker) trackers.b, 0), new TrackerConstraintController((ReceiverStateTracker) trackers.c), new TrackerConstraintController((StateTracker) trackers.e, 4), new TrackerConstraintController(sharedTracker = (StateTracker) trackers.d, 2), new TrackerConstraintController(sharedTracker, 3), new NetworkConstraintController(sharedTracker), new NetworkTypeConstraintController(sharedTracker)});
        this.target = entries;
    }
    public ActionDispatcher(WorkDatabase workDatabase) {
        this.kind = 20;
        this.target = workDatabase;
    }
    /**
     * A task that succeeded or was cancelled passes through unchanged. A failure whose exception
     * is a Record with status 43001, 43002, 43003 or 17 is replaced by a new request from the
     * fallback; 43000 and 15 become failed tasks with a fixed message; any other code or exception
     * type returns the original failed task.
     */
    @Override
    public Object then(TaskResult task) {
        if (!task.isSuccessful() && !task.isCanceled()) {
            Exception f = task.getException();
            if (f instanceof Record) {
                int i = ((Record) f).status.code;
                if (i == 43001 || i == 43002 || i == 43003 || i == 17) {
                    // target must be a LikeCallback whose fallback is a TypedHolder; the caller
                    // then continues with whatever the second request yields.
                    task = ((TypedHolder) ((LikeCallback) this.target).fallback).requestInfo();
                } else if (i == 43000) {
                    task = EditorCallback.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                } else if (i == 15) {
                    task = EditorCallback.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                }
            }
        }
        return task;
    }

    /**
     * Only kind 4 appends the target in braces after the default Object text, for example
     * "ActionDispatcher@1b2c{fragment=...}".
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                return super.toString() + "{fragment=" + (FontAdapter) this.target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * value must be a Tag, otherwise a ClassCastException occurs before mapping. node is first
     * resolved through the target PipelineNode, then the mapper maps that result together with the
     * tag.
     */
    @Override
    public Object apply(PipelineNode node, Object value, Object mapper) {
        Tag tag = (Tag) value;
        return ((PipelineMapper) mapper).map(((PipelineNode) this.target).resolve(node), tag);
    }

    /**
     * Each state change runs as a task on the target executor rather than on the caller's thread;
     * only the handle and the new state go into the DeliveryTask, and stage and previousState are
     * dropped.
     */
    @Override
    public void onStateChanged(StreamHandle handle, PipelineStage stage, PipelineState previousState, PipelineState newState) {
        DeliveryTask deliveryTask = new DeliveryTask(this, handle, newState);
        ((PipelineExecutor) this.target).execute(deliveryTask);
    }
    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        Intent data = activityResult.b;
        int responseCode = p_2.b(data, "ProxyBillingActivityV2").b;
        ResultReceiver resultReceiver = proxyBillingActivityV2.c;
        // A null receiver skips only the send, not the finish below; a null intent sends null
        // extras.
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, data == null ? null : data.getExtras());
        }
        int i = activityResult.a;
        // A message is logged unless the result code is -1 and the response code is 0; for
        // example, result code 0 with response code 0 is still logged.
        if (i != -1 || responseCode != 0) {
            p_2.e("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + i + " and billing's responseCode: " + responseCode);
        }
        // Every path reaches this call, so the activity always closes after delivering the result.
        proxyBillingActivityV2.finish();
    }

    /**
     * Returns false and leaves the view untouched when the behavior does not allow it to be
     * dismissed.
     */
    @Override
    public boolean performDismiss(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
        boolean canDismiss = behavior.canSwipeDismissView(view);
        int rtl = 0;
        if (canDismiss) {
            WeakHashMap viewMap = VideoAdOwnerB.viewMap;
            // Layout direction 1 is right-to-left.
            if (view.getLayoutDirection() == 1) {
                rtl = 1;
            }
            // Swipe direction 0 in RTL, or 1 in LTR, moves the view left by its width; any other
            // case, including a direction other than 0 or 1, moves it right. For example, a 300-px
            // view with direction 0 in LTR is offset by +300.
            int direction = behavior.swipeDirection;
            // Slide the view out on the side matching the swipe direction and layout direction.
            view.offsetLeftAndRight(direction == 0 && rtl != 0 || direction == 1 && rtl == 0 ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
            DismissListener listener = behavior.listener;
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    /**
     * Sends the target EditPageHost as transaction 1 to the bound service, then completes the task
     * with null. Any failure, including RemoteException, is rethrown unchanged through
     * sneakyThrow.
     */
    @Override
    public void accept(Object client, Object completer) {
        try {
            RemoteClient remoteClient = (ServiceClient) client;
            Completer taskCompleter = (Completer) completer;
            BaseProxy proxy = (ServiceProxy) remoteClient.getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.descriptor);
            int parcelMarker = ParcelCompat.marker;
            EditPageHost editPageHost = (EditPageHost) this.target;
            // A leading int marks presence: 0 with nothing after it for a null host, or 1 followed
            // by the host's own parcel form; the reader has to follow the same layout.
            if (editPageHost == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                editPageHost.writeToParcel(parcel, 0);
            }
            try {
                // one-way transaction, no reply parcel
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            // The result is set as soon as transact returns; for a one-way call, this does not
            // show that the service has handled it.
            taskCompleter.setResult(null);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }
    /**
     * Converts the code to its name, logs it and stores the code as the receiver's result. Codes
     * 6, 7 and 8 log at error level with serializable cast to Throwable, so a non-Throwable there
     * throws ClassCastException; all others log at debug level.
     */
    @Override
    public void onInstallResult(int i, Serializable serializable) {
        String str;
        if (i == 1) {
            str = "RESULT_INSTALL_SUCCESS";
        } else if (i == 2) {
            str = "RESULT_ALREADY_INSTALLED";
        } else if (i == 3) {
            str = "RESULT_UNSUPPORTED_ART_VERSION";
        } else if (i == 4) {
            str = "RESULT_NOT_WRITABLE";
        } else if (i == 5) {
            str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
        } else if (i == 6) {
            str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
        } else if (i == 7) {
            str = "RESULT_IO_EXCEPTION";
        } else if (i == 8) {
            str = "RESULT_PARSE_EXCEPTION";
        } else if (i == 10) {
            str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
        } else if (i != 11) {
            str = "";
        } else {
            str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
        }
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) serializable);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }
    /**
     * Returns true only when no controller blocks the work. A controller counts when it applies to
     * the spec and the state its tracker reads at that moment constrains it; an empty controller
     * list yields true.
     */
    public boolean checkConstraints(WorkSpec workSpec) {
        Iterable list = (List) this.target;
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            ConstraintController controller = (ConstraintController) obj;
            if (controller.hasConstraint(workSpec) && controller.isConstrained(controller.tracker.readState())) {
                arrayList.add(obj);
            }
        }
        if (!arrayList.isEmpty()) {
            // All blocking controllers appear in a single debug line, in list order; nothing is
            // logged when the work is unconstrained.
            Logger2.get().debug(WorkConstraintsTracking.TAG, "Work " + workSpec.id + " constrained by " + CollectionUtils.joinToString(arrayList, null, null, null, ClassNameMapper.INSTANCE, 31));
        }
        return arrayList.isEmpty();
    }
    /**
     * Throws any Throwable, checked or not, without wrapping it: T is erased, so the compiler
     * treats it as unchecked. The declared RuntimeException is never returned; it only lets
     * callers write throw sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // No-op of a second rx observer interface (its onSubscribe clashes with the Observer one the
    // app's ArrangePhotosActivity progress role uses); no caller reaches it.
    @Override
    public void onSubscribe(StreamHandle handle) {
    }

}
