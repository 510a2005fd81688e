// Left out of the build: the Google Mobile Ads banner loader internals, Tink registry, emoji2 MetadataRepo and WorkManager SystemIdInfoDao roles that R8 merged into ResourceHolder.
// Moved unchanged from src/main/java/app/ui2/ResourceHolder.java; only library code created or called them.
package app.ui2;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import androidx.work.impl.WorkDatabase;
import adclient.AdConfig;
import adclient.AdError;
import adrequest.RequestInfo;
import adrequest.ResultCode;
import adrequest.RetryPolicy;
import adutil.EditorCallback;
import com.google.android.gms.internal.ads.a10;
import com.google.android.gms.internal.ads.a41;
import com.google.android.gms.internal.ads.ax;
import com.google.android.gms.internal.ads.c41;
import com.google.android.gms.internal.ads.fr0;
import com.google.android.gms.internal.ads.fx;
import com.google.android.gms.internal.ads.g01;
import com.google.android.gms.internal.ads.gx;
import com.google.android.gms.internal.ads.gz;
import com.google.android.gms.internal.ads.he0;
import com.google.android.gms.internal.ads.i20;
import com.google.android.gms.internal.ads.i51;
import com.google.android.gms.internal.ads.ir0;
import com.google.android.gms.internal.ads.j51;
import com.google.android.gms.internal.ads.k51;
import com.google.android.gms.internal.ads.kq0;
import com.google.android.gms.internal.ads.lq0;
import com.google.android.gms.internal.ads.mq0;
import com.google.android.gms.internal.ads.ng_2;
import com.google.android.gms.internal.ads.nm0;
import com.google.android.gms.internal.ads.o01;
import com.google.android.gms.internal.ads.oa1;
import com.google.android.gms.internal.ads.om;
import com.google.android.gms.internal.ads.ph;
import com.google.android.gms.internal.ads.q01;
import com.google.android.gms.internal.ads.q8_2;
import com.google.android.gms.internal.ads.rg_2;
import com.google.android.gms.internal.ads.s01;
import com.google.android.gms.internal.ads.sp0;
import com.google.android.gms.internal.ads.ss0;
import com.google.android.gms.internal.ads.t41;
import com.google.android.gms.internal.ads.v41;
import com.google.android.gms.internal.ads.vp0;
import com.google.android.gms.internal.ads.wp0;
import com.google.android.gms.internal.ads.y01;
import com.google.android.gms.internal.ads.z50;
import com.google.android.gms.internal.ads.zs;
import concurrent.PendingResult;
import emoji.MetadataItem;
import events.Listener;
import app.emoji.TrieNode;
import flatbuffer.MetadataEntry;
import flatbuffer.MetadataList;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import sql.SqlQuery;
import text.StringUtils;
import util.BitmapLoader;

/**
 * The kind field records which constructor built the holder, and first to fourth change type with
 * it: kind 0 keeps a WorkDatabase and its helpers, kind 1 emoji metadata with a codepoint array
 * and a trie, kind 3 an ax, a gx, a Long and a String, kind 7 four registration maps, other int
 * kinds two lock objects. Methods cast these public fields without checking kind, and
 * scheduleRequest, i and u read types that no constructor here stores, so those fields must be
 * assigned directly before such calls.
 */
public final class ResourceHolder implements g01, FileCallback, Listener {
    public int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public ResourceHolder(int kind) {
        this.kind = kind;
        // Kind 7 starts with four empty maps for the register methods, kind 11 leaves all four
        // fields null, and any other value fills first and second, leaving third and fourth null
        // until the ad-view getters fill them.
        switch (kind) {
            case 7:
                this.first = new HashMap<>();
                this.second = new HashMap<>();
                this.third = new HashMap<>();
                this.fourth = new HashMap<>();
                return;
            case 11:
                return;
            default:
                // Lock objects for the lazily created ad views.
                this.first = new Object();
                this.second = new Object();
                return;
        }
    }

    public ResourceHolder(Typeface typeface, MetadataList metadataList) {
        this.kind = 1;
        this.fourth = typeface;
        this.first = metadataList;
        this.third = new TrieNode(1024);
        // Length of the metadata vector in the flatbuffer.
        int listOffset = metadataList.offset(6);
        int itemCount;
        if (listOffset != 0) {
            int vectorPosition = listOffset + metadataList.position;
            int vectorStart = ((ByteBuffer) metadataList.buffer).getInt(vectorPosition) + vectorPosition;
            itemCount = ((ByteBuffer) metadataList.buffer).getInt(vectorStart);
        } else {
            itemCount = 0;
        }
        // Two chars per item, because Character.toChars writes a supplementary codepoint such as
        // U+1F600 as a surrogate pair at index*2 and index*2+1; a codepoint in the basic plane
        // fills only index*2 and leaves the next char as zero.
        this.second = new char[itemCount * 2];
        // The count is read a second time the same way, so it equals itemCount and the loop fills
        // every slot pair of second.
        int loopOffset = metadataList.offset(6);
        int loopCount;
        if (loopOffset != 0) {
            int vectorPosition = loopOffset + metadataList.position;
            int vectorStart = ((ByteBuffer) metadataList.buffer).getInt(vectorPosition) + vectorPosition;
            loopCount = ((ByteBuffer) metadataList.buffer).getInt(vectorStart);
        } else {
            loopCount = 0;
        }
        // Each MetadataItem is built with this holder, whose first field already holds the list,
        // so first, second and third are all assigned before the loop starts.
        for (int index = 0; index < loopCount; index++) {
            MetadataItem metadataItem = new MetadataItem(this, index);
            MetadataEntry entry = metadataItem.getEntry();
            int codepointOffset = entry.offset(4);
            // A missing codepoint field reads as 0, which toChars accepts and writes as a single
            // zero char.
            int codepoint = codepointOffset != 0 ? ((ByteBuffer) entry.buffer).getInt(codepointOffset + entry.position) : 0;
            Character.toChars(codepoint, (char[]) this.second, index * 2);
            com.bumptech.glide.e_2.d("invalid metadata codepoint length", metadataItem.getCodepointsLength() > 0);
            // end is the index of the last codepoint, so an item with three codepoints is put with
            // the range 0 to 2.
            int end = metadataItem.getCodepointsLength() - 1;
            ((TrieNode) this.third).put(metadataItem, 0, end);
        }
    }

    /**
     * For kind 0, insertSystemIdInfo writes through the Dao in second, while getSystemIdInfo
     * queries the database in first directly.
     */
    public ResourceHolder(WorkDatabase workDatabase) {
        this.kind = 0;
        this.first = workDatabase;
        this.second = new Dao(workDatabase, 2);
        this.third = new SubItemViewHolder(workDatabase, 0);
        this.fourth = new SubItemViewHolder(workDatabase, 1);
    }

    public ResourceHolder(ax axVar, gx gxVar, Long l5, String str) {
        this.kind = 3;
        this.third = axVar;
        this.fourth = gxVar;
        this.first = l5;
        this.second = str;
    }

    /**
     * The four maps are new copies, so registrations through this holder leave registry's maps
     * unchanged, though both share the registered objects. first holds serializers, second
     * parsers, third lite serializers and fourth lite parsers, matching the register methods.
     */
    public ResourceHolder(k51 registry) {
        this.kind = 7;
        this.first = new HashMap<>(registry.a);
        this.second = new HashMap<>(registry.b);
        this.third = new HashMap<>(registry.c);
        this.fourth = new HashMap<>(registry.d);
    }


    /**
     * Returns the row matching both the work spec id and the generation, or null when none
     * matches; only the first row is read.
     */
    public SystemIdInfo getSystemIdInfo(WorkGenerationalId id) {
        SqlQuery query = SqlQuery.acquire(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
        String str = id.workSpecId;
        // Bind indexes start at 1; a null workSpecId is bound as SQL NULL, and NULL never compares
        // equal under =, so such a lookup finds no row.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        query.bindLong(2, id.generation);
        WorkDatabase workDatabase = (WorkDatabase) this.first;
        workDatabase.b();
        Cursor cursor = workDatabase.n(query, null);
        try {
            // Columns are looked up by name, so the result does not depend on the column order
            // that SELECT * returns.
            int workSpecIdIndex = BitmapLoader.getColumnIndex(cursor, "work_spec_id");
            int generationIndex = BitmapLoader.getColumnIndex(cursor, "generation");
            int systemIdIndex = BitmapLoader.getColumnIndex(cursor, "system_id");
            SystemIdInfo systemIdInfo = null;
            String string = null;
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(workSpecIdIndex)) {
                    string = cursor.getString(workSpecIdIndex);
                }
                // The constructor takes generation, then system id, then the possibly null work
                // spec id.
                systemIdInfo = new SystemIdInfo(cursor.getInt(generationIndex), cursor.getInt(systemIdIndex), string);
            }
            return systemIdInfo;
        } finally {
            // Closing the cursor and releasing the query happen on every path, including when a
            // read throws.
            cursor.close();
            query.release();
        }
    }

    public void insertSystemIdInfo(SystemIdInfo systemIdInfo) {
        WorkDatabase workDatabase = (WorkDatabase) this.first;
        workDatabase.b();
        workDatabase.c();
        // p() runs only after insert returns normally, while k() in the finally block runs on
        // every path, so an insert that throws still reaches k() but skips p().
        try {
            ((Dao) this.second).insert(systemIdInfo);
            workDatabase.p();
        } finally {
            workDatabase.k();
        }
    }

    /**
     * Creates the view once under the lock in first and returns that same instance afterwards, so
     * the arguments of later calls are ignored. The application context is stored when there is
     * one, so the cached view does not keep the caller's own context.
     */
    public om getOrCreateAdView(Context context, RequestInfo requestInfo, wp0 reporter) {
        om omVar;
        synchronized (this.first) {
            if (((om) this.third) == null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    context = applicationContext;
                }
                ng_2 flag = rg_2.a;
                String flagValue = (String) AdConfig.instance.flags.get(flag);
                this.third = new om(context, requestInfo, flagValue, reporter);
            }
            omVar = (om) this.third;
        }
        return omVar;
    }

    /**
     * Parsers are keyed by (b, a) while serializers use (a, b). Registering a parser equal to the
     * stored one, checked in both directions, is a no-op; a different parser under the same key
     * throws and leaves the map unchanged.
     */
    public void registerParser(a41 parser) throws GeneralSecurityException {
        i51 key = new i51(parser.b, parser.a);
        Object obj = this.second;
        if (((HashMap) obj).containsKey(key)) {
            a41 existing = (a41) ((HashMap) obj).get(key);
            if (existing.equals(parser) && parser.equals(existing)) {
                return;
            }
            throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: ".concat(key.toString()));
        }
        ((HashMap) obj).put(key, parser);
    }

    /**
     * Works like getOrCreateAdView but locks on second and caches in fourth, so the two views can
     * be created at the same time without waiting on each other. The string argument comes from
     * oa1.u instead of the AdConfig flags.
     */
    public om getOrCreateBannerAdView(Context context, RequestInfo requestInfo, wp0 reporter) {
        om omVar;
        synchronized (this.second) {
            if (((om) this.fourth) == null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                this.fourth = new om(applicationContext, requestInfo, (String) oa1.u.s(), reporter);
            }
            omVar = (om) this.fourth;
        }
        return omVar;
    }

    /**
     * Serializers go into first, keyed by (a, b); an equal duplicate returns silently and a
     * non-equal one throws GeneralSecurityException.
     */
    public void registerSerializer(c41 serializer) throws GeneralSecurityException {
        j51 key = new j51(serializer.a, serializer.b);
        Object obj = this.first;
        if (((HashMap) obj).containsKey(key)) {
            c41 existing = (c41) ((HashMap) obj).get(key);
            if (existing.equals(serializer) && serializer.equals(existing)) {
                return;
            }
            throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: ".concat(key.toString()));
        }
        ((HashMap) obj).put(key, serializer);
    }

    /**
     * Handles the success value obj, cast to gz, while holding loader's monitor, the same lock u
     * takes, so the two never interleave. d() runs first, only when m is set. The report in second
     * is marked with p(true) and sent once: through the vp0 in first when ph.c.s() is true and
     * first is non-null, otherwise as report.n() through loader's i_2.
     */
    @Override
    public void i(Object obj) {
        gz ad = (gz) obj;
        nm0 loader = (nm0) this.fourth;
        synchronized (loader) {
            if (loader.m) {
                loader.d();
            }
            vp0 tracker = (vp0) this.first;
            if (((Boolean) ph.c.s()).booleanValue() && tracker != null) {
                tracker.g(ad.a.b);
                tracker.e(ad.f.a);
                sp0 report = (sp0) this.second;
                report.p(true);
                tracker.a(report);
                tracker.h();
            } else {
                wp0 reporter = ((nm0) this.fourth).i_2;
                sp0 report = (sp0) this.second;
                report.i(ad.a.b);
                report.I(ad.f.a);
                report.p(true);
                reporter.b(report.n());
            }
        }
    }

    /**
     * Lite parsers use the same (b, a) key order as registerParser but a separate map in fourth,
     * so a parser and a lite parser under equal keys do not conflict.
     */
    public void registerLiteParser(t41 parser) throws GeneralSecurityException {
        i51 key = new i51(parser.b, parser.a);
        Object obj = this.fourth;
        if (((HashMap) obj).containsKey(key)) {
            t41 existing = (t41) ((HashMap) obj).get(key);
            if (existing.equals(parser) && parser.equals(existing)) {
                return;
            }
            throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: ".concat(key.toString()));
        }
        ((HashMap) obj).put(key, parser);
    }

    /**
     * Lite serializers go into third with the (a, b) key order; duplicates follow the same rule,
     * equal is a no-op and different throws.
     */
    public void registerLiteSerializer(v41 serializer) throws GeneralSecurityException {
        j51 key = new j51(serializer.a, serializer.b);
        Object obj = this.third;
        if (((HashMap) obj).containsKey(key)) {
            v41 existing = (v41) ((HashMap) obj).get(key);
            if (existing.equals(serializer) && serializer.equals(existing)) {
                return;
            }
            throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: ".concat(key.toString()));
        }
        ((HashMap) obj).put(key, serializer);
    }

    /**
     * Gives up once previousAttempts exceeds maxAttempts: with maxAttempts 3, attempts 0 to 3 are
     * sent and a call with 4 returns BUFFERED or RETRIABLE_FAILURE without making a request.
     */
    public PendingResult scheduleRequest(String str, int previousAttempts, long backoffDelay) {
        String originalUrl;
        RetryPolicy retryPolicy = (RetryPolicy) this.first;
        if (previousAttempts > retryPolicy.maxAttempts) {
            mq0 buffer = (mq0) this.fourth;
            ResultCode resultCode;
            // Buffering needs both a buffer in fourth and bufferEnabled in the policy; if either
            // is missing the result is RETRIABLE_FAILURE.
            if (buffer != null && retryPolicy.bufferEnabled) {
                // Keep the request so it can be sent later.
                long currentTimeMillis = System.currentTimeMillis();
                q8_2 pending = new q8_2(currentTimeMillis, "", str, 2);
                he0 store = buffer.a;
                store.b(new z50(store, 12, pending));
                resultCode = ResultCode.BUFFERED;
            } else {
                resultCode = ResultCode.RETRIABLE_FAILURE;
            }
            return ss0.j0(resultCode);
        }
        ng_2 flag = rg_2.h8;
        // When the h8 entry of the AdConfig flags is true, pa is put first and the old query
        // follows: for "p?a=1" with 2 attempts the sent URL is "p?pa=2&a=1". Despite its name,
        // originalUrl holds the URL that is sent.
        if (((Boolean) AdConfig.instance.flags.get(flag)).booleanValue()) {
            Uri parse = Uri.parse(str);
            String encodedQuery = parse.getEncodedQuery();
            Uri.Builder clearQuery = parse.buildUpon().clearQuery();
            clearQuery.appendQueryParameter("pa", Integer.toString(previousAttempts));
            originalUrl = StringUtils.concat(String.valueOf(clearQuery.build()), "&", encodedQuery);
        } else {
            originalUrl = str;
        }
        // The callback receives the unchanged str with the attempt count and delay, while only the
        // task gets the URL carrying pa.
        lq0 callback = new lq0(this, previousAttempts, backoffDelay, str);
        o01 executor = (o01) this.third;
        // A zero delay submits at once through zs.b, which needs third to be a zs; any other delay
        // schedules the task on the s01's c after backoffDelay milliseconds, so third must then be
        // an s01, and a negative delay runs as soon as possible.
        if (backoffDelay == 0L) {
            kq0 task = new kq0(this, originalUrl, 1);
            return ss0.q0(((zs) executor).b(task), callback, executor);
        }
        kq0 task = new kq0(this, originalUrl, 0);
        s01 scheduler = (s01) executor;
        // The y01 wrapper and its ScheduledFuture are joined in a q01 before the callback is
        // attached.
        y01 wrapped = new y01(task);
        ScheduledFuture future = scheduler.c.schedule(wrapped, backoffDelay, TimeUnit.MILLISECONDS);
        return ss0.q0(new q01(wrapped, future), callback, executor);
    }

    /**
     * Handles a failure: logs it first when the u5 entry is true, then under loader's monitor
     * builds an AdError from th, stores it in loader.n and passes it to the u0 of the fx in third.
     * When m is set, f() runs and h.v1 gets j.a(). The report is marked p(false) and carries th;
     * it goes through the vp0 in first when ph.c.s() is true and first is non-null, otherwise as
     * report.n() through loader's i_2.
     */
    @Override
    public void u(Throwable th) {
        ng_2 flag = rg_2.u5;
        if (((Boolean) AdConfig.instance.flags.get(flag)).booleanValue()) {
            EditorCallback.logError(th, "Banner ad failed to load");
        }
        nm0 loader = (nm0) this.fourth;
        synchronized (loader) {
            AdError error = ir0.u(th, ((a10) ((fx) this.third).H0.e()).l);
            ((nm0) this.fourth).n = error;
            ((i20) ((fx) this.third).u0.e()).E(error);
            fr0.F("BannerAdLoader.onFailure", error.code, th);
            nm0 current = (nm0) this.fourth;
            if (current.m) {
                current.f();
                ((nm0) this.fourth).h.v1(((nm0) this.fourth).j.a());
            }
            vp0 tracker = (vp0) this.first;
            if (((Boolean) ph.c.s()).booleanValue() && tracker != null) {
                tracker.c(error);
                sp0 report = (sp0) this.second;
                report.o(th);
                report.p(false);
                tracker.a(report);
                tracker.h();
            } else {
                wp0 reporter = ((nm0) this.fourth).i_2;
                sp0 report = (sp0) this.second;
                report.h(error);
                report.o(th);
                report.p(false);
                reporter.b(report.n());
            }
        }
    }
}
