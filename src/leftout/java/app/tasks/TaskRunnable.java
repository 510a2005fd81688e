// Left out of the build: the library roles R8 merged into TaskRunnable: GL texture delete (0), Firebase Realtime Database repo init (3), Record.complete / Updater.update (5, 6), gms-ads content fetch (7), androidx AutoScrollHelper (8), Room InvalidationTracker run + queryInvalidatedTableIds (9), AppSet-ID expiry (15), StateUpdater (default).
// Moved unchanged from src/main/java/app/tasks/TaskRunnable.java; only library code created or called them.
package app.tasks;


import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.opengl.GLES20;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import sqlite.ChangeNotifier;
import sqlite.SqlDatabase;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.main.TaggedTask;
import com.google.android.gms.internal.ads.e1_2;
import com.google.android.gms.internal.ads.fd_2;
import com.google.android.gms.internal.ads.nh;
import com.google.android.gms.internal.ads.w71;
import com.google.android.gms.internal.ads.ya_2;
import com.google.android.gms.internal.measurement.i4_2;
import app.intent.util.AppCallbacks;
import intrinsics.Intrinsics;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;
import helpers.CollectionUtils;
import app.dispatch4.ExitAddsBinding;
import compat.VideoAdOwnerB;
import songs.SongListAdapter;
import sync.ChildWriter;
import sync.PendingWrite;
import sync.MergeWrite;
import sync.WriteExecutor;
import sync.WriteSession;
import sync.SessionConfig;
import sync.SessionContext;
import sync.SessionSource;
import sync.Merged;
import sync.WriteTarget;
import sync.Entry;
import sync.ResultHandler;
import sync.Keys;
import sessions.SessionKey;
import core.Tag;
import core.Holder;
import core.Checks;
import config.Config;
import observers.ObserverWrapper;
import content.EditPageHost;
import content.ContentFetch;
import sets.EmptyValues;
import builders.IntList;
import queries.SimpleQuery;
import viewutil.ViewFinder;
import iteration.EntryIterator;
import tracking.MusicFragment;
import tracking.InvalidationTracker;
import records.Record;
import updates.Updater;
import scrolling.FlingRunner;
import scrolling.FlingState;
import app.holder.TypedHolder;
import logging.AdLog;
import nodes.NodeDefaults;
import nodes.TreeNode;
import drag.StateUpdater;
/**
 * Runs one of several unrelated jobs on a thread or an animation frame; the job is chosen by kind
 * and the object it works on is held in target. Kinds 0, 3, 5, 6, 7, 8, 9 and 15 each have a
 * branch, and any other value falls through to the default branch, which casts target to
 * StateUpdater.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(), and so also fixes the type that target must have. A mismatch
     * shows up only as a ClassCastException when the job runs.
     */
    public int kind;
    /**
     * The object the selected branch works on. It is cast fresh in each branch, so the same
     * instance can be reused for another kind only if target is replaced to match.
     */
    public Object target;

    @Override
    public final void run() {
        int tabIndex = 0;
        switch (this.kind) {
            case 0:
                // glDeleteTextures takes an array and an offset, so the single texture id is
                // wrapped in a one-element array. This must run on a thread that has the owning GL
                // context current, or the delete has no effect on that texture.
                int[] iArr = new int[1];
                Dao dao = (Dao) this.target;
                iArr[0] = dao.textureId;
                GLES20.glDeleteTextures(1, iArr, 0);
                // The stored id is set to -1 once the texture has been handed to GL for deletion.
                dao.textureId = -1;
                return;
            case 8:
                FlingRunner flingRunner = (FlingRunner) this.target;
                // Once animating is false this job returns without reposting itself, which ends
                // the frame loop started by whoever posted it.
                if (flingRunner.animating) {
                    boolean needsReset = flingRunner.needsReset;
                    FlingState flingState = flingRunner.scroller;
                    // A pending reset restarts the timing at the current animation time. stopTime
                    // of -1 means no stop has been requested, and lastTime is set so the first
                    // delta below starts from zero elapsed time.
                    if (needsReset) {
                        flingRunner.needsReset = false;
                        flingState.getClass();
                        long uptimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        flingState.startTime = uptimeMillis;
                        flingState.stopTime = -1L;
                        flingState.lastTime = uptimeMillis;
                        flingState.stopValue = 0.5f;
                    }
                    // Scrolling ends once a stop was requested and the ramp-down time after it has
                    // passed, or as soon as shouldAnimate() reports false. Example: with stopTime
                    // 1000 and rampDownDuration 500, frames keep scrolling until the clock passes
                    // 1500.
                    if ((flingState.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > flingState.stopTime + flingState.rampDownDuration) || !flingRunner.shouldAnimate()) {
                        flingRunner.animating = false;
                        return;
                    }
                    boolean needsCancel = flingRunner.needsCancel;
                    View view = flingRunner.targetView;
                    // A pending cancel sends the target view one synthetic event with action 3
                    // (ACTION_CANCEL) at 0,0. This aborts any touch sequence in progress before
                    // the list starts moving, and the event is recycled straight after use.
                    if (needsCancel) {
                        flingRunner.needsCancel = false;
                        long uptimeMillis2 = SystemClock.uptimeMillis();
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis2, uptimeMillis2, 3, 0.0f, 0.0f, 0);
                        view.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    // lastTime is zero only if the timing was never started. In that case the
                    // delta below would be measured from time zero and give a huge jump, so the
                    // branch throws instead.
                    if (flingState.lastTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    float value = flingState.getValueAt(currentAnimationTimeMillis);
                    // lastTime is advanced on every frame, so each delta covers only the time
                    // since the previous frame.
                    long elapsed = currentAnimationTimeMillis - flingState.lastTime;
                    flingState.lastTime = currentAnimationTimeMillis;
                    // The factor 4v(1 - v) is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5.
                    // Example: 16 ms elapsed, v = 0.5 and deltaScale 2 give 16 * 1 * 2 = 32
                    // pixels; the cast to int truncates toward zero.
                    int scrollDelta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * flingState.deltaScale);
                    flingRunner.listView.scrollListBy(scrollDelta);
                    WeakHashMap weakHashMap = VideoAdOwnerB.tags;
                    // Reposts this same runnable for the next animation frame, so scrolling
                    // continues frame by frame until the check above clears animating.
                    view.postOnAnimation(this);
                    return;
                }
                return;
            case 6:
                Thread.currentThread();
                Updater updater = (Updater) this.target;
                updater.getClass();
                updater.update();
                return;
            case 15:
                // Clears the app set ID once it has gone unused for 390 days.
                TypedHolder typedHolder = (TypedHolder) this.target;
                // A missing key reads as -1, which the next line maps to an expiry of -1, so an ID
                // never used is never cleared.
                long lastUsedTime = TypedHolder.getPreferences((Context) typedHolder.first).getLong("app_set_id_last_used_time", -1L);
                // Example: a last-used time of 1,000,000,000,000 ms gives an expiry of
                // 1,033,696,000,000 ms.
                long expiryTime = lastUsedTime == -1 ? -1L : 33696000000L + lastUsedTime;
                if (expiryTime != -1 && System.currentTimeMillis() > expiryTime) {
                    Context context = (Context) typedHolder.first;
                    // commit() writes synchronously and returns false on failure. A failure is
                    // only logged, and the removal of the last-used time below is still attempted.
                    if (!TypedHolder.getPreferences(context).edit().remove("app_set_id").commit()) {
                        String valueOf = String.valueOf(context.getPackageName());
                        Log.e("AppSet", valueOf.length() != 0 ? "Failed to clear app set ID generated for App ".concat(valueOf) : new String("Failed to clear app set ID generated for App "));
                    }
                    // The last-used time is removed from the preferences file named
                    // app_set_id_storage, opened directly here rather than through
                    // TypedHolder.getPreferences.
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String valueOf2 = String.valueOf(context.getPackageName());
                        Log.e("AppSet", valueOf2.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(valueOf2) : new String("Failed to clear app set ID last used time for App "));
                        return;
                    }
                    return;
                }
                return;
            case 9:
                runPendingInvalidation();
                return;
            case 5:
                ((Record) this.target).complete();
                return;
            case 7:
                ContentFetch contentFetch = (ContentFetch) this.target;
                // A fetch is considered only when the fetch is enabled and the content is either
                // missing or stale. With fresh cached content the branch does nothing.
                if (contentFetch.enabled && (!contentFetch.hasCachedContent() || !contentFetch.isContentFresh())) {
                    // A Boolean read from nh.b adds a second gate; when it is false no fetch
                    // starts even if content is missing.
                    if (((Boolean) nh.b.s()).booleanValue()) {
                        Object obj = contentFetch.lock;
                        // The lock serialises the lazy creation of fetcher and its start, so two
                        // concurrent runs cannot create two fetchers.
                        synchronized (obj) {
                            if (Looper.getMainLooper() != null) {
                                // fetcher is created on first use and reused on later runs.
                                if (contentFetch.fetcher == null) {
                                    contentFetch.fetcher = new fd_2();
                                }
                                contentFetch.fetcher.b();
                                AdLog.debug("start fetching content...");
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                WriteSession writeSession = (WriteSession) this.target;
                SessionConfig sessionConfig = writeSession.config;
                // Host, namespace and secure flag from the session config are wrapped together
                // with the constant 9, and the connection below is built with this value.
                ya_2 hostInfo = new ya_2(9, sessionConfig.host, sessionConfig.namespace, sessionConfig.secure);
                SessionContext sessionContext = writeSession.context;
                i4_2 platform = sessionContext.getPlatform();
                SessionKey sessionKey = sessionContext.sessionKey;
                SessionSource sessionSource = sessionContext.primarySource;
                Tag primaryTag = sessionContext.newTag();
                // The primary and secondary sources are each wrapped with the code 11 and a fresh
                // tag from newTag(). A third tag is then taken for the binding.
                TaggedTask taggedTask = new TaggedTask(sessionSource, 11, primaryTag);
                SessionSource sessionSource2 = sessionContext.secondarySource;
                Tag secondaryTag = sessionContext.newTag();
                TaggedTask taggedTask2 = new TaggedTask(sessionSource2, 11, secondaryTag);
                Tag bindingTag = sessionContext.newTag();
                String clientName = sessionContext.clientName;
                Config config = sessionContext.config;
                // ensureReady() is called before options is read, so applicationId is taken from a
                // config that has passed that check.
                config.ensureReady();
                String applicationId = config.options.applicationId;
                // The path of the app-private directory named sslcache is stored in the binding
                // below. getDir creates the directory if it does not exist.
                String absolutePath = ((Context) sessionContext.getPlatform().b).getApplicationContext().getDir("sslcache", 0).getAbsolutePath();
                ExitAddsBinding exitAddsBinding = new ExitAddsBinding();
                exitAddsBinding.sessionKey = sessionKey;
                exitAddsBinding.primaryTask = taggedTask;
                exitAddsBinding.secondaryTask = taggedTask2;
                exitAddsBinding.tag = bindingTag;
                exitAddsBinding.clientName = clientName;
                exitAddsBinding.applicationId = applicationId;
                exitAddsBinding.cachePath = absolutePath;
                platform.getClass();
                // The connection is built from the binding, the host info and this session. It is
                // registered as a listener on the platform config through an ObserverWrapper and
                // then stored as writeSession.connection.
                SongListAdapter songListAdapter = new SongListAdapter(exitAddsBinding, hostInfo, writeSession);
                ObserverWrapper observerWrapper = new ObserverWrapper(songListAdapter);
                ((Config) platform.c).addListener(observerWrapper);
                writeSession.connection = songListAdapter;
                // Both source listeners run on the session's run-loop executor. They are attached
                // before initialize() is called on the connection.
                sessionContext.primarySource.addListener(sessionContext.runLoop.executor, new ActionDispatcher(writeSession, 16));
                sessionContext.secondarySource.addListener(sessionContext.runLoop.executor, new TaggedDelegate(writeSession, 15));
                writeSession.connection.initialize();
                e1_2 writeTreeState = new e1_2();
                // The info data starts from NodeDefaults.EMPTY.
                ActionDispatcher infoDispatcher = new ActionDispatcher(17);
                infoDispatcher.payload = NodeDefaults.EMPTY;
                writeSession.infoData = infoDispatcher;
                writeSession.callbacks = new AppCallbacks(19);
                Holder holder = new Holder();
                writeSession.host = new EditPageHost(null, null, holder, 5);
                e1_2 infoTreeState = new e1_2();
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(writeSession, 15);
                // Info writes and user writes get separate executors, each with its own e1_2 state
                // and result handler: CallbackDispatcher for info and ResultHandler for writes.
                writeSession.infoExecutor = new WriteExecutor(sessionContext, infoTreeState, callbackDispatcher);
                ResultHandler resultHandler = new ResultHandler(writeSession);
                writeSession.writeExecutor = new WriteExecutor(sessionContext, writeTreeState, resultHandler);
                List emptyList = Collections.emptyList();
                // The server values are computed once from the time source and shared by every
                // restored write in the loop. All writes restored in this run therefore resolve
                // against the same values.
                HashMap serverValues = CollectionUtils.serverValues(writeSession.timeSource);
                // Long.MIN_VALUE lets the first id pass the order check. Each later id must be
                // strictly greater: ids 3 then 5 are accepted and leave nextWriteId at 6, while 5
                // then 5 throws on the second entry.
                long lastWriteId = Long.MIN_VALUE;
                Iterator it = emptyList.iterator();
                while (it.hasNext()) {
                    Entry entry = (Entry) it.next();
                    // The handler passed to put() below holds this session and the entry being
                    // restored.
                    TypedHolder typedHolder2 = new TypedHolder(writeSession, 20, entry);
                    long writeId = entry.id;
                    if (lastWriteId >= writeId) {
                        throw new IllegalStateException("Write ids were not in order.");
                    }
                    // nextWriteId is kept one above the last restored id, so new writes get ids
                    // higher than any restored one.
                    writeSession.nextWriteId = 1 + writeId;
                    if (entry.isOverwrite()) {
                        EditPageHost logger = writeSession.logger;
                        long overwriteId = entry.id;
                        WriteTarget writeTarget = entry.path;
                        if (logger.logsDebug()) {
                            logger.debug(w71.h(overwriteId, "Restoring overwrite with id "), null);
                        }
                        // Overwrites are sent with the action "p" and the value from
                        // toValue(true). The resolved node is then queued locally along with the
                        // original overwrite and its id.
                        writeSession.connection.put("p", writeTarget.wireFormat(), entry.getOverwrite().toValue(true), null, typedHolder2);
                        TreeNode resolvedNode = CollectionUtils.resolveNode(entry.getOverwrite(), new ChildWriter(writeSession.writeExecutor, writeTarget), serverValues);
                        WriteExecutor writeExecutor = writeSession.writeExecutor;
                        TreeNode overwrite = entry.getOverwrite();
                        writeExecutor.getClass();
                        Checks.check("We shouldn't be persisting non-visible writes.", true);
                        writeExecutor.queue.submit(new PendingWrite(writeExecutor, false, entry.path, overwrite, entry.id, resolvedNode));
                    } else {
                        EditPageHost logger2 = writeSession.logger;
                        long mergeId = entry.id;
                        WriteTarget writeTarget2 = entry.path;
                        if (logger2.logsDebug()) {
                            logger2.debug(w71.h(mergeId, "Restoring merge with id "), null);
                        }
                        // Merges are sent with the action "m" and the child map from toValueMap().
                        // The merge, resolved against the same server values, is queued as a
                        // MergeWrite.
                        writeSession.connection.put("m", writeTarget2.wireFormat(), entry.getMerge().toValueMap(), null, typedHolder2);
                        Merged resolvedMerge = CollectionUtils.resolveMerge(entry.getMerge(), writeSession.writeExecutor, writeTarget2, serverValues);
                        WriteExecutor writeExecutor2 = writeSession.writeExecutor;
                        Merged merge = entry.getMerge();
                        writeExecutor2.getClass();
                        MergeWrite mergeWrite = new MergeWrite(writeExecutor2, entry.path, merge, entry.id, resolvedMerge);
                        writeExecutor2.queue.submit(mergeWrite);
                    }
                    lastWriteId = writeId;
                }
                // Both info keys are set to false once setup and restoration have finished.
                Boolean bool = Boolean.FALSE;
                writeSession.updateInfo(Keys.STATE_KEY, bool);
                writeSession.updateInfo(Keys.READY_KEY, bool);
                return;
            default:
                ((StateUpdater) this.target).setState(0);
                return;
        }
    }

    private final void runPendingInvalidation() {
        // The read lock on closeLock is held for the whole check and query. The finally block
        // below releases it on every path, including the early returns.
        Lock readLock = ((InvalidationTracker) this.target).database.closeLock.readLock();
        Intrinsics.checkNotNullExpressionValue(readLock, "readWriteLock.readLock()");
        readLock.lock();
        Set invalidatedTableIds;
        try {
            // Nothing runs until the tracker reports that it is initialized.
            if (!((InvalidationTracker) this.target).ensureInitialized()) {
                return;
            }
            // Only a run that flips pendingRefresh from true to false goes on, so concurrent runs
            // handle one request once. The flag is already cleared here, so if the transaction
            // check below returns early, that request is not retried by this run.
            if (!((InvalidationTracker) this.target).pendingRefresh.compareAndSet(true, false)) {
                return;
            }
            // The branch skips while the writable database is already inside a transaction. It
            // then opens its own transaction, so the read and the cleanup in
            // queryInvalidatedTableIds commit or roll back together.
            if (((InvalidationTracker) this.target).database.getOpenHelper().getWritableDatabase().inTransaction()) {
                return;
            }
            SqlDatabase db = ((InvalidationTracker) this.target).database.getOpenHelper().getWritableDatabase();
            db.beginTransaction();
            try {
                invalidatedTableIds = queryInvalidatedTableIds();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (IllegalStateException e) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
            invalidatedTableIds = EmptyValues.INSTANCE;
        } catch (SQLiteException e2) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e2);
            invalidatedTableIds = EmptyValues.INSTANCE;
        } finally {
            readLock.unlock();
            ((InvalidationTracker) this.target).getClass();
        }
        // Observers are notified only after the read lock has been released.
        if (!invalidatedTableIds.isEmpty()) {
            InvalidationTracker invalidationTracker = (InvalidationTracker) this.target;
            // Observers are notified while observerMap is locked, so the map cannot change during
            // the iteration. Each observer receives the same set of table ids.
            synchronized (invalidationTracker.observerMap) {
                Iterator it = invalidationTracker.observerMap.iterator();
                while (true) {
                    EntryIterator entryIterator = (EntryIterator) it;
                    if (!entryIterator.hasNext()) {
                        return;
                    }
                    ((MusicFragment) ((Map.Entry) entryIterator.next()).getValue()).notifyTables(invalidatedTableIds);
                }
            }
        }
    }
    /**
     * Reads the ids of all tables flagged as invalidated and collects them. If any were found, it
     * runs cleanupStatement, which must be non-null in that case or an IllegalStateException is
     * thrown.
     */
    public IntList queryInvalidatedTableIds() {
        InvalidationTracker invalidationTracker = (InvalidationTracker) this.target;
        IntList intList = new IntList();
        // Column 0 of each matching row is read as the table id.
        Cursor cursor = invalidationTracker.database.query(new SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 0), null);
        while (true) {
            try {
                if (!cursor.moveToNext()) {
                    break;
                }
                intList.add(cursor.getInt(0));
            } catch (Throwable th) {
                ViewFinder.closeFinally(cursor, th);
                throw th;
            }
        }
        ViewFinder.closeFinally(cursor, null);
        // buildSet turns the collected ids into the returned IntList. Its backingMap is what the
        // emptiness check below tests.
        IntList tableIds = CollectionUtils.buildSet(intList);
        // The cleanup statement runs only when at least one table was flagged, so with no changes
        // nothing is written.
        if (!tableIds.backingMap.isEmpty()) {
            if (((InvalidationTracker) this.target).cleanupStatement == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            ChangeNotifier changeNotifier = ((InvalidationTracker) this.target).cleanupStatement;
            if (changeNotifier == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            changeNotifier.execute();
        }
        return tableIds;
    }
}
