// Left out of the build: the Joda-Time DateTimeFormatterBuilder, Play Billing datatransport logger, Firebase (Realtime Database persistence, Measurement, deferred), Google Mobile Ads, Glide (SourceGenerator, DiskCacheWriteLocker) and AppSet ID roles that R8 merged into TypedHolder.
// Moved unchanged from src/main/java/app/holder/TypedHolder.java; only library code created or called them.
package app.holder;

import a6.i0_2;
import a6.j0_2;
import ac.v_2;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import app.callbacks.c0_2;
import app.emoji.n_2;
import com.google.android.gms.internal.ads.gp;
import com.google.android.gms.internal.ads.w71;
import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.t6_2;
import com.google.android.gms.internal.play_billing.e0_2;
import com.google.android.gms.internal.play_billing.l2_2;
import com.google.android.gms.internal.play_billing.p2_2;
import eh.t_2;
import eh.x_2;
import eh.z_2;
import app.intent.util.a0_2;
import app.intent.util.b2_2;
import app.intent.util.f3_2;
import app.intent.util.i1_2;
import app.intent.util.l0;
import app.intent.util.m0_2;
import app.intent.util.u_2;
import app.intent.util.w1_2;
import ih.n0_2;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import k9.r_2;
import sb.i;
import u6.j_2;

/**
 * Holds a fixed kind and two untyped slots, first and second, whose contents depend on that kind.
 * Each method casts the slots to the types its role expects, so calling a method meant for another
 * kind fails with ClassCastException.
 */
public final class TypedHolder implements h8.a_2, com.bumptech.glide.load.data.d_2, a8.b_2, k_2, ih.f_2, p_2, y_2, uf.f_2, q {
    public static TypedHolder instance;
    /**
     * Set once in a constructor to 0, 10, 13, 14, 21, 23 or the value passed to the int
     * constructor.
     */
    public final int kind;
    public Object first;
    public Object second;

    /**
     * Stores both slots as given. copyWithSettings uses it to build kind 23 holders.
     */
    private TypedHolder(int type, Object first, Object second) {
        kind = type;
        this.first = first;
        this.second = second;
    }
    /**
     * Copies the paint and the path, so later changes to the caller's objects do not reach this
     * holder.
     */
    public TypedHolder(Path path, Paint paint) {
        kind = 21;
        first = new Paint(paint);
        second = new Path(path);
    }

    /**
     * Kind 0 keeps the context in first and a single-thread executor in second. b() submits its
     * work to that executor.
     */
    public TypedHolder(Context context) {
        kind = 0;
        ScheduledExecutorService scheduledService = Executors.newSingleThreadScheduledExecutor();
        second = Executors.newSingleThreadExecutor();
        first = context;
        // Runs a task built from this holder immediately, then every 86400 seconds, which is one
        // day. The scheduling executor stays only in a local variable.
        scheduledService.scheduleAtFixedRate(new re.a_2(this, 15), 0, 86400, TimeUnit.SECONDS);
    }

    /**
     * Kind 14 starts with an empty AtomicReference in second. f() reads it on every request and
     * takes its fallback path while it is empty.
     */
    public TypedHolder(lb.o_2 providerHolder) {
        kind = 14;
        first = providerHolder;
        second = new AtomicReference<>();
        providerHolder.a(new c0_2(this, 19));
    }

    /**
     * Kind 13 keeps client info in first and the logger in second. Both logBillingRequest and
     * logBillingResult build their messages from that pair.
     */
    public TypedHolder(Context context, l2_2 clientInfo) {
        kind = 13;
        i0_2 logger = new i0_2();
        try {
            a7.s_2.b(context);
            logger.b = a7.s_2.a().c(y6.a_2.e).a("PLAY_BILLING_LIBRARY", new x6.c_2("proto"), new g9.y_2(16));
        } catch (Throwable th) {
            // Logging stays disabled when the transport cannot be set up.
            logger.a = true;
        }
        second = logger;
        first = clientInfo;
    }

    /**
     * Kind 10 stores the name in second and the holder in first.
     */
    public TypedHolder(String name, h9.b_2 holder, a0_2 parent) {
        kind = 10;
        this.second = name;
        this.first = holder;
    }
    /**
     * With kind 6, second starts null. buildCompositeFormatter treats null as "not yet built" and
     * computes the value on first use.
     */
    public TypedHolder(int type) {
        kind = type;
        // The initial contents depend on the kind.
        switch (type) {
            // TreeMaps iterate in ascending key order, which sets the order in which
            // applyInterceptors runs the entries of each map.
            case 4:
                first = new TreeMap<>();
                second = new TreeMap<>();
                return;
            case 6:
                first = new ArrayList<>();
                return;
            case 12:
                first = new Rect();
                second = new Rect();
                return;
            // cacheSerializers synchronizes on this second object before every put.
            case 16:
                first = new AtomicReference<>();
                second = new u.b_2();
                return;
            // Any other kind, including 0 when given here, gets a HashMap in first. releaseLock
            // looks up entries in that map by key.
            default:
                first = new HashMap<>();
                second = new e4.a_2(4);
                return;
        }
    }

    private void handleStart(nb.a_2 error) {
    }

    private void handleStop(nb.a_2 error) {
    }

    private void handleCancel(nb.a_2 error) {
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE, so the file is private to the app.
     */
    public static final SharedPreferences getAppSetPreferences(final Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    /**
     * commit() writes synchronously and returns whether the write succeeded. A false result is
     * logged and then turned into a thrown Record.
     */
    public static final void storeAppSetIdLastUsedTime(Context context) throws Record {
        SharedPreferences appSetPreferences = getAppSetPreferences(context);
        long currentTimeMillis = System.currentTimeMillis();
        if (!appSetPreferences.edit().putLong("app_set_id_last_used_time", currentTimeMillis).commit()) {
            String packageName = String.valueOf(context.getPackageName());
            Log.e("AppSet", packageName.length() != 0 ? "Failed to store app set ID last used time for App ".concat(packageName) : new String("Failed to store app set ID last used time for App "));
            throw new Record("Failed to store the app set ID last used time.");
        }
    }

    /**
     * Appends count copies of the char 65533, decrementing count each pass. For count 3 it appends
     * three chars and returns once count reaches 0. A count of zero or less appends nothing.
     */
    public static void appendReplacementChars(int count, StringBuilder builder) throws IOException {
        while (true) {
            int remaining = count - 1;
            if (count <= 0) {
                return;
            }
            ((Appendable) builder).append((char) 65533);
            count = remaining;
        }
    }

    /**
     * Fails fast when fewer than str.length() chars remain after offset. For example, a 5-char
     * sequence at offset 3 has 2 left, so a 3-char str returns false without comparing.
     */
    public static boolean regionMatches(CharSequence charSequence, int offset, String str) {
        int length = str.length();
        if (charSequence.length() - offset < length) {
            return false;
        }
        for (int index = 0; index < length; index++) {
            if (charSequence.charAt(offset + index) != str.charAt(index)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Differing chars still match when their uppercase forms are equal, or when the lowercase
     * forms of those uppercase chars are equal. The second test covers letters whose case mapping
     * is not one-to-one. 'a' against 'A' matches on the first test.
     */
    public static boolean regionMatchesIgnoreCase(CharSequence charSequence, int offset, String str) {
        int length = str.length();
        if (charSequence.length() - offset < length) {
            return false;
        }
        for (int index = 0; index < length; index++) {
            char actual = charSequence.charAt(offset + index);
            char expected = str.charAt(index);
            if (actual != expected) {
                char upperCase = Character.toUpperCase(actual);
                char upperCaseExpected = Character.toUpperCase(expected);
                if (upperCase != upperCaseExpected && Character.toLowerCase(upperCase) != Character.toLowerCase(upperCaseExpected)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns field a of field c only when the settings flag a is true, otherwise null.
     */
    public v_2 getPrimaryImage() {
        gp settings = (gp) this.second;
        return settings.a ? ((ac.p_2) settings.c).a : null;
    }
    /**
     * Posts a task to the executor held in second, built from this holder, the listener in first,
     * the status and tag 1. q below does the same with the Throwable and tag 2.
     */
    @Override
    public void t(ih.c_2 call, n0_2 status) {
        ((ih.k_2) second).a.execute(new n_2(this, (ih.f_2) first, status, 1));
    }

    @Override
    public void q(ih.c_2 call, Throwable th) {
        ((ih.k_2) second).a.execute(new n_2(this, (ih.f_2) first, th, 2));
    }

    /**
     * The result is cached in second until addPrinterAndParser or addFormatterOf clears it. With
     * exactly one pair, a printer is used alone when its parser is null or the same object, and a
     * lone parser is used when the printer is null. Every other list is wrapped whole. After
     * appendLiteral('x') alone, the list is [c, c], so the result is c itself.
     */
    public Object buildCompositeFormatter() {
        Object formatter = this.second;
        if (formatter == null) {
            ArrayList list = (ArrayList) this.first;
            if (list.size() == 2) {
                Object printer = list.get(0);
                Object parser = list.get(1);
                if (printer != null) {
                    if (printer == parser || parser == null) {
                        formatter = printer;
                    }
                } else {
                    formatter = parser;
                }
            }
            if (formatter == null) {
                formatter = new eh.d_2(list);
            }
            this.second = formatter;
        }
        return formatter;
    }

    /**
     * Locking on the map serializes concurrent puts. The key combines all three classes, so
     * entries differ whenever any one class differs.
     */
    public void cacheSerializers(Class firstClass, Class secondClass, Class thirdClass, List list) {
        synchronized ((u.b_2) this.second) {
            ((u.b_2) this.second).put(new j_2(firstClass, secondClass, thirdClass), list);
        }
    }

    /**
     * Decrements the holder count of the entry for str under this object's monitor. When the count
     * reaches zero the entry is removed and handed to second. A count of 2 drops to 1 and the
     * entry stays; a count of 1 drops to 0 and the entry is removed.
     */
    public void releaseLock(String str) {
        c6.b_2 lock;
        synchronized (this) {
            lock = (c6.b_2) ((HashMap) this.first).get(str);
            u6.f_2.c(lock, "Argument must not be null");
            int holders = lock.b;
            // A count below 1 means this key has been released more times than it was acquired.
            if (holders < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + lock.b);
            }
            int remaining = holders - 1;
            lock.b = remaining;
            if (remaining == 0) {
                c6.b_2 removed = (c6.b_2) ((HashMap) this.first).remove(str);
                // Confirms that the map still held this very entry under the key at removal time.
                if (!removed.equals(lock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lock + ", but actually removed: " + removed + ", safeKey: " + str);
                }
                ((e4.a_2) second).A(removed);
            }
        }
        // Unlocking happens after the monitor is released, so no thread holds both at once.
        lock.a.unlock();
    }

    /**
     * A composite counts as a printer only if its field a is set, and as a parser only if its
     * field b is set. If neither role is present, the method throws instead of returning an empty
     * pair.
     */
    public eh.b_2 buildFormatterPair() {
        Object formatter = buildCompositeFormatter();
        z_2 printer;
        x_2 parser = null;
        if (formatter instanceof z_2 && (!(formatter instanceof eh.d_2) || ((eh.d_2) formatter).a != null)) {
            printer = (z_2) formatter;
        } else {
            printer = null;
        }
        if (formatter instanceof x_2 && (!(formatter instanceof eh.d_2) || ((eh.d_2) formatter).b != null)) {
            parser = (x_2) formatter;
        }
        if (printer == null && parser == null) {
            throw new UnsupportedOperationException("Both printing and parsing not supported");
        }
        return new eh.b_2(printer, parser);
    }

    /**
     * Uses the same parser test as buildFormatterPair, but requires parsing and ignores printing.
     */
    public eh.y_2 toParser() {
        Object formatter = buildCompositeFormatter();
        if (!(formatter instanceof x_2) || (formatter instanceof eh.d_2 && ((eh.d_2) formatter).b == null)) {
            throw new UnsupportedOperationException("Parsing is not supported");
        }
        return eh.y_2.a((x_2) formatter);
    }

    /**
     * Builds a new kind 23 holder with the new settings in first and this holder's current
     * settings in second. This holder is not modified.
     */
    public TypedHolder copyWithSettings(ac.p_2 image, boolean enabled, boolean visible) {
        return new TypedHolder(23, new gp(image, enabled, visible), (gp) this.second);
    }

    /**
     * A null request is ignored. Anything thrown while building or sending the message is logged
     * under the BillingLogger tag and not rethrown.
     */
    public void logBillingRequest(com.google.android.gms.internal.play_billing.b2_2 request) {
        if (request == null) {
            return;
        }
        try {
            e0_2 builder = p2_2.r();
            l2_2 clientInfo = (l2_2) this.first;
            builder.c();
            p2_2.o((p2_2) builder.b, clientInfo);
            builder.c();
            p2_2.p((p2_2) builder.b, request);
            ((i0_2) this.second).h((p2_2) builder.a());
        } catch (Throwable th) {
            com.google.android.gms.internal.play_billing.p_2.f("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Runs each interceptor in first, in key order, on the same wrapper around event. Before each
     * run the event's field b is cloned. A result code of 2, or a result that is not an h_2 (code
     * -1), puts the clone back. The interceptors in second then run, and their results are
     * evaluated but never roll anything back.
     */
    public void applyInterceptors(tc.q scope, com.google.android.gms.internal.measurement.c_2 event) {
        t6_2 wrapper = new t6_2(event);
        TreeMap before = (TreeMap) this.first;
        for (Integer key : (Set<Integer>) before.keySet()) {
            // A fresh clone per interceptor means a rollback undoes only that interceptor's
            // changes, not earlier accepted ones.
            com.google.android.gms.internal.measurement.d_2 backup = (com.google.android.gms.internal.measurement.d_2) event.b.clone();
            o_2 result = ((com.google.android.gms.internal.measurement.p_2) before.get(key)).a(scope, Collections.singletonList(wrapper));
            int code;
            if (result instanceof h_2) {
                code = p0_2.j(((h_2) result).a);
            } else {
                code = -1;
            }
            // Restores the previous event state unless the interceptor accepted it.
            if (code == 2 || code == -1) {
                event.b = backup;
            }
        }
        TreeMap after = (TreeMap) this.second;
        for (Integer key : (Set<Integer>) after.keySet()) {
            o_2 result = ((com.google.android.gms.internal.measurement.p_2) after.get(key)).a(scope, Collections.singletonList(wrapper));
            if (result instanceof h_2) {
                p0_2.j(((h_2) result).a);
            }
        }
    }

    /**
     * Mirrors logBillingRequest, but sets a result instead of a request on the message.
     */
    public void logBillingResult(e2 result) {
        if (result == null) {
            return;
        }
        try {
            e0_2 builder = p2_2.r();
            l2_2 clientInfo = (l2_2) this.first;
            builder.c();
            p2_2.o((p2_2) builder.b, clientInfo);
            builder.c();
            p2_2.q((p2_2) builder.b, result);
            ((i0_2) this.second).h((p2_2) builder.a());
        } catch (Throwable th) {
            com.google.android.gms.internal.play_billing.p_2.f("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Clears the service's flag j. When the G check fails, it only records the error. Otherwise it
     * retries after service.k seconds, doubling k each time: k of 1, 2, 4 up to 64 schedules a
     * retry, and 64 then becomes 128. The next failure sees 128 > 64, resets k to 1 and only logs.
     */
    public void onTriggerRegistrationFailed(Throwable error) {
        w1_2 service = (w1_2) this.second;
        service.t();
        service.j = false;
        i1_2 host = (i1_2) service.b;
        if (!host.g.G(null, u_2.F0)) {
            service.W();
            service.j().g.g(error, "registerTriggerAsync failed with throwable");
            return;
        }
        com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R().add((f3_2) this.first);
        if (service.k > 64) {
            service.k = 1;
            l0 log = service.j();
            m0_2 appId = l0.z(host.o().C());
            m0_2 cause = l0.z(error.toString());
            log.j.f(appId, cause, "registerTriggerAsync failed. May try later. App ID, throwable");
            return;
        }
        l0 log = service.j();
        m0_2 appId = l0.z(host.o().C());
        m0_2 delay = l0.z(String.valueOf(service.k));
        m0_2 cause = l0.z(error.toString());
        log.j.i("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delay, cause);
        int delaySeconds = service.k;
        // The retry runnable is created on the first failure and reused by later ones.
        if (service.l == null) {
            service.l = new b2_2(service, host, 0);
        }
        service.l.b(delaySeconds * 1000);
        // The retry delay doubles after each failure.
        service.k <<= 1;
    }

    /**
     * An error object is created only when str is non-null, so a null str passes a null error to
     * both calls. Both calls receive the write's path.
     */
    @Override
    public void a(String str, String message) {
        nb.a_2 error = null;
        if (str != null) {
            error = nb.a_2.a(str, message);
        }
        sb.z_2 write = (sb.z_2) this.first;
        sb.f_2 path = write.b;
        i repository = (i) this.second;
        i.b(repository, "Persisted write", path, error);
        i.c(repository, write.a, write.b, error);
    }

    /**
     * Returns completer.a at once. The task built from this holder and the completer is queued on
     * the executor in second and runs later.
     */
    @Override
    public k9.h_2 b() {
        k9.i completer = new k9.i();
        q7.c_2 task = new q7.c_2(this, 20, completer);
        ((ExecutorService) second).execute(task);
        return completer.a;
    }

    /**
     * The error is reported only while the owner's current request is this exact object. A request
     * that has since been replaced is ignored.
     */
    @Override
    public void c(Exception exc) {
        j0_2 owner = (j0_2) this.second;
        e6.p_2 request = (e6.p_2) this.first;
        e6.p_2 current = owner.f;
        if (current != null && current == request) {
            a6.f_2 key = owner.g;
            com.bumptech.glide.load.data.e_2 loader = request.c;
            int source = loader.e();
            owner.b.a(key, exc, loader, source);
        }
    }

    /**
     * Uses the same staleness check as c. Non-null data whose loader source passes the owner's
     * cache strategy is stored on the owner, followed by a call to owner.b.b(). Anything else,
     * including null data, is passed straight to owner.b.c with both keys.
     */
    @Override
    public void d(Object obj) {
        j0_2 owner = (j0_2) this.second;
        e6.p_2 request = (e6.p_2) this.first;
        e6.p_2 current = owner.f;
        if (current != null && current == request) {
            a6.o_2 imageCacheStrategy = owner.a.p;
            if (obj != null && imageCacheStrategy.c(request.c.e())) {
                owner.e = obj;
                owner.b.b();
            } else {
                y5.d_2 key = request.a;
                com.bumptech.glide.load.data.e_2 loader = request.c;
                int source = loader.e();
                a6.f_2 originalKey = owner.g;
                owner.b.c(key, obj, loader, source, originalKey);
            }
        }
    }
    /**
     * Wraps origin and payload in one event and passes it to the holder in first.
     */
    @Override
    public void e(vb.b_2 origin, sb.x_2 payload) {
        ob.a_2 event = new ob.a_2(origin, payload);
        ((lb.o_2) first).a(event);
    }

    /**
     * The provider is read fresh on every call, so a provider set later serves the next request.
     * With a provider, the fetch runs on the provider's executor with forceRefresh, and success
     * and failure listeners are attached to the resulting task.
     */
    @Override
    public void f(v2.e_2 request, boolean forceRefresh) {
        jb.b_2 provider = (jb.b_2) ((AtomicReference) second).get();
        if (provider != null) {
            hb.c_2 tokenProvider = (hb.c_2) provider;
            hb.b_2 fetch = new hb.b_2(tokenProvider, forceRefresh);
            Executor executor = tokenProvider.f;
            r_2 task = tokenProvider.h.p(executor, fetch);
            com.google.firebase.storage.k_2 successListener = new com.google.firebase.storage.k_2(request, 1);
            task.d(k9.j_2.a, successListener);
            task.n(new com.google.firebase.storage.g_2(request, 1));
            return;
        }
        // Without a provider the callback runs right away on the request's executor.
        sb.c_2 callback = new sb.c_2((qb.a_2) request.c, null, 0);
        ((ScheduledExecutorService) request.b).execute(callback);
    }

    /**
     * Hands the cast state and second to first, then returns ue.j_2.a.
     */
    @Override
    public Object g(Object obj, ye.d_2 continuation) {
        r2.c_2 state = (r2.c_2) obj;
        ((r2.e_2) this.first).e((v2.p_2) this.second, state);
        return ue.j_2.a;
    }

    /**
     * Rejects null. Otherwise adds the formatter's printer and parser as a single pair.
     */
    public void setFormatter(eh.b_2 formatter) {
        if (formatter == null) {
            throw new IllegalArgumentException("No formatter supplied");
        }
        addPrinterAndParser(formatter.a, formatter.b);
    }

    /**
     * A single parser must map to non-null. In a longer array, every entry except the last must
     * map to non-null, while the last may map to null, the same shape appendOptional builds.
     */
    public void setParsers(eh.y_2[] parsers) {
        x_2 parser;
        if (parsers.length == 1) {
            eh.y_2 single = parsers[0];
            if (single == null) {
                throw new IllegalArgumentException("No parser supplied");
            }
            parser = t_2.a(single);
        } else {
            x_2[] internalParsers = new x_2[parsers.length];
            for (int index = 0; index < parsers.length - 1; index++) {
                internalParsers[index] = t_2.a(parsers[index]);
                if (internalParsers[index] == null) {
                    throw new IllegalArgumentException("Incomplete parser array");
                }
            }
            internalParsers[parsers.length - 1] = t_2.a(parsers[parsers.length - 1]);
            parser = new eh.g_2(internalParsers);
        }
        addPrinterAndParser(null, parser);
    }
    /**
     * Clearing second forces the next build to include the new pair. Entries are always added two
     * at a time, which keeps the list in printer/parser pairs.
     */
    public void addPrinterAndParser(z_2 printer, x_2 parser) {
        this.second = null;
        ArrayList list = (ArrayList) this.first;
        list.add(printer);
        list.add(parser);
    }

    /**
     * Adds the same object as both printer and parser of one pair.
     */
    public void addFormatterOf(Object obj) {
        this.second = null;
        ArrayList list = (ArrayList) this.first;
        list.add(obj);
        list.add(obj);
    }

    /**
     * maxDigits below minDigits is raised to minDigits. After that, minDigits must be at least 0
     * and maxDigits at least 1. For (field, 4, 2), maxDigits becomes 4, and since minDigits is 4
     * (> 1) the four-argument form is chosen. (field, 0, 0) throws.
     */
    public void appendNumber(ah.d_2 fieldType, int minDigits, int maxDigits) {
        if (fieldType == null) {
            throw new IllegalArgumentException("Field type must not be null");
        }
        if (maxDigits < minDigits) {
            maxDigits = minDigits;
        }
        if (minDigits < 0 || maxDigits <= 0) {
            throw new IllegalArgumentException();
        }
        if (minDigits <= 1) {
            addFormatterOf(new eh.p_2(fieldType, maxDigits, false));
        } else {
            addFormatterOf(new eh.i(fieldType, maxDigits, false, minDigits));
        }
    }

    /**
     * Uses digits as both the width passed to the entry and its last argument, so the width is
     * fixed.
     */
    public void appendFixedWidth(ah.d_2 fieldType, int digits) {
        if (digits <= 0) {
            throw new IllegalArgumentException(w71.f(digits, "Illegal number of digits: "));
        }
        addFormatterOf(new eh.e_2(fieldType, digits, false, digits));
    }

    /**
     * Uses the same raising and range checks as appendNumber, but always builds a single range
     * entry.
     */
    public void appendNumberRange(ah.d_2 fieldType, int minDigits, int maxDigits) {
        if (maxDigits < minDigits) {
            maxDigits = minDigits;
        }
        if (minDigits < 0 || maxDigits <= 0) {
            throw new IllegalArgumentException();
        }
        addFormatterOf(new eh.f_2(fieldType, minDigits, maxDigits));
    }

    /**
     * Adds the char as both printer and parser.
     */
    public void appendLiteral(char c) {
        addFormatterOf(new eh.c_2(c));
    }

    /**
     * An empty string adds nothing. A one-char string uses the same single-char entry as
     * appendLiteral.
     */
    public void appendLiteralString(String str) {
        int length = str.length();
        if (length == 0) {
            return;
        }
        addFormatterOf(length != 1 ? new eh.j_2(str) : new eh.c_2(str.charAt(0)));
    }

    /**
     * Wraps the parser with a null alternative as a two-element array. The printer side of the
     * pair stays null.
     */
    public void appendOptional(eh.y_2 parser) {
        if (parser == null) {
            throw new IllegalArgumentException("No parser supplied");
        }
        x_2[] internalParsers = {t_2.a(parser), null};
        addPrinterAndParser(null, new eh.g_2(internalParsers));
    }

    /**
     * Same checks and selection as appendNumber, but passes true for the sign flag.
     */
    public void appendSignedNumber(ah.d_2 fieldType, int minDigits, int maxDigits) {
        if (maxDigits < minDigits) {
            maxDigits = minDigits;
        }
        if (minDigits < 0 || maxDigits <= 0) {
            throw new IllegalArgumentException();
        }
        if (minDigits <= 1) {
            addFormatterOf(new eh.p_2(fieldType, maxDigits, true));
        } else {
            addFormatterOf(new eh.i(fieldType, maxDigits, true, minDigits));
        }
    }

    /**
     * Adds one entry for the field with the flag false, as both printer and parser.
     */
    public void appendText(ah.d_2 fieldType) {
        addFormatterOf(new eh.k_2(fieldType, false));
    }
}
