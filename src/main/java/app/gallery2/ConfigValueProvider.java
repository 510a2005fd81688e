/*
 * Implements several unrelated factory and provider interfaces in one class, and the variant
 * number fixed at construction picks the behaviour where a method has more than one. resolveValue
 * maps variants 12 to 28 to specific measurement flags and sends any other variant to a default
 * flag. createContainer returns a TreeMap for variant 6 and a LinkedHashSet otherwise. Most other
 * members return fixed values or throw, so an instance carries no state beyond its variant.
 */
package app.gallery2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.google.android.gms.internal.measurement.a7_2;
import com.google.android.gms.internal.measurement.b7_2;
import com.google.android.gms.internal.measurement.c7_2;
import com.google.android.gms.internal.measurement.d7_2;
import com.google.android.gms.internal.measurement.f7_2;
import com.google.android.gms.internal.measurement.g9_2;
import com.google.android.gms.internal.measurement.i9_2;
import com.google.android.gms.internal.measurement.j9_2;
import com.google.android.gms.internal.measurement.q7_2;
import com.google.android.gms.internal.measurement.s6_2;
import com.google.android.gms.internal.measurement.s7_2;
import com.google.android.gms.internal.measurement.s8_2;
import com.google.android.gms.internal.measurement.t7_2;
import com.google.android.gms.internal.measurement.t8;
import com.google.android.gms.internal.measurement.u6_2;
import com.google.android.gms.internal.measurement.u7_2;
import com.google.android.gms.internal.measurement.v6_2;
import com.google.android.gms.internal.measurement.v7_2;
import com.google.android.gms.internal.measurement.v8_2;
import com.google.android.gms.internal.measurement.x7_2;
import com.google.android.gms.internal.measurement.y6_2;

import app.intent.util.FlagHolder;

import database.Dao;
import database.OpenHelper;
import database.OpenHelperFactory;
import cache.DiskStore;
import creator.Factory;
import timeline.KeyframeSource;
import model.LoaderFactory;
import model.LoaderRegistry;
import model.WrappedLoader;
import model.ModelLoader;
import model.ModelUrl;
import keys.Record;
import common.EffectItemBinding;
import common.OpenCallback;
import helper.PlatformOpenHelper;
import animation.Keyframe;

import java.io.File;
import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.TreeMap;

public class ConfigValueProvider implements OpenHelperFactory, DiskStore, Factory, KeyframeSource, LoaderFactory, FlagHolder {
    public static ConfigValueProvider instance;
    /**
     * Read only by resolveValue and createContainer; the two switches use different numbers, e.g.
     * 6 is a container choice but falls to the default flag in resolveValue.
     */
    public final int variant;

    public ConfigValueProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public Object resolveValue() {
        // Each variant reads one measurement flag.
        switch (variant) {
            // Integer variants cast the flag's Long down to int, keeping only the low 32 bits,
            // e.g. 4294967297 becomes 1.
            case 28:
                ((a7_2) ((b7_2) y6_2.b.get())).getClass();
                return (int) ((Long) a7_2.a.a()).longValue();
            case 27:
                ((x7_2) ((u7_2) v7_2.b.get())).getClass();
                Boolean bool = (Boolean) x7_2.c.a();
                // getClass() on the result throws NullPointerException if the flag yields null, so
                // Boolean and Long variants never return null; the String variants 23 to 25 have
                // no such check.
                bool.getClass();
                return bool;
            case 26:
                ((x7_2) ((u7_2) v7_2.b.get())).getClass();
                Boolean bool2 = (Boolean) x7_2.b.a();
                bool2.getClass();
                return bool2;
            case 25:
                ((u6_2) ((v6_2) s6_2.b.get())).getClass();
                return (String) u6_2.i.a();
            case 24:
                ((u6_2) ((v6_2) s6_2.b.get())).getClass();
                return (String) u6_2.D.a();
            case 23:
                ((u6_2) ((v6_2) s6_2.b.get())).getClass();
                return (String) u6_2.F.a();
            case 22:
                ((u6_2) ((v6_2) s6_2.b.get())).getClass();
                Long l2 = (Long) u6_2.G.a();
                l2.getClass();
                return l2;
            case 21:
                ((f7_2) ((c7_2) d7_2.b.get())).getClass();
                Boolean bool3 = (Boolean) f7_2.d.a();
                bool3.getClass();
                return bool3;
            case 20:
                ((v8_2) ((s8_2) t8.b.get())).getClass();
                return (int) ((Long) v8_2.d.a()).longValue();
            case 19:
                ((v8_2) ((s8_2) t8.b.get())).getClass();
                Boolean bool4 = (Boolean) v8_2.a.a();
                bool4.getClass();
                return bool4;
            case 18:
                ((u6_2) ((v6_2) s6_2.b.get())).getClass();
                return (int) ((Long) u6_2.k.a()).longValue();
            case 17:
                ((u6_2) ((v6_2) s6_2.b.get())).getClass();
                Long l3 = (Long) u6_2.W.a();
                l3.getClass();
                return l3;
            case 16:
                ((u6_2) ((v6_2) s6_2.b.get())).getClass();
                Long l4 = (Long) u6_2.s.a();
                l4.getClass();
                return l4;
            case 15:
                ((u6_2) ((v6_2) s6_2.b.get())).getClass();
                Long l5 = (Long) u6_2.w.a();
                l5.getClass();
                return l5;
            case 14:
                ((u6_2) ((v6_2) s6_2.b.get())).getClass();
                Long l6 = (Long) u6_2.I.a();
                l6.getClass();
                return l6;
            case 13:
                ((u6_2) ((v6_2) s6_2.b.get())).getClass();
                return (int) ((Long) u6_2.P.a()).longValue();
            case 12:
                ((s7_2) ((t7_2) q7_2.b.get())).getClass();
                Boolean bool5 = (Boolean) s7_2.c.a();
                bool5.getClass();
                return bool5;
            // Every variant outside 12 to 28 lands here, including 0 and negative values.
            default:
                ((i9_2) ((j9_2) g9_2.b.get())).getClass();
                Boolean bool6 = (Boolean) i9_2.c.a();
                bool6.getClass();
                return bool6;
        }
    }

    @Override
    public void onLoad(Record record, EffectItemBinding effectItemBinding) {
    }

    @Override
    public OpenHelper createSession(Dao config) {
        // Name and callback come from untyped config fields and are cast; a value of another type
        // throws ClassCastException here, before any helper exists.
        String str = (String) config.name;
        OpenCallback callback = (OpenCallback) config.callback;
        return new PlatformOpenHelper((Context) config.context, str, callback, config.useNoBackupDirectory, config.allowDataLossOnRecovery);
    }

    @Override
    public float getScale() {
        return 1.0f;
    }

    @Override
    public boolean canApply(float f) {
        // Any caller reaching this or createHelper gets an IllegalStateException, so callers must
        // not invoke them.
        throw new IllegalStateException("not implemented");
    }

    @Override
    public float getMinScale() {
        return 0.0f;
    }

    @Override
    public Keyframe createHelper() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public File getCacheFile(Record key) {
        // With no cache file and isEmpty true, this store always reports holding nothing.
        return null;
    }

    @Override
    public boolean isScaled(float scale) {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    public Signature[] getSignatures(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        // 64 is PackageManager.GET_SIGNATURES; without it the returned PackageInfo leaves
        // signatures unset.
        return pm.getPackageInfo(packageName, 64).signatures;
    }

    @Override
    public Object createContainer() {
        // Return types differ by variant, so callers must cast to TreeMap for variant 6 and to
        // LinkedHashSet for every other variant.
        switch (variant) {
            case 6 -> {
                return new TreeMap();
            }
            default -> {
                return new LinkedHashSet();
            }
        }
    }

    @Override
    public ModelLoader createLoader(LoaderRegistry multiModelLoaderFactory) {
        // Builds the registry's loader from ModelUrl to InputStream and wraps it with a fixed
        // argument of 1.
        return new WrappedLoader(multiModelLoaderFactory.build(ModelUrl.class, InputStream.class), 1);
    }
}
