// Left out of the build: the Glide (ModelCache, loader factories), androidx.lifecycle ViewModelProvider, androidx.webkit / Google Mobile Ads JavaScript session, AppCompat menu presenter, Lottie network cache, CoordinatorLayout insets, Gson and Retrofit CompletableFuture adapter roles that R8 merged into DispatchingHandler.
// Moved unchanged from src/main/java/app/dispatch2/DispatchingHandler.java; only library code created or called them.
package app.dispatch2;

import app.callbacks.ImagePreview;
import app.intent.util.ResponseListener;
import com.google.android.gms.internal.ads.vz0;
import construct.Factory;
import http.ResponseCallback;
import http.SubItemAdapter;
import menu.PresenterCallback;
import model.AssetFetcherFactory;
import model.ModelLoaderFactory;
import model.UriFetcherFactory;
import observe.Converter;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import reactive.Cancelable;
import viewcompat.InsetsListener;
import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.webkit.WebView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.w0_2;
import androidx.lifecycle.y0_2;
import androidx.lifecycle.z0_2;
import adfuture.PendingResult;
import ads.FontAdapter;
import ads.PeerFactory;
import adsession.AdServiceProvider;
import app.dispatch.ContextHolder;
import app.intent.util.ResponseHandler;
import app.ui2.ContextAction;
import app.ui2.TaggedHolder;
import classref.ClassRef;
import classref.ClassRefs;
import com.google.android.gms.internal.ads.fr0;
import com.google.android.gms.internal.ads.gb_2;
import com.google.android.gms.internal.ads.kr0;
import compat.KeyBackListener;
import compat.PanelState;
import compat.ResultCallback;
import config.ConfigReader;
import config.HexCodec;
import coordinator.ChildLayoutParams;
import crypto.LocaleHelper;
import extras.EmptyExtras;
import http.HttpResult;
import http.RequestCall;
import http.ResponseFuture;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.concurrent.CompletableFuture;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.spec.SecretKeySpec;
import menu.EffectOptions;
import message.Event;
import model.LoaderRegistry;
import model.LocalModelLoader;
import model.ModelCache;
import model.ModelLoader;
import model.UriModelLoader;
import net.ResponsePayload;
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;
import panel.InsetAwareLayout;
import viewcompat.InsetsImpl;
import viewcompat.ViewHelper;
import viewcompat.WindowInsetsData;
import viewmodel.EffectItemBinding;
import viewutil.ViewFinder;
import webmsg.FeatureFlags;
import webmsg.SubItemViewHolder;

/**
 * One object that answers many unrelated callback interfaces, each instance serving a single role.
 * The constructor used, and for the int constructor the kind value, decide what target holds. Each
 * method casts target to the type its role expects. Calling a method meant for another role fails
 * with ClassCastException. The switch statements in onApplyWindowInsets and buildModelLoader also
 * read kind to choose between branches.
 */
public final class DispatchingHandler
        implements Converter,
        OnIndexChangedListener,
        vz0,
        InsetsListener,
        Factory,
        ModelLoaderFactory,
        AssetFetcherFactory,
        UriFetcherFactory,
        ResponseListener,
        PresenterCallback,
        ValueProviderAlias,
        ResponseCallback,
        SubItemAdapter, WebMessageListenerBoundaryInterface {
    /**
     * Role selector read by the switches below. The constructors here set it to 1, 8 or 23, and
     * the int constructor stores whatever it is given, such as 6, 13, 15 or 24.
     */
    public final int kind;
    /**
     * Untyped collaborator for the current role. It is public, so a role whose object no
     * constructor creates must have it assigned after construction, before any callback runs.
     */
    public Object target;

    /**
     * Every kind except 24 starts with a ModelCache(3, 500L) in target. Kind 24 leaves target
     * null, so it must be set before use.
     */
    public DispatchingHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                target = new ModelCache(3, 500L);
                break;
            case 24:
                break;
        }
    }
    /**
     * Kind 8 wraps the context in a ContextAction built with mode 3.
     */
    public DispatchingHandler(Context context) {
        kind = 8;
        ContextAction action = new ContextAction(context, 3);
        target = action;
    }

    /**
     * Kind 1 keeps an EffectItemBinding made from the given store and factory with empty default
     * extras. getViewModel later asks this binding for instances.
     */
    public DispatchingHandler(z0_2 store, y0_2 factory) {
        kind = 1;
        EmptyExtras defaultExtras = EmptyExtras.INSTANCE;
        EffectItemBinding provider = new EffectItemBinding(store, factory, defaultExtras);
        target = provider;
    }

    /**
     * Kind 23 builds the key used by decryptString. If any of the four config entries is missing,
     * target stays null and nothing is logged. In both cases decryptString returns null for every
     * input.
     */
    public DispatchingHandler(ConfigReader reader) {
        kind = 23;
        try {
            String first = reader.getString("/code/code1", null);
            String second = reader.getString("/code/code2", null);
            String third = reader.getString("/code/code3", null);
            String fourth = reader.getString("/code/code4", null);
            if (first != null && second != null && third != null && fourth != null) {
                // Each hex entry is decoded to bytes, and the four results are passed to deriveKey
                // with 10000 as its last argument. A malformed hex string surfaces here as
                // IllegalArgumentException.
                target = LocaleHelper.deriveKey(HexCodec.decode(first), HexCodec.decode(second),
                        HexCodec.decode(third), HexCodec.decode(fourth), 10000);
            }
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | IllegalArgumentException e) {
            // Decoding or derivation failures are logged and leave no key. The constructor never
            // throws them.
            Log.e("ExclamationMark", "Exception when reading the 'K&I' for 'Config'.");
            target = null;
        }
    }
    @Override
    public void onPostMessage(
            final WebView view,
            final InvocationHandler message,
            final Uri sourceOrigin,
            final boolean isMainFrame,
            final InvocationHandler replyProxy) {

        // The message arrives as a raw InvocationHandler and is only usable after being cast to
        // the boundary interface.
        final WebMessageBoundaryInterface boundaryInterface =
                (WebMessageBoundaryInterface) ViewFinder.castTo(WebMessageBoundaryInterface.class, message);

        final InvocationHandler[] invocationHandlers = boundaryInterface.getPorts();
        final TaggedHolder[] holders = new TaggedHolder[invocationHandlers.length];

        // Each port handler is wrapped in a TaggedHolder (tag 25) whose target is the port's
        // boundary interface, one holder per port, in port order.
        for (int i = 0; i < invocationHandlers.length; i++) {
            final InvocationHandler handler = invocationHandlers[i];
            final TaggedHolder holder = new TaggedHolder(25, false);

            final WebMessagePortBoundaryInterface portBoundaryInterface =
                    (WebMessagePortBoundaryInterface) ViewFinder.castTo(WebMessagePortBoundaryInterface.class, handler);
            holder.target = portBoundaryInterface;

            holders[i] = holder;
        }

        Event requestEvent = null;

        // determine the 'message-data' class
        if (FeatureFlags.payloadFeature.isSupported()) {
            final WebMessagePayloadBoundaryInterface boundaryPayloadInt = (WebMessagePayloadBoundaryInterface) ViewFinder.castTo(
                    WebMessagePayloadBoundaryInterface.class, boundaryInterface.getMessagePayload());

            final int type = boundaryPayloadInt.getType();
            switch (type) {
                case 0:
                    requestEvent = new Event(boundaryPayloadInt.getAsString());
                    break;

                case 1:
                    requestEvent = new Event(boundaryPayloadInt.getAsArrayBuffer());
                    break;
            }
        } else {
            // Without the payload feature the message data is always read as a String.
            requestEvent = new Event(boundaryInterface.getData());
        }

        // The reply proxy's peer is fetched or created once per proxy through PeerFactory with
        // mode 3.
        if (requestEvent != null) {
            IsomorphicObjectBoundaryInterface replyProxyBoundaryInterface =
                    (JsReplyProxyBoundaryInterface) ViewFinder.castTo(JsReplyProxyBoundaryInterface.class, replyProxy);
            SubItemViewHolder replyHolder = (SubItemViewHolder) replyProxyBoundaryInterface.getOrCreatePeer(
                    new PeerFactory(replyProxyBoundaryInterface, 3));
            gb_2 sessionService = (gb_2) target;
            int dataType = requestEvent.type;
            // Only String data is accepted. Any other event type throws IllegalStateException out
            // of onPostMessage instead of being logged.
            if (dataType != 0) {
                String error = new StringBuilder("Wrong data accessor type detected. ")
                        .append(dataType != 0 ? dataType != 1 ? "Unknown" : "ArrayBuffer" : "String")
                        .append(" expected, but got ")
                        .append("String").toString();
                throw new IllegalStateException(error);
            }
            String data = requestEvent.data;
            try {
                // The message is expected to be JSON such as
                // {"method":"startSession","data":{"adSessionId":"s1"}}. A missing "method",
                // "data" or "adSessionId" throws JSONException, which is caught and logged below.
                JSONObject object = new JSONObject(data);
                String method = object.getString("method");
                String sessionId = object.getJSONObject("data").getString("adSessionId");
                boolean isStart = method.equals("startSession");
                AdServiceProvider sessions = (AdServiceProvider) sessionService.b;
                // Methods other than startSession and finishSession are ignored without any log.
                if (!isStart) {
                    if (!method.equals("finishSession")) {
                        return;
                    }
                    // For finishSession the session for that id is looked up, its a() is called,
                    // and then it is removed from the map. An unknown id does nothing.
                    kr0 session = (kr0) ((HashMap) sessions.sessions).get(sessionId);
                    if (session != null) {
                        session.a();
                        ((HashMap) sessions.sessions).remove(sessionId);
                    }
                    return;
                }
                // For startSession the work is handed to AdServiceProvider.startSession with the
                // session id.
                AdServiceProvider.startSession(sessions, sessionId);
            } catch (JSONException e) {
                fr0.q("Error parsing JS message in JavaScriptSessionService.", e);
            }
        }
    }
    @Override
    public boolean onPanelOpened(final EffectOptions effectOptions) {
        // Only the root menu is reported, and only when the target has an action bar. A submenu
        // opening, or a window without an action bar, just returns true.
        if (effectOptions == effectOptions.getRoot() && ((ResultCallback) target).hasActionBar) {
            Window.Callback cb = ((ResultCallback) target).window.getCallback();
            // No notification is sent if the window has no callback or the target is already
            // destroyed.
            if (cb != null && !((ResultCallback) target).destroyed) {
                cb.onMenuOpened(108, effectOptions);
            }
        }
        return true;
    }

    /**
     * Passes every argument unchanged to the ResponseHandler in target.
     */
    @Override
    public void onResponseFailed(final String str, final int i10, final IOException iOException, final byte[] bArr, final Map map) {
        ((ResponseHandler) target).handleResponse(str, i10, iOException, bArr, map);
    }

    @Override
    public Object get() {
        // The target must itself be a provider whose value is a Context. The package name is read
        // from that context.
        final String packageName = ((Context) ((ValueProviderAlias) target).get()).getPackageName();
        // A null package name is turned into an immediate NullPointerException, so callers never
        // receive null from this provider.
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }
    /**
     * Returns the network cache directory inside the context's cache dir. If a plain file occupies
     * that path it is deleted first so the directory can be created. The result of mkdirs is not
     * checked, so the returned directory may still be absent.
     */
    public File getNetworkCacheDir() {
        File f = new File(((ContextHolder) target).context.getCacheDir(), "lottie_network_cache");
        if (f.isFile()) f.delete();
        if (!f.exists()) {
            f.mkdirs();
        }
        return f;
    }

    /**
     * Writes an InputStream to the network disk cache.
     * <p>
     * Note: this will consume and close the input stream.
     */
    public File saveToNetworkCache(final String url, final InputStream inputStream, final Dao cacheKey) throws IOException {
        // Files are always written under the temporary name, since isTemp is true. For example,
        // url "x/y-z.json" with extension ".json" becomes "lottie_cache_xyzjson.temp.json".
        final File file = new File(getNetworkCacheDir(), cacheFileName(url, cacheKey, true));
        // The outer finally closes the input stream even when opening the output file throws. The
        // inner finally closes the output even when a read or write fails.
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                // Data is copied in 1024-byte chunks until read returns -1, so the whole stream is
                // consumed.
                final byte[] buffer = new byte[1024];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    /**
     * Builds the provider key from a class name, then asks the EffectItemBinding in target for the
     * instance under that key.
     */
    public w0_2 getViewModel(final Class cls) {
        ClassRef classRef = ClassRefs.of(cls);
        Class javaClass = classRef.javaClass;
        String name = null;
        // Anonymous and local classes get no name, and they end in the IllegalArgumentException
        // below.
        if (!javaClass.isAnonymousClass() && !javaClass.isLocalClass()) {
            boolean array = javaClass.isArray();
            HashMap kotlinNames = ClassRef.kotlinNames;
            // For a primitive array, a mapped component name gets "Array" appended. Any other
            // array, or a primitive with no mapping, is named "kotlin.Array".
            if (array) {
                Class componentType = javaClass.getComponentType();
                if (componentType.isPrimitive()) {
                    String primitiveName = (String) kotlinNames.get(componentType.getName());
                    if (primitiveName != null) {
                        name = primitiveName.concat("Array");
                    }
                }
                if (name == null) {
                    name = "kotlin.Array";
                }
            } else {
                // A non-array class uses its mapped name if kotlinNames has one, otherwise its
                // canonical name. The canonical name can be null, which also leads to the
                // exception below.
                name = (String) kotlinNames.get(javaClass.getName());
                if (name == null) {
                    name = javaClass.getCanonicalName();
                }
            }
        }
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // For example, an unmapped class com.x.Foo gets the key
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.x.Foo".
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name);
        return ((EffectItemBinding) target).get(classRef, key);
    }
    @Override
    public WindowInsetsData onApplyWindowInsets(final View view, final WindowInsetsData insets) {
        // Kind 6 handles a CoordinatorLayout. Every other kind treats target as an
        // InsetAwareLayout.
        switch (kind) {
            default:
                // Only the left, right and bottom insets are copied. The top inset is never stored
                // here, and the insets are returned unconsumed.
                int leftInset = insets.getLeftInset();
                InsetAwareLayout layout = ((InsetAwareLayout) target);
                layout.leftInset = leftInset;
                layout.rightInset = insets.getRightInset();
                layout.bottomInset = insets.getBottomInset();
                layout.updatePadding();
                return insets;
            case 6:
                boolean z;
                final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
                // Work happens only when the insets differ from the stored ones. Objects.equals
                // also covers the first call, when the stored value may be null.
                if (!Objects.equals(coordinatorLayout.n, insets)) {
                    coordinatorLayout.n = insets;
                    // Field o records whether there is a positive top inset. The layout skips
                    // drawing only when there is no top inset and no background.
                    boolean z10 = insets.getTopInset() > 0;
                    coordinatorLayout.o = z10;
                    if (!z10 && coordinatorLayout.getBackground() == null) {
                        z = true;
                    } else {
                        z = false;
                    }
                    coordinatorLayout.setWillNotDraw(z);
                    InsetsImpl impl = insets.impl;
                    if (!impl.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View childAt = coordinatorLayout.getChildAt(i);
                            WeakHashMap weakHashMap = ViewHelper.viewMap;
                            if (childAt.getFitsSystemWindows()) {
                                if (((ChildLayoutParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                                    break;
                                }
                            }
                        }
                    }
                    // A layout pass is requested each time the insets change, and the same insets
                    // object is returned.
                    coordinatorLayout.requestLayout();
                }
                return insets;
        }
    }
    @Override
    public PendingResult a_5() {
        // Issues a "BANNER" request through the FontAdapter in target, using its stored request
        // context, an empty Bundle and zero or null for the other arguments. It returns the
        // request task's result cast to PendingResult.
        FontAdapter adapter = (FontAdapter) target;
        return (PendingResult) adapter.requestAd(adapter.requestContext, null, "BANNER", null, null, 0, null, new Bundle(), null).task.result();
    }

    @Override
    public Object createInstance() {
        // Target must be a no-argument Constructor. Passing null as the argument array counts as
        // passing no arguments.
        final Constructor constructor = (Constructor) target;
        try {
            return constructor.newInstance((Object[]) null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e2) {
            // The exception thrown inside the constructor is unwrapped, so the RuntimeException
            // carries the real cause rather than the reflection wrapper.
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e2.getTargetException());
        } catch (IllegalAccessException e3) {
            // An access failure is rethrown as AssertionError rather than a RuntimeException.
            throw new AssertionError(e3);
        }
    }

    @Override
    public Object getOptionalValue(final Object key) {
        // The key must be a ResponsePayload. A null result from the delegate becomes an empty
        // Optional, and any other value is wrapped.
        return Optional.ofNullable((Object) ((SubItemAdapter) target).getOptionalValue((ResponsePayload) key));
    }

    @Override
    public void closePanel(final EffectOptions effectOptions, final boolean allMenusAreClosing) {
        // Panels are registered under the root menu, so for a submenu the search uses its root.
        final EffectOptions root = effectOptions.getRoot();
        final boolean isSubMenu = root != effectOptions;
        final EffectOptions menu = isSubMenu ? root : effectOptions;
        final PanelState[] panels = ((ResultCallback) target).panels;
        int n = 0;
        // A null panel array counts as zero panels, and then nothing is closed.
        if (panels != null) {
            n = panels.length;
        }
        PanelState panel = null;
        for (int i = 0; i < n; ++i) {
            final PanelState candidate = panels[i];
            if (candidate != null && candidate.menu == menu) {
                panel = candidate;
                break;
            }
        }
        // If no panel owns the menu, the call does nothing.
        if (panel != null) {
            // For a submenu the target is first told the panel closed, with its feature id and the
            // root menu. The panel is then closed with true no matter what allMenusAreClosing was.
            if (isSubMenu) {
                ((ResultCallback) target).onPanelClosed(panel.featureId, panel, root);
                ((ResultCallback) target).closePanel(panel, true);
            } else {
                ((ResultCallback) target).closePanel(panel, allMenusAreClosing);
            }
        }
    }

    @Override
    public com.bumptech.glide.load.data.e_2 createAssetFetcher(AssetManager assetManager, String s) {
        // Each call returns a new fetcher for the given asset path, built with mode 0. No state is
        // kept here.
        return new com.bumptech.glide.load.data.k_2(assetManager, s, 0);
    }

    @Override
    public com.bumptech.glide.load.data.e_2 createUriFetcher(Uri uri) {
        // Needs a ContentResolver in target and returns a new fetcher for the uri with mode 1.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) target, uri, 1);
    }

    // Encrypted values have the form "[!<hex>]"
    public static boolean matchesRawFormat(String input) {
        boolean z = false;
        // Pattern.matches needs the whole string to be "[!" followed by hex digits and "]". For
        // example, "[!0a1B]" passes, while "[!0a1B]x" and "[!zz]" fail. Null and empty input
        // return false before the regex runs.
        if (!TextUtils.isEmpty(input) && Pattern.matches("^\\[!([A-Fa-f0-9]*)]", input)) {
            z = true;
        }
        return z;
    }

    public static String getRawString(String text) {
        try {
            // find with the ^ anchor matches only a prefix, so trailing text is ignored. For
            // example, "[!0a1B]" yields "0a1B" and "[!0a1B]x" also yields "0a1B". Input without
            // that prefix yields "".
            Matcher matcher = Pattern.compile("^\\[!([A-Fa-f0-9]*)]").matcher(text);
            if (matcher.find()) {
                return matcher.group(1);
            }
            return "";
        } catch (IllegalStateException | IndexOutOfBoundsException e) {
            Log.e("ExclamationMark", "getRawString exception");
            return "";
        }
    }

    /**
     * Depends on the key built by the ConfigReader constructor. A missing key is logged and
     * returns null.
     */
    public String decryptString(String s) {
        if ((SecretKeySpec) target == null) {
            Log.e("ExclamationMark", "mKey is null, return default value");
            return null;
        }
        // Input not in the exact "[!hex]" form returns null without logging.
        if (!matchesRawFormat(s)) {
            return null;
        }
        try {
            // The hex between the brackets is decoded to bytes and decrypted with the key. The
            // plaintext bytes are read as UTF-8.
            return new String(LocaleHelper.decrypt((SecretKeySpec) target, HexCodec.decode(getRawString(s))), "UTF-8");
        } catch (UnsupportedEncodingException | GeneralSecurityException | IllegalArgumentException e) {
            // Any decoding, charset or crypto failure is logged and turned into null, so callers
            // get null rather than an exception.
            Log.e("ExclamationMark", "UnsupportedEncodingException||GeneralSecurityException||IllegalArgumentException");
            return null;
        }
    }
    @Override
    public void onResult(RequestCall call, HttpResult response) {
        // Completes the future in target with the response.
        KeyBackListener.complete((ResponseFuture) ((CompletableFuture) target), response);
    }

    @Override
    public void onFailed(RequestCall call, Throwable e) {
        // Completes the future in target exceptionally with the failure.
        KeyBackListener.fail((CompletableFuture) target, e);
    }

    @Override
    public String[] getSupportedFeatures() {
        // Reports exactly two features: the web message listener and array-buffer messages.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * The extension comes from the cache key, and ".temp" is put in front of it for temporary
     * files. Every run of non-word characters in the url is removed, so "x/y-z.json" becomes
     * "xyzjson".
     */
    public static String cacheFileName(final String url, final Dao cacheKey, final boolean isTemp) {
        String extension = cacheKey.extension;
        if (isTemp) {
            extension = ".temp" + extension;
        }
        return ("lottie_cache_" + url.replaceAll("\\W+", "")) + extension;
    }

    /**
     * Each of these private methods takes one argument and does nothing with it.
     */
    private void ignoreSubscription(final Cancelable cancelable) {
    }

    private void discardError(final Throwable t) {
    }

    private void ignoreValue(final Object o) {
    }

    private void dropError(final Throwable t) {
    }

    private void ignoreError(final Throwable t) {
    }

    private void discardValue(final Object o) {
    }

    @Override
    public ModelLoader buildModelLoader(final LoaderRegistry registry) {
        // Kind 13 reads from the AssetManager in target, and this object is passed in to create
        // its fetchers.
        switch (kind) {
            case 13:
                return new LocalModelLoader(((AssetManager) target), 0, this);
            case 15:
                // Kind 15 reads from the Resources in target. The registry must be able to build a
                // Uri to InputStream loader, which receives the resolved uri.
                ModelLoader load = registry.build(Uri.class, InputStream.class);
                return new LocalModelLoader(((Resources) target), load);
            default:
                // Every other kind returns a UriModelLoader that uses this object for its
                // fetchers.
                return new UriModelLoader(this);
        }
    }
}
