// Left out of the build: the Google Mobile Ads overlay events, Material BottomSheetDialog insets, Play Billing QueryProductDetailsParams, Room migrations, FontsProvider, Firebase Realtime Database (App Check token, SyncTree), Firebase Messaging store, Glide EncoderRegistry and GestureDetectorCompat roles that R8 merged into TaggedDelegate.
// Moved unchanged from src/main/java/app/editor/bridge/TaggedDelegate.java; only library code created or called them.
package app.editor.bridge;

import gifs.EditableLayer;
import screens.AdSlot;
import screens.PagerHost;
import editing.EditorCallbacks;
import editops.EditRequest;
import photoedit.EditorHost;
import viewcompat.ViewCompatHelper;
import dispatch.ActionDispatcher;
import ui.TextHelper;
import auth.TokenListener;
import database.DataError;
import database.DataRef;
import database.SnapshotListener;
import display.DisplayCallback;
import manager.FragmentNode;
import rxcore.Subscription;
import snapshot.Snapshot;
import streams.StreamObserver;
import sync.TreeVisitor;
import viewcompat.InsetsListener;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.GestureDetector;
import com.google.android.gms.internal.ads.ng_2;
import com.google.android.gms.internal.ads.pu0;
import com.google.android.gms.internal.ads.rg_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import adconfig.AdConfig;
import billing.ProductInfo;
import compat.ContextHelper;
import connection.ServerConnection;
import display.DisplayHelper;
import encoding.Encoder;
import manager.ManagerFragment;
import migration.SchemaStep;
import overlay.OverlayTracker;
import query.QueryKey;
import query.QueryView;
import registry.EncoderEntry;
import routing.ClickContext;
import sheet.EdgeCallback;
import sheet.SheetDialog;
import sync.DatabaseRepo;
import sync.ListenCallbacks;
import sync.SyncEntry;
import sync.SyncManager;
import sync.TreePath;
import tasks.TimedCall;
import util.BitmapFilter;
import viewcompat.InsetsCompat;

/**
 * One object that fills many unrelated listener and helper roles. Each constructor fixes a type
 * and a target for one role, and each method casts target to the class its role expects. So a
 * method called on a delegate built for another role fails with a ClassCastException.
 */
public final class TaggedDelegate implements Dao, FragmentNode, ConfirmListener, PagerCallback, StreamObserver,
        tracking.Dao, EditorCallbacks, dt0, StickerListener, InsetsListener, TreeVisitor, TokenListener,
        DisplayCallback, SnapshotListener {
    /**
     * The int constructor passes its argument through, and the other constructors set 18, 0, 10 or
     * 3. Only onApplyInsets and toString branch on it; every other method relies on the target it
     * casts.
     */
    final int type;
    final Object target;
    /**
     * Type 9 gets the ArrayList that findEncoder scans and type 21 gets the LinkedHashMap that
     * addMigrations fills. Any other value gets the LinkedHashSet that removeRoute edits.
     */
    public TaggedDelegate(int type) {
        this.type = type;
        switch (type) {
            case 9:
                target = new ArrayList<>();
                return;
            case 21:
                target = new LinkedHashMap<>();
                return;
            default:
                target = new LinkedHashSet<>();
                return;
        }
    }
    /**
     * Reads the id from event.b and the code from event.a. Codes 8152, 8153 and 8155 each send a
     * named event with a new empty map. Code 8157 resets state silently, codes 8160 to 8162 report
     * a failure, and any other code does nothing after the id step. For example, code 8161 sends
     * onLMDOverlayFailedToOpen with {"error": "8161"}.
     */
    public void A(pu0 event) {
        OverlayTracker tracker = (OverlayTracker) target;
        String id = event.b;
        // The id is stored only when it is non-empty and the config flag reads false. Otherwise
        // the earlier pendingId stays.
        if (!TextUtils.isEmpty(id)) {
            ng_2 flag = rg_2.bb;
            if (!(Boolean) AdConfig.instance.flagStore.get(flag)) {
                tracker.pendingId = id;
            }
        }
        int code = event.a;
        HashMap map;
        String name;
        switch (code) {
            case 8152:
                map = new HashMap<>();
                name = "onLMDOverlayOpened";
                break;
            case 8153:
                map = new HashMap<>();
                name = "onLMDOverlayClicked";
                break;
            case 8155:
                map = new HashMap<>();
                name = "onLMDOverlayClose";
                break;
            case 8157:
                // Clears all three tracker fields and returns before notifyEvent, so this code
                // sends no event.
                tracker.pendingId = null;
                tracker.pendingPayload = null;
                tracker.overlayOpen = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                {
                    HashMap errorMap = new HashMap<>();
                    // The three failure codes share one path, and the numeric code is stored as a
                    // string under "error".
                    errorMap.put("error", String.valueOf(code));
                    tracker.notifyEvent("onLMDOverlayFailedToOpen", errorMap);
                    return;
                }
            default:
                return;
        }
        tracker.notifyEvent(name, map);
    }
    @Override
    public InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        switch (type) {
            case 13:
                {
                    SheetDialog dialog = (SheetDialog) target;
                    // Removes the earlier edge callback from the behavior before a new one is
                    // made. Without this, each insets pass would leave one more stale callback
                    // registered.
                    EdgeCallback previous = dialog.edgeCallback;
                    if (previous != null) {
                        dialog.behavior.callbacks.remove(previous);
                    }
                    (dialog.edgeCallback = new EdgeCallback(dialog.sheetContainer, insets)).setWindow(dialog.getWindow());
                    BottomSheetBehavior behavior = dialog.behavior;
                    EdgeCallback callback = dialog.edgeCallback;
                    ArrayList list = behavior.callbacks;
                    // The contains check keeps the callback from being added twice if it is
                    // already present.
                    if (!list.contains(callback)) {
                        list.add(callback);
                    }
                    // Returns the incoming insets object unchanged, after only reacting to it.
                    return insets;
                }
            default:
                {
                    // Passes the side and bottom insets on to the decor view, dropping the top one.
                    View decorView = ((DisplayHelper) target).activity.getWindow().getDecorView();
                    // Only the top argument is given as 0. Left, right and bottom come from the
                    // incoming insets, and whatever the decor view's dispatch returns becomes this
                    // listener's result.
                    int left = insets.getLeft();
                    int right = insets.getRight();
                    int bottom = insets.getBottom();
                    return ViewCompatHelper.dispatchApplyInsets(decorView, insets.impl.inset(left, 0, right, bottom));
                }
        }
    }
    public String firstProductId() {
        // Uses only the first entry of the held list, cast to ProductInfo; any later entries are
        // ignored.
        return ((ProductInfo) ((com.google.android.gms.internal.play_billing.e_2) target).get(0)).getProductId();
    }
    /**
     * Builds a two-level map from start version to a TreeMap of end version to migration step. For
     * example, steps 1→2 and 1→3 give {1: {2: step12, 3: step13}}, with end versions in ascending
     * order. An empty argument list changes nothing.
     */
    public void addMigrations(SchemaStep... migrations) {
        for (SchemaStep migration : migrations) {
            int start = migration.fromVersion;
            LinkedHashMap byStart = (LinkedHashMap) target;
            Integer key = start;
            Object existing = byStart.get(key);
            // The inner map is created lazily the first time a step with this start version
            // appears.
            if (existing == null) {
                existing = new TreeMap<>();
                byStart.put(key, existing);
            }
            TreeMap map = (TreeMap) existing;
            int end = migration.toVersion;
            // A second step with the same start and end only logs a warning. The put below still
            // replaces the first, so the later step wins.
            if (map.containsKey(end)) {
                Log.w("ROOM", "Overriding migration " + map.get(Integer.valueOf(end)) + " with " + migration);
            }
            map.put(end, migration);
        }
    }
    @Override
    public void close() {
        // The client comes from acquireUnstableContentProviderClient and can be null when no
        // provider matched. Null is skipped, so close is harmless on a delegate that never got a
        // client.
        ContentProviderClient client = (ContentProviderClient) target;
        if (client != null) {
            client.release();
        }
    }
    /**
     * The elapsed time is now minus startTime, so startTime must be in currentTimeMillis units.
     * For example, a start of 1000 with a current time of 1250 reports 250.
     */
    @Override
    public void onSuccess(int code, long startTime) {
        ((TimedCall) target).reporter.reportSuccess(code, System.currentTimeMillis() - startTime);
    }
    @Override
    public void onTokenChanged(String token) {
        DatabaseRepo repo = (DatabaseRepo) target;
        repo.logger.debug("App check token changed, triggering app check token refresh", null);
        ServerConnection connection = repo.connection;
        Object[] args = new Object[0];
        connection.logger.debug("App check token refreshed.", null, args);
        // This assignment must come before the send branch, because the null-token check reads
        // connection.appCheckToken.
        connection.appCheckToken = token;
        if (connection.isConnected()) {
            if (token != null) {
                connection.sendAppCheckToken(false);
            } else {
                BitmapFilter.check(connection.isConnected(), "Must be connected to send unauth.");
                BitmapFilter.check(connection.appCheckToken == null, "App check token must not be set.");
                connection.sendAction("unappcheck", false, Collections.emptyMap(), null);
            }
        }
    }
    @Override
    public Object visit(TreePath path, Object value, Object accumulator) {
        SyncEntry entry = (SyncEntry) value;
        Void ignored = (Void) accumulator;
        boolean empty = path.isEmpty();
        SyncManager manager = (SyncManager) target;
        if (!empty && entry.hasCompleteView()) {
            QueryKey key = entry.completeView().key;
            ListenCallbacks listener = manager.listener;
            QueryKey listenKey = SyncManager.toListenQuery(key);
            manager.removeTag(key);
            listener.stopListening(listenKey);
        } else {
            for (QueryView view : (ArrayList<QueryView>) entry.views()) {
                QueryKey key = view.key;
                ListenCallbacks listener = manager.listener;
                QueryKey listenKey = SyncManager.toListenQuery(key);
                manager.removeTag(key);
                listener.stopListening(listenKey);
            }
        }
        return null;
    }
    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) target;
        // A null client or a RemoteException yields a null cursor, so callers must handle null. A
        // returned cursor is the caller's to close.
        if (client == null) {
            return null;
        }
        try {
            // The fixed selection "query = ?" binds its placeholder to the first selectionArgs
            // entry.
            return client.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }
    /**
     * Synchronized on this to guard the set. Removing a route that is not present does nothing.
     */
    public synchronized void removeRoute(ClickContext route) {
        ((LinkedHashSet) target).remove(route);
    }
    public synchronized void clearAll() {
        ((SharedPreferences) target).edit().clear().commit();
    }

    @Override
    public String toString() {
        // Only type 1 adds the fragment to the text; all other types use the default form.
        switch (type) {
            case 1:
                return super.toString() + "{fragment=" + (ManagerFragment) target + "}";
            default:
                return super.toString();
        }
    }
    /**
     * Scans in insertion order and returns the first entry whose class is the same as, or a
     * supertype of, dataClass. For example, if an Object entry precedes a Bitmap entry, a Bitmap
     * lookup gets the Object encoder. Returns null when nothing matches.
     */
    public synchronized Encoder findEncoder(Class dataClass) {
        int size = ((ArrayList) target).size();
        for (int i = 0; i < size; i++) {
            EncoderEntry entry = (EncoderEntry) ((ArrayList) target).get(i);
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return entry.encoder;
            }
        }
        return null;
    }
    @Override
    public void onFailure(String message, int code, long startTime) {
        ((TimedCall) target).reporter.reportFailure(code, System.currentTimeMillis() - startTime, null, null, message);
    }
    public TaggedDelegate(Context context) {
        type = 18;
        target = context.getSharedPreferences("com.google.android.gms.appid", 0);
        File dir = ContextHelper.noBackupDir(context);
        File file = new File(dir, "com.google.android.gms.appid-no-backup");
        // A marker file missing from the no-backup dir means the preferences came back from a backup restore.
        if (!file.exists()) {
            try {
                // createNewFile returns true only for the call that creates the marker. So the
                // restore check runs just once until the file is deleted again.
                if (file.createNewFile()) {
                    boolean empty;
                    // Reads the preferences under the same lock that clearAll takes.
                    synchronized (this) {
                        empty = ((SharedPreferences) target).getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        clearAll();
                    }
                }
            } catch (IOException e) {
                // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is
                // enabled for this tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    public TaggedDelegate(Context context, Uri uri) {
        type = 0;
        // The client may be null; query and close both tolerate that.
        target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public TaggedDelegate(Context context, GestureDetector.OnGestureListener listener) {
        type = 10;
        // A null Handler makes GestureDetector create its own on the calling thread's Looper, so
        // this must run on a thread that has one.
        target = new GestureDetector(context, listener, null);
    }
    public TaggedDelegate(ActionDispatcher dispatcher) {
        type = 3;
        // Keeps the dispatcher's target as the list that firstProductId later reads.
        target = (com.google.android.gms.internal.play_billing.e_2) dispatcher.target;
    }
    // From the app's onEditRequested: a read of androidx.core ViewCompat's static map that R8
    // left behind when it inlined ViewCompat.isLaidOut.
    void isLaidOutStatic() {
        WeakHashMap animators = ViewCompatHelper.animators;
    }
}
