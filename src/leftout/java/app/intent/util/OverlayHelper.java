// Left out of the build: the library/SDK roles R8 merged into OverlayHelper: Lottie network fetcher (openGetConnection), gms-ads AdOverlay launch, Firebase measurement flags, DynamiteModule version lookups, datatransport event-store name, Glide ApplicationLifecycle / AssetFileDescriptor init, CardView elevation and their no-op callbacks, with the static instance.
// Moved unchanged from src/main/java/app/intent/util/OverlayHelper.java; only library code created or called them.
package app.intent.util;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import androidx.cardview.widget.CardView;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.ja0;
import com.google.android.gms.internal.ads.ng_2;
import com.google.android.gms.internal.ads.rg_2;
import com.google.android.gms.internal.ads.w40;
import com.google.android.gms.internal.measurement.b9_2;
import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.internal.measurement.e8_2;
import com.google.android.gms.internal.measurement.e9_2;
import com.google.android.gms.internal.measurement.f8;
import com.google.android.gms.internal.measurement.f9;
import com.google.android.gms.internal.measurement.g9_2;
import com.google.android.gms.internal.measurement.h9_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.gms.internal.measurement.i9_2;
import com.google.android.gms.internal.measurement.j9_2;
import com.google.android.gms.internal.measurement.k7_2;
import com.google.android.gms.internal.measurement.m7_2;
import com.google.android.gms.internal.measurement.m8_2;
import com.google.android.gms.internal.measurement.n7;
import com.google.android.gms.internal.measurement.n8_2;
import com.google.android.gms.internal.measurement.p8_2;
import com.google.android.gms.internal.measurement.s6_2;
import com.google.android.gms.internal.measurement.u6_2;
import com.google.android.gms.internal.measurement.v6_2;
import com.google.android.gms.internal.measurement.y8_2;
import com.google.android.gms.internal.measurement.z8_2;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
/**
 * Methods answer for different implemented interfaces and share no state, except that a() switches
 * on kind.
 */
public final class OverlayHelper
        implements c0_2,
        h6.c0_2,
        qe.a_2,
        n6.e_2,
        n6.d_2,
        nb.k_2,
        s5.d_2,
        v4.b_2,
        v6.c_2,
        w8.b_2 {
    /**
     * Static slot; nothing in this class assigns it.
     */
    public static OverlayHelper instance;
    /**
     * Opens and connects a GET request before returning, so connection failures surface here as
     * IOException. The connected connection is handed to the returned wrapper, and nothing here
     * disconnects it. A URL whose connection is not an HttpURLConnection throws ClassCastException
     * at the cast.
     */
    public static j3.a_2 openGetConnection(String url) throws IOException {
        HttpURLConnection httpURLConnection =
                (HttpURLConnection) new URL(url).openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        return new j3.a_2(httpURLConnection);
    }

    /**
     * Either hands the overlay straight to y_2.F or starts the ad activity through an intent,
     * depending on the parcel's k and c fields.
     */
    public static final void launchAdOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean shouldCallOnOverlayOpened, ja0 adListener) {
        // The direct path runs only when k is 4 and c is null. On that path the parcel's b and u
        // callbacks are told first when present, and y_2.F then receives the parcel fields.
        if (adOverlayInfoParcel.k == 4 && adOverlayInfoParcel.c == null) {
            r7.a_2 adClient = adOverlayInfoParcel.b;
            if (adClient != null) {
                adClient.A();
            }
            w40 adEventListener = adOverlayInfoParcel.u;
            if (adEventListener != null) {
                adEventListener.C();
            }
            // d must be non-null on this path. Its activity replaces the given context only when a
            // exists, a.j is set and the activity is non-null.
            Activity activity = adOverlayInfoParcel.d.f();
            t7.f_2 launcherInfo = adOverlayInfoParcel.a;
            if (launcherInfo != null && launcherInfo.j && activity != null) {
                context = activity;
            }
            q7.i services = q7.i.B;
            y_2 launcher = services.a;
            t7.f_2 launcherInfo2 = adOverlayInfoParcel.a;
            // Passes a.i only when a exists, otherwise null.
            y_2.F(context, launcherInfo2, adOverlayInfoParcel.i_2, launcherInfo2 != null ? launcherInfo2.i : null, adListener, adOverlayInfoParcel.q);
            return;
        }
        // Intent path: targets the ad activity by class name within the calling context's package.
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.m.d);
        intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened);
        // The parcel is wrapped in a one-entry Bundle, and that bundle is stored under the same
        // key as the parcel.
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        // A runtime flag read through r7.r_2.d.c picks between two u7.c0_2 launch helpers. Only r
        // also receives the listener and the parcel's q.
        ng_2 flag = rg_2.Fc;
        if (((Boolean) r7.r_2.d.c.a(flag)).booleanValue()) {
            u7.c0_2 adUtil = q7.i.B.c;
            u7.c0_2.r(context, intent, adListener, adOverlayInfoParcel.q);
        } else {
            u7.c0_2 adUtil2 = q7.i.B.c;
            u7.c0_2.p(context, intent);
        }
    }
    // Each kind reads a different measurement flag.
    @Override
    public Object a() {
        // Case 0 narrows a Long flag to int; every other case, default included, returns a
        // Boolean. Each getClass call throws NullPointerException when a provider or value is
        // null.
        switch (this.kind) {
            case 0:
                ((u6_2) ((v6_2) s6_2.b.get())).getClass();
                return (int) ((Long) u6_2.O.a()).longValue();
            case 1:
                ((i9_2) ((j9_2) g9_2.b.get())).getClass();
                Boolean bool = (Boolean) i9_2.d.a();
                bool.getClass();
                return bool;
            case 2:
                ((p8_2) ((m8_2) n8_2.b.get())).getClass();
                Boolean bool2 = (Boolean) p8_2.a.a();
                bool2.getClass();
                return bool2;
            case 3:
                ((b9_2) ((y8_2) z8_2.b.get())).getClass();
                Boolean bool3 = (Boolean) b9_2.b.a();
                bool3.getClass();
                return bool3;
            case 4:
                ((b9_2) ((y8_2) z8_2.b.get())).getClass();
                Boolean bool4 = (Boolean) b9_2.c.a();
                bool4.getClass();
                return bool4;
            case 5:
                ((h9_2) ((e9_2) f9.b.get())).getClass();
                Boolean bool5 = (Boolean) h9_2.a.a();
                bool5.getClass();
                return bool5;
            case 6:
                ((m7_2) ((n7) k7_2.b.get())).getClass();
                Boolean bool6 = (Boolean) m7_2.a.a();
                bool6.getClass();
                return bool6;
            default:
                ((e8_2) ((f8) c8_2.b.get())).getClass();
                Boolean bool7 = (Boolean) e8_2.b.a();
                bool7.getClass();
                return bool7;
        }
    }
    /**
     * Passes straight to w8.d_2.a with the same arguments.
     */
    @Override
    public int l(Context context, String name) {
        return w8.d_2.a(context, name);
    }

    /**
     * Passes straight to w8.d_2.d, keeping the flag unchanged.
     */
    @Override
    public int n(Context context, String name, boolean flag) {
        return w8.d_2.d(context, name, flag);
    }

    /**
     * Empties the given list in place; the argument must be a List or a ClassCastException
     * follows.
     */
    @Override
    public void d(Object list) {
        ((List) list).clear();
    }
    /**
     * Returns the same constant name on every call.
     */
    @Override
    public Object get() {
        return "com.google.android.datatransport.events";
    }

    /**
     * This callback, and c, j and h below, do nothing with their calls or values.
     */
    @Override
    public void z(nb.a_2 event) {}

    @Override
    public void c() {}
    @Override
    public void j() {}

    @Override
    public void h(float f) {}
    /**
     * Ignores the listener, while e below starts it at once.
     */
    @Override
    public void m(n6.f_2 listener) {}

    /**
     * Reads only the asset's slice of the shared file by passing its start offset and length.
     * source must be an AssetFileDescriptor, and it is not closed here.
     */
    @Override
    public void f(MediaMetadataRetriever mediaMetadataRetriever, Object source) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) source;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    /**
     * Calls onStart on the listener immediately, on the calling thread.
     */
    @Override
    public void e(n6.f_2 listener) {
        listener.onStart();
    }

    /**
     * Updates the card background only when the elevation or either padding setting has changed,
     * then sets the content padding from the background's stored values.
     */
    public void applyCardElevation(i4_2 cardViewDelegate, float elevation) {
        t.a_2 background = (t.a_2) ((Drawable) cardViewDelegate.b);
        CardView cardView = (CardView) cardViewDelegate.c;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // Comparing before writing skips work when nothing changed. On a change, the three fields
        // are stored, b(null) is called, and invalidateSelf requests a redraw.
        if (elevation != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
            background.e = elevation;
            background.f = useCompatPadding;
            background.g = preventCornerOverlap;
            background.b(null);
            background.invalidateSelf();
        }
        // Without compat padding, the content padding is cleared to zero on all sides.
        if (!cardView.getUseCompatPadding()) {
            cardViewDelegate.N(0, 0, 0, 0);
        } else {
            t.a_2 background2 = (t.a_2) ((Drawable) cardViewDelegate.b);
            float maxElevation = background2.e;
            float radius = background2.a;
            // Horizontal and vertical padding come from t.b_2.a and t.b_2.b applied to the stored
            // elevation and radius, rounded up, so 3.2 becomes 4 and 3.0 stays 3. Left and right
            // share the horizontal value, top and bottom the vertical one.
            int horizontalPadding = (int) Math.ceil(t.b_2.a(maxElevation, radius, cardView.getPreventCornerOverlap()));
            int verticalPadding = (int) Math.ceil(t.b_2.b(maxElevation, radius, cardView.getPreventCornerOverlap()));
            cardViewDelegate.N(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
    }
}
