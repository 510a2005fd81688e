// Left out of the build: the library/SDK roles R8 merged into AppHelper: gms-ads cookie manager / intent launch / launcher overlay, OkHttp ALPN protocol helpers (filterProtocols, encodeProtocols), DynamiteModule version policy, ping, AppCompat menu callbacks, profile-installer and Glide (ByteBuffer retriever, GIF encoder) no-ops, Firebase measurement flags, compat no-ops, Play Billing apply and the (v7.d_2) constructor.
// Moved unchanged from src/main/java/app/intent/util/AppHelper.java; only library code created or called them.
package app.intent.util;


import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import com.google.android.gms.internal.ads.ja0;
import com.google.android.gms.internal.ads.ng_2;
import com.google.android.gms.internal.ads.rg_2;
import com.google.android.gms.internal.measurement.a8_2;
import com.google.android.gms.internal.measurement.b8_2;
import com.google.android.gms.internal.measurement.b9_2;
import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.internal.measurement.d8_2;
import com.google.android.gms.internal.measurement.e8_2;
import com.google.android.gms.internal.measurement.f8;
import com.google.android.gms.internal.measurement.k7_2;
import com.google.android.gms.internal.measurement.m7_2;
import com.google.android.gms.internal.measurement.n7;
import com.google.android.gms.internal.measurement.s6_2;
import com.google.android.gms.internal.measurement.u6_2;
import com.google.android.gms.internal.measurement.v6_2;
import com.google.android.gms.internal.measurement.w6_2;
import com.google.android.gms.internal.measurement.x6_2;
import com.google.android.gms.internal.measurement.y8_2;
import com.google.android.gms.internal.measurement.z6_2;
import com.google.android.gms.internal.measurement.z8_2;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
/**
 * One class implements twelve unrelated interfaces plus several static helpers; the kind field is
 * what makes a() and get() behave differently between instances, so instances differ only through
 * it.
 */
public class AppHelper
        implements g9.c0_2, h.b_2, h6.c0_2, qe.a_2, y5.j_2,
        m.w_2, x6.e_2, a8.b_2, u1.c_2, v7.c_2, w8.c_2,
        yb.a_2 {
    /**
     * Selects the branch taken in a() and get(); the constructor shown sets 24, which matches none
     * of their cases, so objects built through it always take the default branches.
     */
    private int kind;

    /**
     * A missing java.vm.name property yields false, because equals on null returns false.
     */
    public static boolean isDalvik() {
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    public static CookieManager getCookieManager() {
        u7.c0_2 utils = q7.i.B.c;
        int uid = android.os.Process.myUid();
        // no cookie manager for the root and system uids
        if (uid == 0 || uid == 1000) {
            return null;
        }
        try {
            return CookieManager.getInstance();
        } catch (Throwable t) {
            v7.i.g(t, "Failed to obtain CookieManager.");
            q7.i.B.g.h(t, "ApiLevelUtil.getCookieManager");
            return null;
        }
    }
    /**
     * Returns whether the launch counted as success; the two listeners are told the outcome by
     * different methods depending on the useClientJar path.
     */
    public static final boolean launchIntent(Context context, Intent intent,
                                             t7.c_2 adLeaveApplicationListener, t7.a_2 adOverlayListener, boolean useClientJar, ja0 apks, String referrer) {
        if (useClientJar) {
            Uri data = intent.getData();
            // Starting at 6 means that when C throws ActivityNotFoundException the overlay
            // listener still receives 6 and the method returns false; only a result of exactly 5
            // counts as success.
            int result = 6;
            try {
                q7.i.B.c.getClass();
                // Only the intent's data Uri is passed on here; the action, package, component and
                // flags of the intent are not used on this path.
                result = u7.c0_2.C(context, data);
                if (adLeaveApplicationListener != null) {
                    // The leave-application listener fires only when C returned without throwing.
                    adLeaveApplicationListener.g();
                }
            } catch (ActivityNotFoundException e) {
                v7.i.i(e.getMessage());
            }

            if (adOverlayListener != null) {
                adOverlayListener.C(result);
            }

            return result == 5;
        } else {
            try {
                StringBuilder builder = new StringBuilder();
                builder.append("Launching an intent: ");
                builder.append(intent.toURI());
                u7.y_2.m(builder.toString());
                ng_2 flag = rg_2.Fc;
                r7.r_2 d = r7.r_2.d;
                // The Fc flag picks the launch route: when it is off the intent goes to p alone,
                // when on it goes to r together with apks and referrer.
                if (!(Boolean) d.c.a(flag)) {
                    u7.c0_2 utils = q7.i.B.c;
                    u7.c0_2.p(context, intent);
                } else {
                    u7.c0_2 utils = q7.i.B.c;
                    u7.c0_2.r(context, intent, apks, referrer);
                }

                if (adLeaveApplicationListener != null) {
                    adLeaveApplicationListener.g();
                }

                if (adOverlayListener != null) {
                    adOverlayListener.a(true);
                }

                return true;
            } catch (ActivityNotFoundException e) {
                v7.i.i(e.getMessage());
                if (adOverlayListener != null) {
                    adOverlayListener.a(false);
                }

                return false;
            }
        }
    }
    /**
     * Either launches the prebuilt intent in overlay.h or builds a VIEW intent from the overlay's
     * string fields; every failure path logs and returns false without telling either listener.
     */
    public static final boolean openLauncherOverlay(Context context, t7.f_2 overlay, t7.c_2 adLeaveApplicationListener, t7.a_2 adOverlayListener, ja0 apks, String referrer) {
        if (overlay == null) {
            v7.i.i("No intent data for launcher overlay.");
            return false;
        } else {
            // Runs before any of the flag lookups below.
            rg_2.a(context);
            Intent intent = overlay.h;
            if (intent != null) {
                // A prebuilt intent takes precedence, so fields b through f are ignored whenever h
                // is set.
                return launchIntent(context, intent, adLeaveApplicationListener, adOverlayListener, overlay.j, apks, referrer);
            } else {
                Intent i = new Intent();
                // A break out of this block skips the launch and reaches the component-name error
                // below; falling out of the if instead reaches the missing-URL error.
                componentParseFailed:
                {
                    if (!TextUtils.isEmpty(overlay.b)) {
                        if (TextUtils.isEmpty(overlay.c)) {
                            i.setData(Uri.parse(overlay.b));
                        } else {
                            i.setDataAndType(Uri.parse(overlay.b), overlay.c);
                        }

                        i.setAction("android.intent.action.VIEW");
                        if (!TextUtils.isEmpty(overlay.d)) {
                            i.setPackage(overlay.d);
                        }

                        if (!TextUtils.isEmpty(overlay.e)) {
                            // With limit 2 only the first slash splits: "pkg/Cls" gives ["pkg",
                            // "Cls"], "pkg/a/B" gives ["pkg", "a/B"], and "pkg" gives one element,
                            // which aborts the launch.
                            String[] split = overlay.e.split("/", 2);
                            if (split.length < 2) {
                                break componentParseFailed;
                            }

                            i.setClassName(split[0], split[1]);
                        }

                        String flags = overlay.f;
                        int intent_flag = 0;
                        if (!TextUtils.isEmpty(flags)) {
                            try {
                                // On a parse failure intent_flag stays 0, so a value such as "abc"
                                // adds no flags after the warning.
                                intent_flag = Integer.parseInt(flags);
                            } catch (NumberFormatException e) {
                                v7.i.i("Could not parse intent flags.");
                            }

                            i.addFlags(intent_flag);
                        }

                        r7.r_2 p = r7.r_2.d;
                        ng_2 r4 = rg_2.r4;
                        // When r4 is on, q4 is never consulted; the extra flag and the opt-out
                        // extra are added instead of calling E.
                        if ((Boolean) p.c.a(r4)) {
                            i.addFlags(268435456);
                            i.putExtra("android.support.customtabs.extra.user_opt_out", true);
                        } else {
                            ng_2 q4 = rg_2.q4;
                            p = r7.r_2.d;
                            if ((Boolean) p.c.a(q4)) {
                                u7.c0_2 utils = q7.i.B.c;
                                u7.c0_2.E(context, i);
                            }
                        }

                        return launchIntent(context, i, adLeaveApplicationListener, adOverlayListener, overlay.j, apks, referrer);
                    }

                    v7.i.i("Open GMSG did not contain a URL.");
                    return false;
                }

                StringBuilder builder = new StringBuilder();
                builder.append("Could not parse component name from open GMSG: ");
                builder.append(overlay.e);
                v7.i.i(builder.toString());
                return false;
            }
        }
    }

    /**
     * Removes HTTP_1_0 entries and returns the remaining protocols' names in their original order;
     * for [HTTP_1_0, HTTP_2] the result holds only HTTP_2's name.
     */
    public static ArrayList<String> filterProtocols(List<? extends jg.v_2> protocols) {
        if_.j_2.f(protocols, "protocols");
        ArrayList<jg.v_2> filtered = new ArrayList<>();
        for (jg.v_2 protocol : protocols) {
            if (protocol != jg.v_2.HTTP_1_0) {
                filtered.add(protocol);
            }
        }

        // The capacity argument is computed from the filtered list, not the input, and the list
        // starts empty.
        ArrayList<String> names = new ArrayList<>(ve.k_2.C(filtered));
        for (jg.v_2 protocol : filtered) {
            names.add(protocol.a);
        }
        return names;
    }
    /**
     * Concatenates the filtered names, each preceded by its length as written by K; a name "h2"
     * contributes the value 2 followed by its two characters.
     */
    public static byte[] encodeProtocols(List<? extends jg.v_2> protocols) {
        if_.j_2.f(protocols, "protocols");
        wg.e_2 buffer = new wg.e_2();
        for (String protocol : filterProtocols(protocols)) {
            buffer.K(protocol.length());
            buffer.c0(protocol);
        }

        // Reads out all b bytes currently held in the buffer.
        return buffer.n(buffer.b);
    }
    /**
     * Prefers the version from n; only when that is 0 is l tried, and c records which source won
     * (1 for n, -1 for l). Example: n returns 0 and l returns 3, giving b = 0, a = 3, c = -1; when
     * both return 0, c keeps the value the new selection object starts with.
     */
    @Override
    public c6.g_2 s(Context context, String moduleId, w8.b_2 versions) {
        c6.g_2 selection = new c6.g_2();
        int version = versions.n(context, moduleId, true);
        selection.b = version;
        if (version != 0) {
            selection.c = 1;
        } else {
            version = versions.l(context, moduleId);
            selection.a = version;
            if (version != 0) {
                selection.c = -1;
            }
        }

        return selection;
    }
    /**
     * Starts the work on the new object and returns SUCCESS at once, without waiting for it or
     * checking its outcome.
     */
    @Override
    public v7.k_2 m(String url) {
        (new d6.a_2(url, 4)).start();
        return v7.k_2.SUCCESS;
    }
    @Override
    public void d(m.l_2 menu, boolean allMenusAreClosing) {
    }
    /**
     * Returning false leaves the menu event unhandled here.
     */
    @Override
    public boolean o(m.l_2 menu) {
        return false;
    }

    @Override
    public void e(int code, Serializable value) {
    }

    /**
     * The source must be a ByteBuffer; any other type fails with ClassCastException.
     */
    @Override
    public void f(MediaMetadataRetriever retriever, Object source) {
        ByteBuffer buffer = (ByteBuffer) source;
        retriever.setDataSource(new h6.b0_2(buffer));
    }

    /**
     * Returns the constant 1 whatever the options.
     */
    @Override
    public int h(y5.g_2 options) {return 1; }

    /**
     * Writes the resource's underlying buffer to file and reports success as a boolean instead of
     * throwing.
     */
    @Override
    public boolean n(Object resource, File file, y5.g_2 options) {
        l6.b_2 drawable = (l6.b_2) ((a6.e0_2) resource).get();

        boolean encoded;
        try {
            // asReadOnlyBuffer gives a view with its own position and limit, so writing it out
            // does not move the shared buffer's position or allow changes to it.
            u6.b_2.b(((l6.f_2) drawable.a.b).a.d.asReadOnlyBuffer(), file);
            encoded = true;
        } catch (IOException e) {
            // The warning is written only when the GifEncoder tag is loggable at that level; the
            // method returns false either way.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }

            encoded = false;
        }

        return encoded;
    }
    @Override
    public void p() {
    }

    @Override
    public ac.t_2 c(ac.o_2 source, ac.t_2 previous, boolean flag) {
        return null;
    }

    /**
     * Each case reads one flag value through a supplier chosen by kind. The getClass calls on the
     * values make a null flag fail at once with NullPointerException instead of being returned.
     */
    @Override
    public Object a() {
        switch (kind) {
            case 0: {
                ((u6_2) (v6_2) s6_2.b.get()).getClass();
                return (String) u6_2.z.a();
            }
            case 1: {
                ((d8_2) (a8_2) b8_2.b.get()).getClass();
                Boolean value = (Boolean) d8_2.a.a();
                value.getClass();
                return value;
            }
            case 2: {
                ((u6_2) (v6_2) s6_2.b.get()).getClass();
                // The Long is narrowed to int, so values outside the int range wrap: 4294967297L
                // comes back as 1.
                return (int) ((Long) u6_2.R.a()).longValue();
            }
            case 3: {
                ((b9_2) (y8_2) z8_2.b.get()).getClass();
                Boolean value = (Boolean) b9_2.f.a();
                value.getClass();
                return value;
            }
            case 4: {
                ((b9_2) (y8_2) z8_2.b.get()).getClass();
                Boolean value = (Boolean) b9_2.h.a();
                value.getClass();
                return value;
            }
            case 5: {
                ((m7_2) (n7) k7_2.b.get()).getClass();
                Boolean value = (Boolean) m7_2.b.a();
                value.getClass();
                return value;
            }
            case 6: {
                ((e8_2) (f8) c8_2.b.get()).getClass();
                Boolean value = (Boolean) e8_2.a.a();
                value.getClass();
                return value;
            }
            default: {
                ((z6_2) (w6_2) x6_2.b.get()).getClass();
                Boolean value = (Boolean) z6_2.b.a();
                value.getClass();
                return value;
            }
        }
    }
    /**
     * These hooks return fixed values and ignore their arguments, except the two methods that
     * query the telephony service and build a notification settings intent.
     */
    public boolean canShow(Context context) {return false;}
    public void onInit(Context context) {}
    public int getVolumeMode(AudioManager audioManager){return 0;};
    public boolean handleConfigChange(Activity activity, Configuration configuration){return false;}
    public void onActivityHook(Activity activity){}
    /**
     * The system service is cast straight to TelephonyManager and queried with no null check.
     */
    public int getNetworkType2(Context context){ return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType(); }
    /**
     * Always 3, regardless of the manager passed in.
     */
    public int getCarrierType(Context context, TelephonyManager telephonyManager){return 3;};
    /**
     * Fills the settings action with the activity's package name and uid as extras; the intent is
     * only built and returned, not started.
     */
    public Intent notificationSettingsIntent(Activity activity){
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("app_package", activity.getPackageName());
        intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        return intent;
    }

    /**
     * Kind 10 returns a shared object; every other kind gets a new j7.b_2 on each call.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 10: return h7.l_2.d;
            default: return new j7.b_2(1);
        }
    }
    /**
     * Any value that is not a p2_2 fails with ClassCastException before b is called.
     */
    @Override
    public Object apply(Object value) {
        return ((com.google.android.gms.internal.play_billing.p2_2) value).b();
    }
    /**
     * The source argument is not stored or read; it only fixes kind at 24.
     */
    public AppHelper(v7.d_2 source) { kind = 24; }
}
