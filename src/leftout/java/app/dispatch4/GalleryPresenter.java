// Left out of the build: the Firebase Messaging NotificationParams, Firebase Realtime Database (IndexedFilter, auth token), Google Mobile Ads, Material AppBarLayout insets, androidx.core ContentInfoCompat / InputContentInfoCompat / WindowInsetsControllerCompat, FontsProvider and AppCompat ActionMenuView roles that R8 merged into GalleryPresenter.
// Moved unchanged from src/main/java/app/dispatch4/GalleryPresenter.java; only library code created or called them.
package app.dispatch4;

import com.google.android.gms.internal.ads.fw;
import com.google.android.gms.internal.ads.w71;
import app.ads.JsonParamsWriter;
import app.auth.AuthTokenProvider;
import app.base.BitmapFilter;
import app.callback.ResultCallback;
import app.check.Checks;
import app.completion.Completer;
import app.core.AppInstance;
import app.dbcore.NodePath;
import app.filter.IntensityFilter;
import app.inject.Provider;
import app.inject.Supplier;
import app.menu.MenuCallback;
import app.net.RequestSender;
import app.provider.ProviderQuery;
import app.query.ChildFilter;
import app.realtime.DatabaseQuery;
import app.realtime.Event;
import app.realtime.Observer;
import app.snapshot.CacheKey;
import app.snapshot.IndexedTree;
import app.snapshot.SortIndex;
import app.sync.TokenListener;
import app.ui2.CountListener;
import app.viewcompat.ContentInfoSource;
import app.viewcompat.InsetsListener;
import app.worker.ExportTask;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Build;
import android.os.RemoteException;
import android.util.Base64;
import android.util.JsonWriter;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import com.google.android.gms.internal.ads.mv;
import com.google.android.material.appbar.AppBarLayout;
import java.io.IOException;
import java.util.Arrays;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONArray;
import org.json.JSONException;
import app.ads.Hashing;
import app.ads.RequestLog;
import app.adview.AdHolder;
import app.change.ChildChange;
import app.compat.ToolbarActionBar;
import app.dbcore.SyncRepo;
import app.dispatch3.ActionDispatcher;
import app.editor.events.EditorEventHandler;
import app.holder.ValueHolder;
import inputcontent.InputContentInfoImpl;
import app.menu.MenuModel;
import app.query.ChildSource;
import app.scheduler.ContextHolder;
import app.scheduler.ContextProvider;
import app.snapshot.NodeKey;
import app.snapshot.Tag;
import app.sync.Connection;
import app.ui2.TaggedHolder;
import app.verify.Verifier;
import app.viewcompat.Insets;
import app.viewcompat.InsetsControllerImpl;
import app.viewcompat.ViewHelper;

public final class GalleryPresenter implements MenuCallback, ProviderQuery, Observer, InsetsListener, StickerListener, ContentInfoSource, TokenListener, ResultCallback, Provider, app.dbcore.ExportTask, fw, FilterListener, JsonParamsWriter, OnIndexChangedListener, ChildFilter {
    /**
     * Kind 20 starts with an empty ConcurrentHashMap as its target.
     */
    public GalleryPresenter() { this.kind = 20; this.target = new ConcurrentHashMap(); new AtomicInteger(0); }

    public static boolean hasNotificationFlag(Bundle bundle) {
        // The flag counts under either prefix. Any value other than "1" counts as unset.
        if ("1".equals(bundle.getString("gcm.n.e"))) {
            return true;
        }
        return "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    private final void discard(Event event) {
    }

    public static String stripPrefix(String str) {
        // Removes the six-character gcm.n. prefix for log messages. Keys in the long
        // gcm.notification. form come back unchanged.
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    @Override
    public void A(String str, int i, String str2, boolean z) {
        // Does nothing when no ad is held.
        AdHolder adHolder = (AdHolder) this.target;
        mv ad = adHolder.ad;
        if (ad != null) {
            ad.Z();
        }
    }
    @Override
    public Insets applyWindowInsets(View view, Insets insets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        WeakHashMap tags = ViewHelper.tags;
        // A bar that doesn't fit system windows stores null, so it ignores the system bar insets.
        Insets appliedInsets = appBarLayout.getFitsSystemWindows() ? insets : null;
        // Relayout is requested only when the effective insets change, not on every dispatch.
        if (!Objects.equals(appBarLayout.g, appliedInsets)) {
            appBarLayout.g = appliedInsets;
            boolean z = true;
            // Drawing is enabled only when u is non-null and the top inset is positive. Otherwise
            // setWillNotDraw(true) lets the framework skip onDraw.
            if (!(appBarLayout.u != null && appBarLayout.getTopInset() > 0)) {
                z = false;
            }
            appBarLayout.setWillNotDraw(!z);
            appBarLayout.requestLayout();
        }
        // The insets are returned unchanged so they keep propagating.
        return insets;
    }
    public boolean getBooleanParam(String str) {
        String stringParam = getStringParam(str);
        // True for "1" or "true" in any case. Null, empty and any other value give false.
        return "1".equals(stringParam) || Boolean.parseBoolean(stringParam);
    }

    public Integer getIntegerParam(String str) {
        String stringParam = getStringParam(str);
        // A missing or empty value returns null, not a default. A non-integer is logged and also
        // returns null.
        if (TextUtils.isEmpty(stringParam)) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(stringParam));
        } catch (NumberFormatException unused) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripPrefix(str) + "(" + stringParam + ") into an int");
            return null;
        }
    }

    public JSONArray getJsonArrayParam(String str) {
        String stringParam = getStringParam(str);
        // Missing, empty and malformed JSON all return null.
        if (TextUtils.isEmpty(stringParam)) {
            return null;
        }
        try {
            return new JSONArray(stringParam);
        } catch (JSONException unused) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripPrefix(str) + ": " + stringParam + ", falling back to default");
            return null;
        }
    }

    /**
     * Resolution order: the literal value first, then the string resource named by the _loc_key
     * entry in package str, formatted with the _loc_args array. A null result means the caller
     * falls back to its own default.
     */
    public String getLocalizedString(Resources resources, String str, String str2) {
        String stringParam = getStringParam(str2);
        if (!TextUtils.isEmpty(stringParam)) {
            return stringParam;
        }
        String stringParam2 = getStringParam(str2 + "_loc_key");
        if (TextUtils.isEmpty(stringParam2)) {
            return null;
        }
        int identifier = resources.getIdentifier(stringParam2, "string", str);
        // getIdentifier returns 0 when the package has no string resource with that name.
        if (identifier == 0) {
            Log.w("NotificationParams", stripPrefix(str2 + "_loc_key") + " resource not found: " + str2 + " Default value will be used.");
            return null;
        }
        JSONArray jsonArrayParam = getJsonArrayParam(str2 + "_loc_args");
        String[] strArr = null;
        if (jsonArrayParam != null) {
            int length = jsonArrayParam.length();
            strArr = new String[length];
            for (int i = 0; i < length; i++) {
                strArr[i] = jsonArrayParam.optString(i);
            }
        }
        // Without _loc_args the resource is returned unformatted, so any format specifiers stay
        // literal.
        if (strArr == null) {
            return resources.getString(identifier);
        }
        try {
            // The formatter ignores extra arguments. Too few raise MissingFormatArgumentException,
            // which turns into a null result.
            return resources.getString(identifier, strArr);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripPrefix(str2) + ": " + Arrays.toString(strArr) + " Default value will be used.", e);
            return null;
        }
    }

    public String getStringParam(String str) {
        String str2;
        Bundle bundle = (Bundle) this.target;
        // The exact key wins. The long gcm.notification. form is tried only when the exact key is
        // absent and the key uses the short gcm.n. prefix. A key found under neither form returns
        // null.
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            String str3 = str.startsWith("gcm.n.") ? str.replace("gcm.n.", "gcm.notification.") : str;
            if (bundle.containsKey(str3)) {
                str2 = str3;
                return bundle.getString(str2);
            }
        }
        str2 = str;
        return bundle.getString(str2);
    }
    public Bundle filteredCopy() {
        Bundle bundle = (Bundle) this.target;
        Bundle bundle2 = new Bundle(bundle);
        // Iterates the original's keys while removing from the copy, so the set being iterated is
        // never modified. Only keys starting with google.c.a. and the "from" key survive.
        for (String str : bundle.keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle2.remove(str);
            }
        }
        return bundle2;
    }

    @Override
    public Object createProvider() {
        // A null context is rejected here instead of being handed out, matching the non-null
        // contract stated in the message.
        Context context = ((ContextProvider) this.target).source.context;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new ContextHolder(context);
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public IndexedTree applyChange(IndexedTree indexedTree, NodeKey nodeKey, Tag newChild, NodePath nodePath, ChildSource childSource, EditorEventHandler editorEventHandler) {
        // The tree must be indexed by this filter's own SortIndex instance. The comparison is by
        // identity.
        Verifier.hardAssert("The index must match the filter", indexedTree.index == ((SortIndex) this.target));
        Tag node = indexedTree.node;
        Tag oldChild = node.getImmediateChild(nodeKey);
        // If nothing changed at the path and emptiness is the same, no event is posted and the
        // same tree is returned.
        if (oldChild.getChild(nodePath).equals(newChild.getChild(nodePath)) && oldChild.isEmpty() == newChild.isEmpty()) {
            return indexedTree;
        }
        // Events are posted only when a handler is given. The tree is updated either way.
        if (editorEventHandler != null) {
            // Event type 1 marks a removal, 2 an addition and 4 a change. Only a change carries
            // the old child.
            if (newChild.isEmpty()) {
                if (!node.hasChild(nodeKey)) {
                    // Removing a child that is not there is only legal on a leaf node.
                    Verifier.hardAssert("A child remove without an old child only makes sense on a leaf node", node.isLeaf());
                } else {
                    editorEventHandler.post(new ChildChange(1, IndexedTree.of(oldChild), nodeKey, null));
                }
            } else if (oldChild.isEmpty()) {
                editorEventHandler.post(new ChildChange(2, IndexedTree.of(newChild), nodeKey, null));
            } else {
                editorEventHandler.post(new ChildChange(4, IndexedTree.of(newChild), nodeKey, IndexedTree.of(oldChild)));
            }
        }
        // A leaf given an empty child is returned unchanged.
        return (node.isLeaf() && newChild.isEmpty()) ? indexedTree : indexedTree.updateChild(nodeKey, newChild);
    }

    @Override
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        // Null when acquisition found no provider, in which case there is nothing to release.
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }
    @Override
    public void writeParams(JsonWriter jsonWriter) throws IOException {
        Object lock = RequestLog.lock;
        jsonWriter.name("params").beginObject();
        byte[] body = (byte[]) this.target;
        int length = body.length;
        // Flag 0 is Base64.DEFAULT, which inserts line breaks into the encoded text.
        String encodeToString = Base64.encodeToString(body, 0);
        // Bodies under 10000 bytes are written inline. Larger ones are replaced by an MD5 digest
        // of the Base64 text, not of the raw bytes. If the digest is null, neither body nor
        // bodydigest is written.
        if (length < 10000) {
            jsonWriter.name("body").value(encodeToString);
        } else {
            String digest = Hashing.digest(encodeToString, "MD5");
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        // Always the raw byte count. For example, a 12000-byte body is reported as 12000 even
        // though only its digest was written.
        jsonWriter.name("bodylength").value((long) length);
        jsonWriter.endObject();
    }
    @Override
    public void onTokenChanged(String str) {
        SyncRepo repo = (SyncRepo) this.target;
        repo.logger.debug("Auth token changed, triggering auth token refresh", null);
        Connection connection = repo.connection;
        Object[] emptyArray = new Object[0];
        connection.logger.debug("Auth token refreshed.", null, emptyArray);
        // The token is stored before either send. The unauth branch asserts that the stored token
        // is null, so storing it afterwards would fail that check.
        connection.authToken = str;
        // When not connected, only the stored token changes and nothing is sent.
        if (connection.isConnected()) {
            // A non-null token re-authenticates. A null token sends an "unauth" action with an
            // empty payload.
            if (str != null) {
                connection.sendAuth(false);
            } else {
                BitmapFilter.check(connection.isConnected(), "Must be connected to send unauth.");
                BitmapFilter.check(connection.authToken == null, "Auth token must not be set.");
                connection.sendAction("unauth", false, Collections.emptyMap(), null);
            }
        }
    }

    @Override
    public void onMessage(String str) {
        ((Completer) this.target).setResult(str);
    }

    @Override
    public boolean onMenuItemClick(MenuModel menuModel, MenuItem menuItem) {
        // The toolbar gets the item first, then the action bar's window callback. False means
        // neither handled it.
        MenuClickListener menuClickListener = ((ActionMenuView) this.target).A;
        if (menuClickListener != null) {
            Toolbar toolbar = (Toolbar) ((ActionDispatcher) menuClickListener).target;
            if (toolbar.h0.a(menuItem)) {
                return true;
            }
            ToolbarItemListener itemListener = toolbar.j0;
            if (itemListener != null) {
                ToolbarActionBar actionBar = (ToolbarActionBar) ((TaggedHolder) itemListener).target;
                // Feature id 0 is Window.FEATURE_OPTIONS_PANEL.
                if (actionBar.windowCallback.onMenuItemSelected(0, menuItem)) {
                    return true;
                }
            }
        }
        return false;
    }
    @Override
    public IndexedTree updateChildren(IndexedTree indexedTree, Tag priority) {
        // An empty node carries no priority, so it is returned as is.
        if (indexedTree.node.isEmpty()) {
            return indexedTree;
        }
        return new IndexedTree(indexedTree.node.updatePriority(priority), indexedTree.index, indexedTree.sorted);
    }
    @Override
    public Cursor queryProvider(Uri uri, String[] strArr, String[] strArr2) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        // A null client means acquisition found no provider for the URI. The query then returns
        // null as well.
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // Uses the selection "query = ?" with strArr2 as its arguments. Sort order and
            // cancellation signal are null.
            return contentProviderClient.query(uri, strArr, "query = ?", strArr2, null, null);
        } catch (RemoteException e) {
            // A RemoteException, for example from a dead provider process, returns null instead of
            // propagating.
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }
    @Override
    public void onError(String str) {
        // Wraps the message in a plain Exception so the completer fails with that text.
        Exception exception = new Exception(str);
        ((Completer) this.target).setException(exception);
    }

    @Override
    public GalleryPresenter asSelf() {
        return this;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public SortIndex getIndex() {
        return (SortIndex) this.target;
    }

    @Override
    public void onPrepareMenu(MenuModel menuModel) {
        // Does nothing when no callback is set.
        MenuCallback menuCallback = ((ActionMenuView) this.target).v;
        if (menuCallback != null) {
            menuCallback.onPrepareMenu(menuModel);
        }
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public String toString() {
        // Only kind 8 holds a ContentInfo to describe. Other kinds use the default form.
        switch (this.kind) {
            case 8:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }
    @Override
    public IndexedTree mergeChildren(IndexedTree oldTree, IndexedTree newTree, EditorEventHandler editorEventHandler) {
        // The same identity rule applies: the new tree must use this filter's SortIndex.
        Verifier.hardAssert("Can't use IndexedNode that doesn't have filter's index", newTree.index == ((SortIndex) this.target));
        if (editorEventHandler != null) {
            Tag newNode = newTree.node;
            // Removals are posted before additions and changes.
            for (CacheKey entry : (Iterable<CacheKey>) oldTree.node) {
                if (!newNode.hasChild(entry.key)) {
                    editorEventHandler.post(new ChildChange(1, IndexedTree.of(entry.node), entry.key, null));
                }
            }
            // A leaf has no children to report, so only removals are posted for it.
            if (!newNode.isLeaf()) {
                for (CacheKey entry2 : (Iterable<CacheKey>) newNode) {
                    NodeKey key = entry2.key;
                    Tag oldNode = oldTree.node;
                    Tag value = entry2.node;
                    if (oldNode.hasChild(key)) {
                        Tag oldChild = oldNode.getImmediateChild(key);
                        // A child present in both trees produces an event only when its value
                        // differs.
                        if (!oldChild.equals(value)) {
                            editorEventHandler.post(new ChildChange(4, IndexedTree.of(value), key, IndexedTree.of(oldChild)));
                        }
                    } else {
                        editorEventHandler.post(new ChildChange(2, IndexedTree.of(value), key, null));
                    }
                }
            }
        }
        // The new tree is always returned. The old tree only supplies the diff.
        return newTree;
    }
    @Override
    public int getSource2() {
        return ((ContentInfo) this.target).getSource();
    }
    public GalleryPresenter(int i) { this.kind = i; }

    public GalleryPresenter(Context context, Uri uri) {
        this.kind = 1;
        // An unstable client is used so a provider crash does not take this process down with it.
        // It stays held until close() releases it.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * API 25 and later wrap the three values in InputContentInfoImpl. Older versions use
     * ValueHolder.
     */
    public GalleryPresenter(Uri uri, ClipDescription clipDescription, Uri uri2) { this.kind = 21; if (Build.VERSION.SDK_INT >= 25) { this.target = new InputContentInfoImpl(uri, clipDescription, uri2); } else { this.target = new ValueHolder(uri, clipDescription, uri2, 3); } }

    /**
     * Copies the bundle, so the caller adding or removing keys later does not change what is read
     * here.
     */
    public GalleryPresenter(Bundle bundle) { this.kind = 19; this.target = new Bundle(bundle); }

    /**
     * getClass() throws NullPointerException for a null argument, so the failure happens at
     * construction rather than at first use.
     */
    public GalleryPresenter(ContentInfo contentInfo) { this.kind = 8; contentInfo.getClass(); this.target = contentInfo; }

    public GalleryPresenter(View view) {
        this.kind = 9;
        EditorEventHandler insetsController;
        // API 30 and later use InsetsControllerImpl. Earlier versions use EditorEventHandler on
        // the same view.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerImpl controllerImpl = new InsetsControllerImpl(view, 3);
            insetsController = controllerImpl;
            controllerImpl.view = view;
        } else {
            insetsController = new EditorEventHandler(view, 3);
        }
        this.target = insetsController;
    }

    public GalleryPresenter(WindowInsetsController windowInsetsController) {
        this.kind = 9;
        // No view is attached. The supplied controller is used directly.
        InsetsControllerImpl controllerImpl = new InsetsControllerImpl(null, 3);
        controllerImpl.controller = windowInsetsController;
        this.target = controllerImpl;
    }

    // Firebase Realtime Database snapshot iteration and Firebase Storage getDownloadUrl()
    // internals that were inlined into the app's catalogue listener (onCallback, default kind);
    // the app now calls FirebaseStorage.getReferenceFromUrl(url).getDownloadUrl().
    public void onCallback(CountListener snapshot) {
        switch (this.kind) {
            default:
                for (CacheKey entry : (Iterable<CacheKey>) (IndexedTree) snapshot.target) {
                    String childName = entry.key.name;
                    DatabaseQuery childRef = ((DatabaseQuery) snapshot.extra).child(childName);
                    IndexedTree childTree = IndexedTree.of(entry.node);
                    String key = childRef.getKey();
                    childRef.child("totaldownloads");
                    NodePath downloadsPath = new NodePath("totaldownloads");
                    // Each child needs a totaldownloads value that is a Long. If it is missing or
                    // of another type, the cast or the unboxing throws and the rest of the rebuild
                    // is abandoned.
                    long longValue = (Long) IndexedTree.of(childTree.node.getChild(downloadsPath)).node.getValue();
                    // Splits wherever a non-digit is followed by a digit, so "cake12" gives "cake"
                    // and "12". Keys must have a digit after the name. Without one, split has a
                    // single element and split[1] throws ArrayIndexOutOfBoundsException. Splits
                    // after the second piece are ignored.
                    String[] split = key.split("(?<=\\D)(?=\\d)");
                    String category = split[0];
                    String number = split[1];
                    // The object path is built from the category with its first letter
                    // capitalised, the category as given, and the number. Every "/" in it becomes
                    // %2F, so the whole path is one URL segment.
                    String url = "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/"
                            + StringUtils.finish(StringUtils.builderOf("Categories/", category.substring(0, 1).toUpperCase() + category.substring(1),
                            "/Thumbnails/", category, "_t"), number, ".jpg").replace("/", "%2F") + "?alt=media";
                    com.google.firebase.storage.b_2 storage = com.google.firebase.storage.b_2.a();
                    Checks.require("location must not be null or empty", !TextUtils.isEmpty(url));
                    String lowerCase = url.toLowerCase();
                    // Only gs, https and http locations are accepted. The test is case-insensitive
                    // because it runs on the lower-cased copy.
                    if (!lowerCase.startsWith("gs://") && !lowerCase.startsWith("https://") && !lowerCase.startsWith("http://")) {
                        throw new IllegalArgumentException("The storage Uri could not be parsed.");
                    }
                    com.google.firebase.storage.e_2 reference;
                    try {
                        if (false) {
                            throw (UnsupportedEncodingException) null;
                        }
                        // A null result from the parser is rejected the same way as an unknown
                        // scheme.
                        Uri parsed = BitmapFilter.parseStorageUri(url);
                        if (parsed == null) {
                            throw new IllegalArgumentException("The storage Uri could not be parsed.");
                        }
                        reference = storage.c(parsed);
                    } catch (UnsupportedEncodingException e2) {
                        Log.e("FirebaseStorage", "Unable to parse location:".concat(url), e2);
                        throw new IllegalArgumentException("The storage Uri could not be parsed.");
                    }
                    PrintStream printStream = System.out;
                    printStream.println("getdatamaniff ".concat(url));
                    Completer completer = new Completer();
                    ExportTask exportTask = new ExportTask(3);
                    exportTask.reference = reference;
                    exportTask.completer = completer;
                    Uri uri = reference.a;
                    // The same URI with its path emptied stands for the bucket root.
                    Uri build = uri.buildUpon().path("").build();
                    Checks.require("storageUri cannot be null", build != null);
                    com.google.firebase.storage.b_2 referenceStorage = reference.b;
                    boolean hasStorage = true;
                    if (referenceStorage == null) {
                        hasStorage = false;
                    }
                    Checks.require("FirebaseApp cannot be null", hasStorage);
                    String path = build.getPath();
                    // 47 is the character code of '/'. Only the text after the last slash is kept.
                    // With no slash, the whole path is kept.
                    int lastIndexOf = path.lastIndexOf(47);
                    if (lastIndexOf != -1) {
                        path = path.substring(lastIndexOf + 1);
                    }
                    String path2 = uri.getPath();
                    int lastIndexOf2 = path2.lastIndexOf(47);
                    if (lastIndexOf2 != -1) {
                        path2 = path2.substring(lastIndexOf2 + 1);
                    }
                    // When the reference's last segment equals the root's, for example both empty,
                    // the reference is the bucket root. It is rejected before any request is
                    // built.
                    if (path.equals(path2)) {
                        throw new IllegalArgumentException("getDownloadUrl() is not supported at the root of the bucket.");
                    }
                    Object senderDefault = RequestSender.DEFAULT;
                    AppInstance appInstance = referenceStorage.a_4;
                    appInstance.checkNotDeleted();
                    Supplier authSupplier = referenceStorage.b;
                    if (authSupplier != null) {
                        w71.s(authSupplier.get());
                    }
                    Supplier tokenSupplier = referenceStorage.c;
                    AuthTokenProvider tokenProvider = tokenSupplier != null ? (AuthTokenProvider) tokenSupplier.get() : null;
                    Context context = appInstance.context;
                    exportTask.sender = new RequestSender(context, tokenProvider, 120000L);
                    // The loop does not wait for this task's result. Each row holds only the key
                    // and the download count.
                    com.bumptech.glide.e_2.a.execute(exportTask);
                    printStream.println(StringUtils.builderOf("getdataman ", completer.task.toString(), "val ", key, "down ").append(longValue)
                            .toString());
                }
        }
    }
}

// Also left out (second wave): the default onDataChange/onCancelled branches (CustomFilter catalogue with IndexedComparator), which serve BgSearchedActivity of another version; nothing creates them.
// Moved unchanged from src/main/java/app/dispatch4/GalleryPresenter.java.
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.CustomFilter;
import app.snapshot.IndexedComparator;
            default:
                CustomFilter catalogFragment = (CustomFilter) this.target;
                // Cleared first so a repeated snapshot replaces the rows instead of appending
                // duplicates.
                catalogFragment.countList.clear();
                // (Here runs the loop over the snapshot's children, the first block above, from its
                // for line through the getdataman println; it goes on:)
                    CachedValue countModel = new CachedValue();
                    countModel.value = key;
                    countModel.timestamp = longValue;
                    catalogFragment.countList.add(countModel);
                }
                // Sorting and the adapter refresh happen once, after all rows are added. An
                // exception from the refresh is printed and swallowed, so the callback still
                // returns normally.
                Collections.sort(catalogFragment.countList, new IndexedComparator(10));
                try {
                    catalogFragment.adapter.notifyDataSetChanged();
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            default:
                CustomFilter catalogFragment = (CustomFilter) this.target;
                Toast.makeText(catalogFragment, catalogFragment.getResources().getString(R.string.faildtoloaddata), 0).show();
                return;
