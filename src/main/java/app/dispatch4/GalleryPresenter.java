package app.dispatch4;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.CustomFilter;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.PhotoEditorActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.neweraser.AutoMainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.google.android.gms.internal.ads.fw;
import com.google.android.gms.internal.ads.mv;
import com.google.android.gms.internal.ads.w71;
import com.google.android.material.appbar.AppBarLayout;

import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Collections;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;

import app.ads.Hashing;
import app.ads.JsonParamsWriter;
import app.ads.RequestLog;
import app.adview.AdHolder;
import app.animation.GifSetupTask;
import app.animation.StickerImageView;
import app.auth.AuthTokenProvider;
import app.base.BitmapFilter;
import app.callback.ResultCallback;
import app.change.ChildChange;
import app.check.Checks;
import app.compat.ToolbarActionBar;
import app.completion.Completer;
import app.core.AppInstance;
import app.dbcore.NodePath;
import app.dbcore.SyncRepo;
import app.dispatch3.ActionDispatcher;
import app.editor.events.EditorEventHandler;
import app.editor.text.AdjustItem;
import app.editor.text.EffectAdapter;
import app.editor.text.FilterListener;
import app.filter.IntensityFilter;
import app.holder.ValueHolder;
import app.inject.Provider;
import app.inject.Supplier;
import inputcontent.InputContentInfoImpl;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.net.RequestSender;
import app.photoframe.PhotoframeLoadTask;
import app.provider.ProviderQuery;
import app.query.ChildFilter;
import app.query.ChildSource;
import app.realtime.DatabaseQuery;
import app.realtime.Event;
import app.realtime.Observer;
import app.relay.HandlerRelay;
import app.scheduler.ContextHolder;
import app.scheduler.ContextProvider;
import app.snapshot.CacheKey;
import app.snapshot.IndexedComparator;
import app.snapshot.IndexedTree;
import app.snapshot.NodeKey;
import app.snapshot.SortIndex;
import app.snapshot.Tag;
import app.status.StatusTask;
import app.sticker.StickerItem;
import app.sticker.StickerListener;
import app.sticker.TextSticker;
import app.sync.Connection;
import app.sync.TokenListener;
import app.tasks.TaskRunnable;
import app.text.StringUtils;
import app.ui.ActivityTask;
import app.ui.CachedValue;
import app.ui.OnIndexChangedListener;
import app.ui2.CountListener;
import app.ui2.ResourceHolder;
import app.ui2.TaggedHolder;
import app.verify.Verifier;
import app.viewcompat.ContentInfoSource;
import app.viewcompat.Insets;
import app.viewcompat.InsetsControllerImpl;
import app.viewcompat.InsetsListener;
import app.viewcompat.ViewHelper;
import app.worker.ExportTask;

// Multi-purpose callback; the behaviour of each method is selected by kind.
public final class GalleryPresenter implements MenuCallback, ProviderQuery, Observer, InsetsListener, StickerListener, ContentInfoSource, TokenListener, ResultCallback, Provider, app.dbcore.ExportTask, fw, FilterListener, JsonParamsWriter, OnIndexChangedListener, ChildFilter {
    /**
     * Kind selects which interface behaviour each method follows and fixes the type target must
     * hold. A method whose cast doesn't match the instance's kind fails with ClassCastException.
     * Constructors here set kinds 1, 8, 9, 19, 20 and 21, and the switches below test 2, 7, 8 and
     * 11.
     */
    public final int kind;
    /**
     * Holds what the kind needs, for example a Bundle, a ContentProviderClient, a ContentInfo, a
     * Completer, a SortIndex, or a relay or task that wraps an activity. Only the constructors
     * assign it.
     */
    public Object target;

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
    public void onCallback(CountListener snapshot) {
        switch (this.kind) {
            case 2:
                DatabaseQuery counterRef = (DatabaseQuery) this.target;
                // A missing counter counts as 0, so the first write stores 1.
                counterRef.setValue((snapshot.exists() ? ((Long) snapshot.getValue(Long.class)).longValue() : 0L) + 1);
                return;
            default:
                CustomFilter catalogFragment = (CustomFilter) this.target;
                // Cleared first so a repeated snapshot replaces the rows instead of appending
                // duplicates.
                catalogFragment.countList.clear();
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

    @Override
    public void onIndexChanged(int i) {
        // Both sticker views drop their selection before the panel moves to index i. The panel is
        // then refreshed.
        Statusmaker_editpage.textStickerView.resetSelection();
        Statusmaker_editpage.imageStickerView.resetSelection();
        HandlerRelay relay = (HandlerRelay) this.target;
        ((Statusmaker_editpage) ((StatusTask) relay.target).activity).stickerPanel.select(i);
        ((Statusmaker_editpage) ((StatusTask) relay.target).activity).stickerPanel.refresh();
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

    public void applyEffectIntensity(int i) {
        PhotoEditorActivity activity = (PhotoEditorActivity) this.target;
        EffectAdapter effectAdapter = activity.effectAdapter;
        // The adapter's selectedIndex must point at an AdjustItem inside items.
        AdjustItem adjustItem = (AdjustItem) effectAdapter.items.get(effectAdapter.selectedIndex);
        float abs = Math.abs(i + 50);
        float maxValue = adjustItem.maxValue;
        float minValue = adjustItem.minValue;
        // This reduces to min + (max - min) / 100 * |i + 50|, so i from -50 to 50 covers the whole
        // range. Example: with min 0 and max 2, i = 0 gives |50| = 50 and a value of 1, i = -50
        // gives 0, and i = 50 gives 2. Below -50 the absolute value makes the result rise again.
        adjustItem.value = (maxValue - (maxValue + minValue) / 2.0f) / 50.0f * abs + minValue;
        ResourceHolder filterController = activity.filterController;
        String config = activity.effectAdapter.buildFilterString();
        ((IntensityFilter) filterController.second).setFilterWithConfig(config);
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
    public void onStickerChanged(StickerItem stickerItem) {
        // Kind 7 drives MainActivity, kind 11 drives Photoframes_Editpage, and any other kind
        // drives Gifs_editpage. Each branch casts target to match.
        switch (this.kind) {
            // Visibility values: 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE.
            case 7:
                String originalPath;
                String appliedPath;
                // stickerItem is already typed StickerItem, so this test is false only for null,
                // which leaves both paths null.
                if (stickerItem instanceof StickerItem) {
                    originalPath = stickerItem.originalPath;
                    appliedPath = stickerItem.appliedPath;
                } else {
                    originalPath = null;
                    appliedPath = null;
                }
                StickerView stickerView = MainActivity.eraseStickerView;
                if (stickerView != null) {
                    stickerView.invalidate();
                }
                TaskRunnable taskRunnable = (TaskRunnable) this.target;
                if (stickerItem instanceof TextSticker) {
                    ((ActivityTask) taskRunnable.target).activity.currentTextSticker = (TextSticker) stickerItem;
                }
                StickerView stickerView2 = MainActivity.photoStickerView;
                if (stickerView2 != null) {
                    stickerView2.resetSelection();
                    MainActivity.photoStickerView.currentSticker = null;
                }
                StickerView stickerView3 = MainActivity.bgStickerView;
                if (stickerView3 != null) {
                    stickerView3.resetSelection();
                    MainActivity.bgStickerView.currentSticker = null;
                }
                MainActivity mainActivity = ((ActivityTask) taskRunnable.target).activity;
                // Only one side panel is hidden per call: the right one if visible, otherwise the
                // left.
                if (mainActivity.rightPanel.getVisibility() == 0) {
                    mainActivity.rightPanel.setVisibility(4);
                } else if (mainActivity.leftPanel.getVisibility() == 0) {
                    mainActivity.leftPanel.setVisibility(4);
                }
                if (mainActivity.bottomPanel.getVisibility() == 0) {
                    mainActivity.bottomPanel.setVisibility(4);
                    mainActivity.hideButton.setVisibility(8);
                }
                // When pendingIndex is 2, the sticker's paths and id go to AutoMainActivity. The
                // result comes back through a kind-15 CountListener holding the sticker, and the
                // panel reset in the else branch is skipped.
                if (MainActivity.pendingIndex == 2) {
                    int stickerId = stickerItem.stickerId;
                    Intent intent = new Intent(mainActivity.getApplicationContext(), AutoMainActivity.class);
                    intent.putExtra("originalImagePath", originalPath);
                    intent.putExtra("stickerId", stickerId);
                    intent.putExtra("stickerAppliedImagePath", appliedPath);
                    mainActivity.permissionHelper.launch(intent, new CountListener(this, 15, stickerItem));
                } else if (mainActivity.adjustPanel.getVisibility() == 8 && mainActivity.textPanelLayout.getVisibility() == 4) {
                    MainActivity.mainPanel.setVisibility(0);
                    MainActivity.toolbarPanel.setVisibility(0);
                    StringUtils.setTitleText(mainActivity, R.string.appname, mainActivity.titleLabel);
                    mainActivity.textPanelLayout.setVisibility(4);
                    mainActivity.effectsContainer.setVisibility(4);
                    mainActivity.flipContainer.setVisibility(4);
                    mainActivity.textIcon.setVisibility(8);
                    MainActivity.effectsRecycler.setVisibility(8);
                    mainActivity.effectsOverlay.setVisibility(8);
                }
                System.out.println("editvaluu " + MainActivity.activeStickerIndex);
                // An activeStickerIndex of 1 opens the effects panel with the fourth tab
                // highlighted. Any other value restores the main panel with the bday_bgr title.
                if (MainActivity.activeStickerIndex == 1) {
                    if (mainActivity.adjustPanel.getVisibility() == 0) {
                        mainActivity.adjustPanel.setVisibility(8);
                        mainActivity.hideIcon.setVisibility(8);
                    }
                    // Opens only while the text panel is hidden, so a repeated call does not
                    // replay the slide-up animation.
                    if (mainActivity.textPanelLayout.getVisibility() == 4) {
                        MainActivity.mainPanel.setVisibility(8);
                        MainActivity.toolbarPanel.setVisibility(8);
                        StickerView stickerView4 = MainActivity.eraseStickerView;
                        if (stickerView4 != null) {
                            stickerView4.resetSelection();
                        }
                        StringUtils.setTitleText(mainActivity, R.string.aplyeff, mainActivity.titleLabel);
                        mainActivity.textPanelLayout.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.slide_up));
                        mainActivity.textPanelLayout.setVisibility(0);
                        mainActivity.labelTab1.setTextColor(mainActivity.getResources().getColor(R.color.textcolor));
                        mainActivity.labelTab2.setTextColor(mainActivity.getResources().getColor(R.color.textcolor));
                        mainActivity.labelTab3.setTextColor(mainActivity.getResources().getColor(R.color.textcolor));
                        mainActivity.labelTab4.setTextColor(mainActivity.getResources().getColor(R.color.windowBackground_1));
                        mainActivity.opacityButton.setBackgroundResource(R.drawable.opacity_image);
                        mainActivity.brightnessButton.setBackgroundResource(R.drawable.bright_image);
                        mainActivity.flipButton.setBackgroundResource(R.drawable.ic_flip);
                        mainActivity.effectsButton.setBackgroundResource(R.drawable.effects_image_sel);
                        MainActivity.effectsRecycler.setVisibility(0);
                        mainActivity.effectsOverlay.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.slide_in_right));
                        mainActivity.textIcon.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.slide_in_right));
                        mainActivity.textIcon.setVisibility(0);
                        StickerView stickerView5 = MainActivity.eraseStickerView;
                        if (stickerView5 != null) {
                            stickerView5.invalidate();
                        }
                        mainActivity.effectsOverlay.setVisibility(0);
                        mainActivity.effectsOverlay.setBackgroundColor(mainActivity.getResources().getColor(R.color.unselect));
                        mainActivity.effectsContainer.setVisibility(4);
                        mainActivity.flipContainer.setVisibility(4);
                        mainActivity.brightnessLayout.setVisibility(4);
                        mainActivity.opacityLayout.setVisibility(4);
                        return;
                    }
                    return;
                } else if (mainActivity.adjustPanel.getVisibility() == 8 && mainActivity.textPanelLayout.getVisibility() == 4) {
                    MainActivity.mainPanel.setVisibility(0);
                    MainActivity.toolbarPanel.setVisibility(0);
                    StringUtils.setTitleText(mainActivity, R.string.bday_bgr, mainActivity.titleLabel);
                    mainActivity.textPanelLayout.setVisibility(4);
                    mainActivity.effectsContainer.setVisibility(4);
                    mainActivity.flipContainer.setVisibility(4);
                    mainActivity.textIcon.setVisibility(8);
                    MainActivity.effectsRecycler.setVisibility(8);
                    mainActivity.effectsOverlay.setVisibility(8);
                    return;
                } else {
                    return;
                }
            case 11: {
                LinearLayout optionsLayout = Photoframes_Editpage.optionsLayout;
                TaskRunnable frameRunnable = (TaskRunnable) this.target;
                if (stickerItem instanceof TextSticker) {
                    ((PhotoframeLoadTask) frameRunnable.target).activity.selectedTextSticker = (TextSticker) stickerItem;
                }
                StickerView stickerView6 = Photoframes_Editpage.textStickerView;
                if (stickerView6 != null) {
                    stickerView6.resetSelection();
                    Photoframes_Editpage.textStickerView.currentSticker = null;
                }
                // The text editor opens only when its panel is hidden. An open colour panel closes
                // at the same time.
                if (((PhotoframeLoadTask) frameRunnable.target).activity.textEditPanel.getVisibility() == 4) {
                    Photoframes_Editpage photoframes_Editpage2 = ((PhotoframeLoadTask) frameRunnable.target).activity;
                    photoframes_Editpage2.textEditPanel.setVisibility(0);
                    photoframes_Editpage2.textCloseButton.setVisibility(0);
                    photoframes_Editpage2.fontPanel.setVisibility(0);
                    photoframes_Editpage2.stylePanel.setVisibility(0);
                    Photoframes_Editpage.optionsBar.setVisibility(8);
                    Photoframes_Editpage.optionsLayout.setVisibility(8);
                    Photoframes_Editpage.titleText.setText(photoframes_Editpage2.getResources().getString(R.string.add_text));
                    if (Photoframes_Editpage.colorPanel.getVisibility() == 0) {
                        Photoframes_Editpage.colorPanel.setVisibility(8);
                        photoframes_Editpage2.colorDoneButton.setVisibility(8);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                LinearLayout gifOptionsLayout = Gifs_editpage.optionsLayout;
                HandlerRelay relay = (HandlerRelay) this.target;
                if (stickerItem instanceof TextSticker) {
                    ((GifSetupTask) relay.target).activity.selectedTextSticker = (TextSticker) stickerItem;
                }
                StickerView stickerView7 = Gifs_editpage.textStickerView;
                if (stickerView7 != null) {
                    stickerView7.resetSelection();
                    Gifs_editpage.textStickerView.currentSticker = null;
                }
                StickerView stickerView8 = Gifs_editpage.imageStickerView;
                if (stickerView8 != null) {
                    stickerView8.resetSelection();
                    Gifs_editpage.imageStickerView.currentSticker = null;
                }
                StickerImageView stickerImageView = ((GifSetupTask) relay.target).activity.gifSticker;
                if (stickerImageView != null) {
                    stickerImageView.setInEdit(false);
                }
                // The text editor opens only when its panel is hidden. Any open colour or effects
                // panel closes with it.
                if (Gifs_editpage.textEditPanel.getVisibility() == 4) {
                    Gifs_editpage.textEditPanel.setVisibility(0);
                    Gifs_editpage.textCloseButton.setVisibility(0);
                    Gifs_editpage.fontPanel.setVisibility(0);
                    Gifs_editpage.stylePanel.setVisibility(0);
                    Gifs_editpage.optionsBar.setVisibility(8);
                    Gifs_editpage.optionsLayout.setVisibility(8);
                    TextView titleText = Gifs_editpage.titleText;
                    GifSetupTask gifSetupTask = (GifSetupTask) relay.target;
                    StringUtils.setLabelText(gifSetupTask.activity, R.string.add_text, titleText);
                    if (Gifs_editpage.colorPanel.getVisibility() == 0) {
                        Gifs_editpage.colorPanel.setVisibility(8);
                        gifSetupTask.activity.colorDoneButton.setVisibility(8);
                    }
                    if (gifSetupTask.activity.effectsPanel.getVisibility() == 0) {
                        gifSetupTask.activity.effectsPanel.setVisibility(4);
                        gifSetupTask.activity.effectsHeader.setVisibility(4);
                        Gifs_editpage.effectsList.setVisibility(8);
                        gifSetupTask.activity.effectsOverlay.setVisibility(8);
                        gifSetupTask.activity.effectsCloseButton.setVisibility(8);
                        return;
                    }
                    return;
                }
                return;
            }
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
    public void setSticker(StickerItem stickerItem) {
        // Only TextSticker items are recorded. Other sticker types leave the previous selection in
        // place.
        switch (this.kind) {
            case 7:
                if (stickerItem instanceof TextSticker) {
                    ((ActivityTask) ((TaskRunnable) this.target).target).activity.currentTextSticker = (TextSticker) stickerItem;
                    return;
                }
                return;
            case 11:
                if (stickerItem instanceof TextSticker) {
                    ((PhotoframeLoadTask) ((TaskRunnable) this.target).target).activity.selectedTextSticker = (TextSticker) stickerItem;
                    return;
                }
                return;
            default:
                if (stickerItem instanceof TextSticker) {
                    ((GifSetupTask) ((HandlerRelay) this.target).target).activity.selectedTextSticker = (TextSticker) stickerItem;
                    return;
                }
                return;
        }
    }

    @Override
    public void dismissEditor() {
        // Does nothing until the editor's sticker view exists.
        switch (this.kind) {
            case 7:
                if (MainActivity.bgStickerView != null) {
                    MainActivity mainActivity = ((ActivityTask) ((TaskRunnable) this.target).target).activity;
                    if (mainActivity.rightPanel.getVisibility() == 0) {
                        mainActivity.rightPanel.setVisibility(4);
                    } else if (mainActivity.leftPanel.getVisibility() == 0) {
                        mainActivity.leftPanel.setVisibility(4);
                    }
                    if (mainActivity.bottomPanel.getVisibility() == 0) {
                        mainActivity.bottomPanel.setVisibility(4);
                        mainActivity.hideButton.setVisibility(8);
                        MainActivity.mainPanel.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.slide_up));
                        MainActivity.mainPanel.setVisibility(0);
                        MainActivity.toolbarPanel.setVisibility(0);
                        StringUtils.setTitleText(mainActivity, R.string.bday_bgr, mainActivity.titleLabel);
                        return;
                    }
                    return;
                }
                return;
            case 11:
                if (Photoframes_Editpage.frameStickerView != null) {
                    Photoframes_Editpage photoframes_Editpage = ((PhotoframeLoadTask) ((TaskRunnable) this.target).target).activity;
                    // At most one of the font and style panels is hidden per call, with the font
                    // panel taking precedence.
                    if (photoframes_Editpage.fontPanel.getVisibility() == 0) {
                        photoframes_Editpage.fontPanel.setVisibility(4);
                    } else if (photoframes_Editpage.stylePanel.getVisibility() == 0) {
                        photoframes_Editpage.stylePanel.setVisibility(4);
                    }
                    // Closing the text editor brings back the options bar, the options layout and
                    // the editor title.
                    if (photoframes_Editpage.textEditPanel.getVisibility() == 0) {
                        photoframes_Editpage.textEditPanel.setVisibility(4);
                        photoframes_Editpage.textCloseButton.setVisibility(8);
                        Photoframes_Editpage.optionsBar.setVisibility(0);
                        Photoframes_Editpage.optionsLayout.setVisibility(0);
                        Photoframes_Editpage.titleText.setText(photoframes_Editpage.getResources().getString(R.string.b_pic_fr));
                        return;
                    }
                    return;
                }
                return;
            default:
                if (Gifs_editpage.frameStickerView != null) {
                    if (Gifs_editpage.fontPanel.getVisibility() == 0) {
                        Gifs_editpage.fontPanel.setVisibility(4);
                    } else if (Gifs_editpage.stylePanel.getVisibility() == 0) {
                        Gifs_editpage.stylePanel.setVisibility(4);
                    }
                    if (Gifs_editpage.textEditPanel.getVisibility() == 0) {
                        Gifs_editpage.textEditPanel.setVisibility(4);
                        Gifs_editpage.textCloseButton.setVisibility(8);
                        Gifs_editpage.optionsBar.setVisibility(0);
                        Gifs_editpage.optionsLayout.setVisibility(0);
                        TextView titleText = Gifs_editpage.titleText;
                        StringUtils.setLabelText(((GifSetupTask) ((HandlerRelay) this.target).target).activity, R.string.bdgi, titleText);
                        return;
                    }
                    return;
                }
                return;
        }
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
    public void onStickerSelected(StickerItem stickerItem) {
        switch (this.kind) {
            case 7: {
                TaskRunnable taskRunnable = (TaskRunnable) this.target;
                if (stickerItem instanceof TextSticker) {
                    ((ActivityTask) taskRunnable.target).activity.currentTextSticker = (TextSticker) stickerItem;
                }
                // Other sticker views lose their selection so only the touched sticker stays
                // active.
                StickerView stickerView = MainActivity.photoStickerView;
                if (stickerView != null) {
                    stickerView.resetSelection();
                    MainActivity.photoStickerView.currentSticker = null;
                }
                StickerView stickerView2 = MainActivity.bgStickerView;
                if (stickerView2 != null) {
                    stickerView2.resetSelection();
                    MainActivity.bgStickerView.currentSticker = null;
                }
                MainActivity mainActivity = ((ActivityTask) taskRunnable.target).activity;
                if (mainActivity.rightPanel.getVisibility() == 0) {
                    mainActivity.rightPanel.setVisibility(4);
                } else if (mainActivity.leftPanel.getVisibility() == 0) {
                    mainActivity.leftPanel.setVisibility(4);
                }
                if (mainActivity.bottomPanel.getVisibility() == 0) {
                    mainActivity.bottomPanel.setVisibility(4);
                    mainActivity.hideButton.setVisibility(8);
                    MainActivity.mainPanel.setVisibility(0);
                    MainActivity.toolbarPanel.setVisibility(0);
                    StringUtils.setTitleText(mainActivity, R.string.bday_bgr, mainActivity.titleLabel);
                    return;
                }
                return;
            }
            case 11: {
                TaskRunnable frameRunnable = (TaskRunnable) this.target;
                if (stickerItem instanceof TextSticker) {
                    ((PhotoframeLoadTask) frameRunnable.target).activity.selectedTextSticker = (TextSticker) stickerItem;
                }
                StickerView stickerView3 = Photoframes_Editpage.textStickerView;
                if (stickerView3 != null) {
                    stickerView3.resetSelection();
                    Photoframes_Editpage.textStickerView.currentSticker = null;
                }
                if (((PhotoframeLoadTask) frameRunnable.target).activity.textEditPanel.getVisibility() == 4) {
                    Photoframes_Editpage photoframes_Editpage2 = ((PhotoframeLoadTask) frameRunnable.target).activity;
                    photoframes_Editpage2.textEditPanel.setVisibility(0);
                    photoframes_Editpage2.textCloseButton.setVisibility(0);
                    photoframes_Editpage2.stylePanel.setVisibility(0);
                    photoframes_Editpage2.fontPanel.setVisibility(0);
                    Photoframes_Editpage.optionsBar.setVisibility(8);
                    Photoframes_Editpage.optionsLayout.setVisibility(8);
                    Photoframes_Editpage.titleText.setText(photoframes_Editpage2.getResources().getString(R.string.add_text));
                    return;
                }
                return;
            }
            default: {
                HandlerRelay relay = (HandlerRelay) this.target;
                if (stickerItem instanceof TextSticker) {
                    ((GifSetupTask) relay.target).activity.selectedTextSticker = (TextSticker) stickerItem;
                }
                StickerView stickerView4 = Gifs_editpage.textStickerView;
                if (stickerView4 != null) {
                    stickerView4.resetSelection();
                    Gifs_editpage.textStickerView.currentSticker = null;
                }
                StickerView stickerView5 = Gifs_editpage.imageStickerView;
                if (stickerView5 != null) {
                    stickerView5.resetSelection();
                    Gifs_editpage.imageStickerView.currentSticker = null;
                }
                StickerImageView stickerImageView = ((GifSetupTask) relay.target).activity.gifSticker;
                if (stickerImageView != null) {
                    stickerImageView.setInEdit(false);
                }
                GifSetupTask gifSetupTask = (GifSetupTask) relay.target;
                if (gifSetupTask.activity.effectsPanel.getVisibility() == 0) {
                    gifSetupTask.activity.effectsPanel.setVisibility(4);
                    gifSetupTask.activity.effectsHeader.setVisibility(4);
                    Gifs_editpage.effectsList.setVisibility(8);
                    gifSetupTask.activity.effectsOverlay.setVisibility(8);
                    gifSetupTask.activity.effectsCloseButton.setVisibility(8);
                }
                if (Gifs_editpage.textEditPanel.getVisibility() == 4) {
                    Gifs_editpage.textEditPanel.setVisibility(0);
                    Gifs_editpage.textCloseButton.setVisibility(0);
                    Gifs_editpage.stylePanel.setVisibility(0);
                    Gifs_editpage.fontPanel.setVisibility(0);
                    Gifs_editpage.optionsBar.setVisibility(8);
                    Gifs_editpage.optionsLayout.setVisibility(8);
                    StringUtils.setLabelText(gifSetupTask.activity, R.string.add_text, Gifs_editpage.titleText);
                    return;
                }
                return;
            }
        }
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
    public void clearStickers() {
        switch (this.kind) {
            case 7:
                // Clears the selection on every sticker view this kind's editor owns. Views not
                // yet created are skipped.
                StickerView stickerView = MainActivity.photoStickerView;
                if (stickerView != null) {
                    stickerView.resetSelection();
                    MainActivity.photoStickerView.currentSticker = null;
                }
                StickerView stickerView2 = MainActivity.bgStickerView;
                if (stickerView2 != null) {
                    stickerView2.resetSelection();
                    MainActivity.bgStickerView.currentSticker = null;
                    return;
                }
                return;
            case 11:
                StickerView stickerView3 = Photoframes_Editpage.textStickerView;
                if (stickerView3 != null) {
                    stickerView3.resetSelection();
                    Photoframes_Editpage.textStickerView.currentSticker = null;
                    return;
                }
                return;
            default:
                StickerView stickerView4 = Gifs_editpage.textStickerView;
                if (stickerView4 != null) {
                    stickerView4.resetSelection();
                    Gifs_editpage.textStickerView.currentSticker = null;
                }
                StickerView stickerView5 = Gifs_editpage.imageStickerView;
                if (stickerView5 != null) {
                    stickerView5.resetSelection();
                    Gifs_editpage.imageStickerView.currentSticker = null;
                }
                StickerImageView stickerImageView = ((GifSetupTask) ((HandlerRelay) this.target).target).activity.gifSticker;
                if (stickerImageView != null) {
                    stickerImageView.setInEdit(false);
                    return;
                }
                return;
        }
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

    /**
     * Only TextSticker items are recorded. Other sticker types leave the previous selection in
     * place.
     */
    @Override
    public void assignSticker(StickerItem stickerItem) {
        switch (this.kind) {
            case 7:
                if (stickerItem instanceof TextSticker) {
                    ((ActivityTask) ((TaskRunnable) this.target).target).activity.currentTextSticker = (TextSticker) stickerItem;
                    return;
                }
                return;
            case 11:
                if (stickerItem instanceof TextSticker) {
                    ((PhotoframeLoadTask) ((TaskRunnable) this.target).target).activity.selectedTextSticker = (TextSticker) stickerItem;
                    return;
                }
                return;
            default:
                if (stickerItem instanceof TextSticker) {
                    ((GifSetupTask) ((HandlerRelay) this.target).target).activity.selectedTextSticker = (TextSticker) stickerItem;
                    return;
                }
                return;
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
    public void onSelectionUpdated(StickerItem stickerItem) {
        switch (this.kind) {
            case 7: {
                StickerView stickerView = MainActivity.eraseStickerView;
                if (stickerView != null) {
                    stickerView.invalidate();
                }
                TaskRunnable taskRunnable = (TaskRunnable) this.target;
                if (stickerItem instanceof TextSticker) {
                    ((ActivityTask) taskRunnable.target).activity.currentTextSticker = (TextSticker) stickerItem;
                }
                StickerView stickerView2 = MainActivity.photoStickerView;
                if (stickerView2 != null) {
                    stickerView2.resetSelection();
                    MainActivity.photoStickerView.currentSticker = null;
                }
                StickerView stickerView3 = MainActivity.bgStickerView;
                if (stickerView3 != null) {
                    stickerView3.resetSelection();
                    MainActivity.bgStickerView.currentSticker = null;
                }
                MainActivity mainActivity = ((ActivityTask) taskRunnable.target).activity;
                if (mainActivity.rightPanel.getVisibility() == 0) {
                    mainActivity.rightPanel.setVisibility(4);
                } else if (mainActivity.leftPanel.getVisibility() == 0) {
                    mainActivity.leftPanel.setVisibility(4);
                }
                if (mainActivity.bottomPanel.getVisibility() == 0) {
                    mainActivity.bottomPanel.setVisibility(4);
                    mainActivity.hideButton.setVisibility(8);
                    MainActivity.mainPanel.setVisibility(0);
                    MainActivity.toolbarPanel.setVisibility(0);
                    StringUtils.setTitleText(mainActivity, R.string.bday_bgr, mainActivity.titleLabel);
                    return;
                }
                return;
            }
            case 11: {
                TaskRunnable frameRunnable = (TaskRunnable) this.target;
                if (stickerItem instanceof TextSticker) {
                    ((PhotoframeLoadTask) frameRunnable.target).activity.selectedTextSticker = (TextSticker) stickerItem;
                }
                StickerView stickerView4 = Photoframes_Editpage.textStickerView;
                if (stickerView4 != null) {
                    stickerView4.resetSelection();
                    Photoframes_Editpage.textStickerView.currentSticker = null;
                }
                ((PhotoframeLoadTask) frameRunnable.target).activity.fontPanel.setVisibility(0);
                Photoframes_Editpage photoframes_Editpage2 = ((PhotoframeLoadTask) frameRunnable.target).activity;
                // The style and font panels are shown whether or not the text editor is already
                // open.
                photoframes_Editpage2.stylePanel.setVisibility(0);
                if (photoframes_Editpage2.textEditPanel.getVisibility() == 4) {
                    photoframes_Editpage2.textEditPanel.setVisibility(0);
                    photoframes_Editpage2.textCloseButton.setVisibility(0);
                    photoframes_Editpage2.stylePanel.setVisibility(0);
                    photoframes_Editpage2.fontPanel.setVisibility(0);
                    Photoframes_Editpage.optionsBar.setVisibility(8);
                    Photoframes_Editpage.optionsLayout.setVisibility(8);
                    Photoframes_Editpage.titleText.setText(photoframes_Editpage2.getResources().getString(R.string.add_text));
                    return;
                }
                return;
            }
            default: {
                HandlerRelay relay = (HandlerRelay) this.target;
                if (stickerItem instanceof TextSticker) {
                    ((GifSetupTask) relay.target).activity.selectedTextSticker = (TextSticker) stickerItem;
                }
                StickerView stickerView5 = Gifs_editpage.textStickerView;
                if (stickerView5 != null) {
                    stickerView5.resetSelection();
                    Gifs_editpage.textStickerView.currentSticker = null;
                }
                StickerView stickerView6 = Gifs_editpage.imageStickerView;
                if (stickerView6 != null) {
                    stickerView6.resetSelection();
                    Gifs_editpage.imageStickerView.currentSticker = null;
                }
                StickerImageView stickerImageView = ((GifSetupTask) relay.target).activity.gifSticker;
                if (stickerImageView != null) {
                    stickerImageView.setInEdit(false);
                }
                // The font and style panels are shown whether or not the text editor is already
                // open.
                Gifs_editpage.fontPanel.setVisibility(0);
                Gifs_editpage.stylePanel.setVisibility(0);
                GifSetupTask gifSetupTask = (GifSetupTask) relay.target;
                if (gifSetupTask.activity.effectsPanel.getVisibility() == 0) {
                    gifSetupTask.activity.effectsPanel.setVisibility(4);
                    gifSetupTask.activity.effectsHeader.setVisibility(4);
                    Gifs_editpage.effectsList.setVisibility(8);
                    gifSetupTask.activity.effectsOverlay.setVisibility(8);
                    gifSetupTask.activity.effectsCloseButton.setVisibility(8);
                }
                if (Gifs_editpage.textEditPanel.getVisibility() == 4) {
                    Gifs_editpage.textEditPanel.setVisibility(0);
                    Gifs_editpage.textCloseButton.setVisibility(0);
                    Gifs_editpage.stylePanel.setVisibility(0);
                    Gifs_editpage.fontPanel.setVisibility(0);
                    Gifs_editpage.optionsBar.setVisibility(8);
                    Gifs_editpage.optionsLayout.setVisibility(8);
                    StringUtils.setLabelText(gifSetupTask.activity, R.string.add_text, Gifs_editpage.titleText);
                    return;
                }
                return;
            }
        }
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
    public void onStickerPreview(StickerItem stickerItem) {
        switch (this.kind) {
            case 7: {
                TaskRunnable taskRunnable = (TaskRunnable) this.target;
                if (stickerItem instanceof TextSticker) {
                    ((ActivityTask) taskRunnable.target).activity.currentTextSticker = (TextSticker) stickerItem;
                }
                // In this kind the other sticker views keep their selection. Only the panels are
                // reset.
                MainActivity mainActivity = ((ActivityTask) taskRunnable.target).activity;
                if (mainActivity.rightPanel.getVisibility() == 0) {
                    mainActivity.rightPanel.setVisibility(4);
                } else if (mainActivity.leftPanel.getVisibility() == 0) {
                    mainActivity.leftPanel.setVisibility(4);
                }
                if (mainActivity.bottomPanel.getVisibility() == 0) {
                    mainActivity.bottomPanel.setVisibility(4);
                    mainActivity.hideButton.setVisibility(8);
                    MainActivity.mainPanel.setVisibility(0);
                    MainActivity.toolbarPanel.setVisibility(0);
                    StringUtils.setTitleText(mainActivity, R.string.bday_bgr, mainActivity.titleLabel);
                    return;
                }
                return;
            }
            case 11: {
                TaskRunnable frameRunnable = (TaskRunnable) this.target;
                if (stickerItem instanceof TextSticker) {
                    ((PhotoframeLoadTask) frameRunnable.target).activity.selectedTextSticker = (TextSticker) stickerItem;
                }
                StickerView stickerView = Photoframes_Editpage.textStickerView;
                if (stickerView != null) {
                    stickerView.resetSelection();
                    Photoframes_Editpage.textStickerView.currentSticker = null;
                }
                if (((PhotoframeLoadTask) frameRunnable.target).activity.textEditPanel.getVisibility() == 4) {
                    Photoframes_Editpage photoframes_Editpage2 = ((PhotoframeLoadTask) frameRunnable.target).activity;
                    photoframes_Editpage2.textEditPanel.setVisibility(0);
                    photoframes_Editpage2.textCloseButton.setVisibility(0);
                    photoframes_Editpage2.stylePanel.setVisibility(0);
                    photoframes_Editpage2.fontPanel.setVisibility(0);
                    Photoframes_Editpage.optionsBar.setVisibility(8);
                    Photoframes_Editpage.optionsLayout.setVisibility(8);
                    Photoframes_Editpage.titleText.setText(photoframes_Editpage2.getResources().getString(R.string.add_text));
                    return;
                }
                return;
            }
            default: {
                HandlerRelay relay = (HandlerRelay) this.target;
                if (stickerItem instanceof TextSticker) {
                    ((GifSetupTask) relay.target).activity.selectedTextSticker = (TextSticker) stickerItem;
                }
                // Only the text sticker view is cleared here. The image sticker view keeps its
                // selection.
                StickerView stickerView2 = Gifs_editpage.textStickerView;
                if (stickerView2 != null) {
                    stickerView2.resetSelection();
                    Gifs_editpage.textStickerView.currentSticker = null;
                }
                StickerImageView stickerImageView = ((GifSetupTask) relay.target).activity.gifSticker;
                if (stickerImageView != null) {
                    stickerImageView.setInEdit(false);
                }
                GifSetupTask gifSetupTask = (GifSetupTask) relay.target;
                if (gifSetupTask.activity.effectsPanel.getVisibility() == 0) {
                    gifSetupTask.activity.effectsPanel.setVisibility(4);
                    gifSetupTask.activity.effectsHeader.setVisibility(4);
                    Gifs_editpage.effectsList.setVisibility(8);
                    gifSetupTask.activity.effectsOverlay.setVisibility(8);
                    gifSetupTask.activity.effectsCloseButton.setVisibility(8);
                }
                if (Gifs_editpage.textEditPanel.getVisibility() == 4) {
                    Gifs_editpage.textEditPanel.setVisibility(0);
                    Gifs_editpage.textCloseButton.setVisibility(0);
                    Gifs_editpage.stylePanel.setVisibility(0);
                    Gifs_editpage.fontPanel.setVisibility(0);
                    Gifs_editpage.optionsBar.setVisibility(8);
                    Gifs_editpage.optionsLayout.setVisibility(8);
                    StringUtils.setLabelText(gifSetupTask.activity, R.string.add_text, Gifs_editpage.titleText);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public void onLoadFailed(Event event) {
        // Kind 2 ignores load failures. Other kinds show a toast whose duration 0 is
        // Toast.LENGTH_SHORT.
        switch (this.kind) {
            case 2:
                return;
            default:
                CustomFilter catalogFragment = (CustomFilter) this.target;
                Toast.makeText(catalogFragment, catalogFragment.getResources().getString(R.string.faildtoloaddata), 0).show();
                return;
        }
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

    /**
     * The caller must pass a target whose type matches the casts for the given kind.
     */
    public GalleryPresenter(Object obj, int i) { this.kind = i; this.target = obj; }
}
