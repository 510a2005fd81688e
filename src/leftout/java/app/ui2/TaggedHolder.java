// Left out of the build: the Firebase Storage metadata, Google Mobile Ads SDKCore webview, Firebase Measurement, Glide header reader/fetchers, Lottie animatable path, AppCompatDelegateImpl, androidx.webkit, emoji2 and WorkManager roles that R8 merged into TaggedHolder.
// Moved unchanged from src/main/java/app/ui2/TaggedHolder.java; only library code created or called them.
package app.ui2;

import a6.i0_2;
import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.work.impl.WorkDatabase;
import com.google.android.gms.internal.ads.rg_2;
import com.google.android.gms.internal.measurement.i4_2;
import e6.d0_2;
import e6.x_2;
import app.intent.util.i1_2;
import app.intent.util.l3_2;
import app.intent.util.w1_2;
import h.b0_2;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import app.dispatch4.h3_2;
import app.dispatch4.i3_2;
import o8.a0_2;
import org.json.JSONException;
import org.json.JSONObject;
import q0.b2_2;
import q0.k0;
import q0.v0_2;
import app.ui2.b_2;

/**
 * The kind field tells which constructor built the holder, and target holds a different type per
 * kind. Each interface method casts target to the one type it needs without checking kind: the
 * stream readers expect an InputStream, w, y and s a List, C a b0_2, i and u a b8.k_2,
 * buildMetadata an a7.h_2. A holder whose constructor leaves target null, such as
 * TaggedHolder(int, boolean), needs target set before any of these.
 */
public class TaggedHolder implements v6.a_2, x4.e_2, g01, e6.r_2, e6.a_2, c0_2, g3.e_2, q3_2, q0_2, v_2, x2_2, h6.l_2, l4.d_2, y0_2 {
    public int kind;
    public Object target;

    public TaggedHolder(WorkDatabase db) {
        this.kind = 0;
        target = db;
        new b_2(db, 3);
    }
    public TaggedHolder(g9.y0_2 dispatch) {
        this.kind = 14;
        a0_2.i(dispatch);
        this.target = dispatch;
    }

    public TaggedHolder(hb.c_2 s, Executor v, ScheduledExecutorService t) {
        this.kind = 21;
        a0_2.i(s);
        this.target = v;
    }

    /**
     * Builds metadata with every field at its default, then overrides from the JSON: entries under
     * "metadata" go into field f, and the five content fields change only when their key holds a
     * non-null value. For {"contentType":"text/plain","metadata":{"k":"v"}}, a becomes
     * i0_2.f("text/plain"), f gets k mapped to v, and b to e keep their defaults.
     */
    public TaggedHolder(JSONObject jsonObject, com.google.firebase.storage.e_2 h) throws JSONException {
        this.kind = 8;
        a7.h_2 metadata = new a7.h_2();
        metadata.a = i0_2.e("");
        metadata.b = i0_2.e("");
        metadata.c = i0_2.e("");
        metadata.d = i0_2.e("");
        metadata.e = i0_2.e("");
        metadata.f = i0_2.e(Collections.emptyMap());
        this.target = (metadata);
        jsonObject.optString("generation");
        jsonObject.optString("name");
        jsonObject.optString("bucket");
        jsonObject.optString("metageneration");
        jsonObject.optString("timeCreated");
        jsonObject.optString("updated");
        jsonObject.optLong("size");
        jsonObject.optString("md5Hash");
        // An absent or JSON-null "metadata" key leaves f at its empty default.
        if (jsonObject.has("metadata") && !jsonObject.isNull("metadata")) {
            JSONObject customJson = jsonObject.getJSONObject("metadata");
            Iterator<String> keys = customJson.keys();
            while (keys.hasNext()) {
                String str = keys.next();
                String string = customJson.getString(str);
                // Whenever flag a of f is false, f is replaced by i0_2.f of a new HashMap, and
                // each key is then put into the map held in f's b.
                if (!((i0_2) metadata.f).a) {
                    metadata.f = i0_2.f(new HashMap<>());
                }
                ((Map) ((i0_2) metadata.f).b).put(str, string);

            }
        }
        String stringOrNull = getStringOrNull("contentType", jsonObject);
        if (stringOrNull != null) {
            metadata.a = i0_2.f(stringOrNull);
        }
        String stringOrNull2 = getStringOrNull("cacheControl", jsonObject);
        if (stringOrNull2 != null) {
            metadata.b = i0_2.f(stringOrNull2);
        }
        String stringOrNull3 = getStringOrNull("contentDisposition", jsonObject);
        if (stringOrNull3 != null) {
            metadata.c = i0_2.f(stringOrNull3);
        }
        String stringOrNull4 = getStringOrNull("contentEncoding", jsonObject);
        if (stringOrNull4 != null) {
            metadata.d = i0_2.f(stringOrNull4);
        }
        String stringOrNull5 = getStringOrNull("contentLanguage", jsonObject);
        if (stringOrNull5 != null) {
            metadata.e = i0_2.f(stringOrNull5);
        }
        ((a7.h_2) this.target).getClass();
    }

    /**
     * Returns null both for a missing key and for an explicit JSON null, so {"cacheControl":null}
     * leaves that field at its default; any other value goes through getString.
     */
    public static String getStringOrNull(String str, JSONObject jsonObject) throws JSONException {
        if (jsonObject.has(str) && !jsonObject.isNull(str)) {
            return jsonObject.getString(str);
        }
        return null;
    }


    public TaggedHolder(l3_2 l3_2, String str) {
        this.kind = 16;
        this.target = l3_2;
    }

    public TaggedHolder(int kind2, boolean b) {
        this.kind = kind2;
    }
    public TaggedHolder(EditText editText) {
        this.kind = 9;
        com.bumptech.glide.e_2.h(editText, "editText cannot be null");
        this.target = new i4_2(editText);
    }

    public TaggedHolder(String str, String str2, String str3, String str4) throws NoSuchAlgorithmException, InvalidKeySpecException {
        this.kind = 24;
        this.target = sa.b_2.a(kd.a_2.a(str), kd.a_2.a(str2), kd.a_2.a(str3), kd.a_2.a(str4), 5000);
    }
    /**
     * Only kind 23 gets a target, a new vc.c_2; every other kind starts with target null.
     */
    public TaggedHolder(int kind2) {
        this.kind = kind2;
        switch (kind2) {
            case 23:
                this.target = new vc.c_2(25);
                return;
            default:
                this.target = null;
                return;
        }
    }
    @Override
    public Object r() {
        a6.p_2 provider = (a6.p_2) this.target;
        return new a6.m_2((l8.i) provider.c, (u7.m_2) provider.d);
    }

    @Override
    public void i(Object webView) {
        v7.i.d("Initialized webview successfully for SDKCore.");
        if ((Boolean) r7.r_2.d.c.a(rg_2.n9)) {
            b8.k_2 generator = (b8.k_2) this.target;
            a.a_2.F(generator.l, "sgs", new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(generator.Y.get())));
            generator.X.set(true);
        }
    }

    @Override
    public void u(Throwable e) {
        q7.i.B.g.i(e, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        b8.k_2 generator = (b8.k_2) this.target;
        AtomicInteger attempts = generator.Y;
        a.a_2.F(generator.l, "sgf", new Pair("sgf_reason", e.getMessage()), new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(attempts.get())));
        v7.i.g(e, "Failed to initialize webview for loading SDKCore. ");
        r7.r_2 config = r7.r_2.d;
        // Retry the initialization until the configured attempt limit is reached.
        if ((Boolean) config.c.a(rg_2.n9) && !generator.X.get()) {
            // getAndIncrement compares the old value, so with an o9 limit of 3 the first three
            // failures (counts 0, 1, 2) call U3 and the fourth, seeing 3, does not. When n9 is
            // false or X is already set, the count is not touched at all.
            if (attempts.getAndIncrement() < ((Integer) config.c.a(rg_2.o9)).intValue()) {
                generator.U3();
            }
        }
    }

    @Override
    public void a(String s, String s2, Bundle bundle) {
        if (!TextUtils.isEmpty(s)) {
            final w1_2 client = (w1_2) this.target;
            ((i1_2) client.b).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        final w1_2 client = (w1_2) this.target;
        ((i1_2) client.b).n.getClass();
        client.N("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }
    @Override
    public int n() throws IOException {
        return ((e() << 8) | e());
    }

    /**
     * Loops until n bytes are read or the stream ends and returns the count, which is below n only
     * at end of stream. It throws h6.k_2 only when the very first read already hits the end; n of
     * 0 returns 0 without reading.
     */
    public int readFully(int n, byte[] byteArray) throws IOException {
        int total;
        int read = 0;
        for (total = 0; total < n; total += read) {
            read = ((InputStream) this.target).read(byteArray, total, n - total);
            if (read == -1) {
                break;
            }
        }
        if (total == 0 && read == -1) {
            throw new h6.k_2();
        }
        return total;
    }

    @Override
    public short e() throws IOException {
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new h6.k_2();
    }

    @Override
    public long c(long j) throws IOException {
        if (j < 0L) {
            return 0L;
        }
        long n = j;
        while (n > 0L) {
            final InputStream inputStream = (InputStream) this.target;
            final long skip = inputStream.skip(n);
            if (skip > 0L) {
                n -= skip;
            } else {
                if (inputStream.read() == -1) {
                    break;
                }
                --n;
            }
        }
        return j - n;
    }

    @Override
    public com.bumptech.glide.load.data.e_2 h(Uri uri) {
        return new com.bumptech.glide.load.data.n_2(1, uri, (ContentResolver) this.target);
    }

    @Override
    public com.bumptech.glide.load.data.e_2 l(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.k_2(assetManager, str, 1);
    }

    @Override
    public e6.q p(x_2 factory) {
        switch (this.kind) {
            case 10:
                return new e6.b_2((AssetManager) this.target, 0, this);
            case 11: {
                e6.b0_2 loader = e6.b0_2.b;
                Resources resources = (Resources) this.target;
                return new e6.b_2(resources, loader);
            }
            default:
                return new d0_2(this);
        }
    }
    @Override
    public List w() {
        return (List) this.target;
    }

    @Override
    public boolean y() {
        final List list = (List) this.target;
        return list.size() == 1 && ((n3.a_2) list.get(0)).c();
    }

    @Override
    public d3.e_2 s() {
        final List list = (List) this.target;
        if (((n3.a_2) list.get(0)).c()) {
            return new d3.j_2(1, list);
        }
        return new d3.m_2(list);
    }

    /**
     * The defaults set first are all overwritten by the six fields of the a7.h_2 in target, so the
     * result shares those i0_2 objects with it instead of copying them.
     */
    public a7.h_2 buildMetadata() {
        a7.h_2 metadata = new a7.h_2();
        metadata.a = i0_2.e("");
        metadata.b = i0_2.e("");
        metadata.c = i0_2.e("");
        metadata.d = i0_2.e("");
        metadata.e = i0_2.e("");
        metadata.f = i0_2.e(Collections.emptyMap());
        a7.h_2 source = (a7.h_2) this.target;
        a0_2.i(source);
        metadata.a = (i0_2) source.a;
        metadata.b = (i0_2) source.b;
        metadata.c = (i0_2) source.c;
        metadata.d = (i0_2) source.d;
        metadata.e = (i0_2) source.e;
        metadata.f = (i0_2) source.f;
        return metadata;
    }

    @Override
    public void j(String s, int a, IOException ex, byte[] b, Map map) {
        ((l3_2) this.target).z(true, a, ex, b);
    }

    // Moves the content view below the status bar inset and keeps the status guard view in sync.
    @Override
    public b2_2 C(View view, final b2_2 insets) {
        // d is the incoming top inset, since insets.d() fills the rect's top below; d2 starts
        // equal and is zeroed only when the guard takes the top inset, and only a differing d2
        // makes the method return rebuilt insets.
        final int d = insets.d();
        final b0_2 delegate = (b0_2) this.target;
        delegate.getClass();

        int d2 = insets.d();
        final View v = delegate.v;
        boolean showGuard;
        // Without a content view that has margin layout params, nothing is adjusted, the guard is
        // hidden and the insets pass on unchanged.
        if (v != null && v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) delegate.v.getLayoutParams();
            boolean changed;
            if (delegate.v.isShown()) {
                // The two rects are created once and reused by later calls.
                if (delegate.A0 == null) {
                    delegate.A0 = new Rect();
                    delegate.B0 = new Rect();
                }
                final Rect insetRect = delegate.A0;
                final Rect outRect = delegate.B0;
                // Rect order is left, top, right, bottom, so b, d, c and a give the left, top,
                // right and bottom insets.
                insetRect.set(insets.b(), insets.d(), insets.c(), insets.a());
                final ViewGroup root = delegate.A;
                // API 29 and later use h3_2.a; older releases call View's computeFitSystemWindows
                // through reflection.
                if (Build.VERSION.SDK_INT >= 29) {
                    h3_2.a(root, insetRect, outRect);
                } else {
                    // i3_2.a marks that the lookup was tried, so a missing method is searched for
                    // only once and i3_2.b then stays null; a failed lookup or call is only logged
                    // and the rect is used as it stands.
                    if (!i3_2.a) {
                        i3_2.a = true;
                        try {
                            i3_2.b = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                            if (!i3_2.b.isAccessible()) {
                                i3_2.b.setAccessible(true);
                            }
                        } catch (final NoSuchMethodException ex) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                        }
                    }
                    final Method method = i3_2.b;
                    if (method != null) {
                        try {
                            method.invoke(root, insetRect, outRect);
                        } catch (final Exception ex2) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", ex2);
                        }
                    }
                }
                // The new margins are read from insetRect after that call.
                final int top = insetRect.top;
                final int left = insetRect.left;
                final int right = insetRect.right;
                final ViewGroup rootView = delegate.A;
                // The root's own insets give the guard's side margins; when the root has none,
                // both are 0.
                final b2_2 rootInsets = k0.a(rootView);
                int insetLeft;
                if (rootInsets == null) {
                    insetLeft = 0;
                } else {
                    insetLeft = rootInsets.b();
                }
                int insetRight;
                if (rootInsets == null) {
                    insetRight = 0;
                } else {
                    insetRight = rootInsets.c();
                }
                // Margins are written only when one differs, and changed makes setLayoutParams run
                // once at the end, so nothing is laid out again when nothing moved.
                if (marginParams.topMargin == top && marginParams.leftMargin == left && marginParams.rightMargin == right) {
                    changed = false;
                } else {
                    marginParams.topMargin = top;
                    marginParams.leftMargin = left;
                    marginParams.rightMargin = right;
                    changed = true;
                }
                final Context context = delegate.k;
                // The guard is created the first time top is positive: hidden, full width, as tall
                // as the new top margin and appended to A. Later calls only resize it, and a top
                // of 0 shrinks an existing guard to height 0.
                if (top > 0 && delegate.X == null) {
                    delegate.X = new View(context);
                    delegate.X.setVisibility(8);
                    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginParams.topMargin, 51);
                    layoutParams.leftMargin = insetLeft;
                    layoutParams.rightMargin = insetRight;
                    delegate.A.addView(delegate.X, -1, layoutParams);
                } else {
                    final View guard = delegate.X;
                    if (guard != null) {
                        final ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) guard.getLayoutParams();
                        if (guardParams.height != marginParams.topMargin || guardParams.leftMargin != insetLeft || guardParams.rightMargin != insetRight) {
                            guardParams.height = marginParams.topMargin;
                            guardParams.leftMargin = insetLeft;
                            guardParams.rightMargin = insetRight;
                            delegate.X.setLayoutParams(guardParams);
                        }
                    }
                }
                final View guard = delegate.X;
                showGuard = guard != null;
                // The background is set only while the guard is not visible, before the last step
                // shows it; bit 0x2000 of the window's system UI visibility picks the light
                // colour.
                if (showGuard && guard.getVisibility() != 0) {
                    final View statusGuard = delegate.X;
                    int colorRes;
                    if ((statusGuard.getWindowSystemUiVisibility() & 0x2000) != 0x0) {
                        colorRes = R.color.abc_decor_view_status_guard_light;
                    } else {
                        colorRes = R.color.abc_decor_view_status_guard;
                    }
                    statusGuard.setBackgroundColor(f0.b_2.a(context, colorRes));
                }
                // Unless f0 is set, an existing guard takes the top inset: with a top inset of 63,
                // d stays 63 and d2 becomes 0, so the returned insets have top 0 while left, right
                // and bottom are kept.
                if (!delegate.f0 && showGuard) {
                    d2 = 0;
                }
            } else if (marginParams.topMargin != 0) {
                marginParams.topMargin = 0;
                showGuard = false;
                changed = true;
            } else {
                showGuard = false;
                changed = false;
            }
            if (changed) {
                delegate.v.setLayoutParams(marginParams);
            }
        } else {
            showGuard = false;
        }
        final View guardView = delegate.X;
        // Every path reaches this step, so an existing guard's visibility always ends up matching
        // showGuard.
        if (guardView != null) {
            guardView.setVisibility(showGuard ? 0 : 8);
        }
        b2_2 result = insets;
        if (d != d2) {
            result = insets.f(insets.b(), d2, insets.c(), insets.a());
        }
        return v0_2.i(view, result);
    }

    /**
     * The view is set to GONE only when it has a parent, but a(0) on the la.g_2 in target runs
     * either way.
     */
    public void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        ((la.g_2) this.target).a(0);
    }

    // From the app's bitmap-helper constructor TaggedHolder(Context) (kind 27): a Firebase
    // Measurement object that R8 merged in; nothing reads it there.
    public TaggedHolder(Context context) {
        this.target = new g9.a0_2(context);
    }
}
