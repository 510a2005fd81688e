// Left out of the build: the Google Mobile Ads internals, Firebase Measurement (script scope), OkHttp Dispatcher, CoordinatorLayout DirectedAcyclicGraph, Tink AES-GCM parameters, datatransport and Firebase Messaging roles that R8 merged into ObjectHolder.
// Moved unchanged from src/main/java/app/core/ObjectHolder.java; only library code created or called them.
package app.core;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import adrequest.RequestModule;
import adsconfig.AdEventTarget;
import adsconfig.FlagRegistry;
import adsinternal.AdsRuntime;
import adstrace.TraceLog;
import adsutil.AdLogger;
import adsutil.JsonMaps;
import adsutil.JsonWritable;
import browser.TabSupport;
import call.CallSession;
import call.QueuedCall;
import collection.SimpleMap;
import com.google.android.gms.internal.ads.at;
import com.google.android.gms.internal.ads.ax;
import com.google.android.gms.internal.ads.ax0;
import com.google.android.gms.internal.ads.bk0;
import com.google.android.gms.internal.ads.bm0;
import com.google.android.gms.internal.ads.cf0;
import com.google.android.gms.internal.ads.cf_2;
import com.google.android.gms.internal.ads.cg_2;
import com.google.android.gms.internal.ads.ch_2;
import com.google.android.gms.internal.ads.ck0;
import com.google.android.gms.internal.ads.cm0;
import com.google.android.gms.internal.ads.co0;
import com.google.android.gms.internal.ads.ct0;
import com.google.android.gms.internal.ads.dg_2;
import com.google.android.gms.internal.ads.dk0;
import com.google.android.gms.internal.ads.dm0;
import com.google.android.gms.internal.ads.e11;
import com.google.android.gms.internal.ads.em0;
import com.google.android.gms.internal.ads.gg_2;
import com.google.android.gms.internal.ads.he0;
import com.google.android.gms.internal.ads.he1;
import com.google.android.gms.internal.ads.hg_2;
import com.google.android.gms.internal.ads.hh0;
import com.google.android.gms.internal.ads.hh_2;
import com.google.android.gms.internal.ads.hq;
import com.google.android.gms.internal.ads.i21;
import com.google.android.gms.internal.ads.io0;
import com.google.android.gms.internal.ads.jo;
import com.google.android.gms.internal.ads.ke1;
import com.google.android.gms.internal.ads.le_2;
import com.google.android.gms.internal.ads.ln0;
import com.google.android.gms.internal.ads.me_2;
import com.google.android.gms.internal.ads.mp0;
import com.google.android.gms.internal.ads.mv;
import com.google.android.gms.internal.ads.ne;
import com.google.android.gms.internal.ads.ng_2;
import com.google.android.gms.internal.ads.oa1;
import com.google.android.gms.internal.ads.pa1;
import com.google.android.gms.internal.ads.pe1;
import com.google.android.gms.internal.ads.pi0;
import com.google.android.gms.internal.ads.pw;
import com.google.android.gms.internal.ads.qg_2;
import com.google.android.gms.internal.ads.qp0;
import com.google.android.gms.internal.ads.qx0;
import com.google.android.gms.internal.ads.rg_2;
import com.google.android.gms.internal.ads.sk;
import com.google.android.gms.internal.ads.ss0;
import com.google.android.gms.internal.ads.tg0;
import com.google.android.gms.internal.ads.tk;
import com.google.android.gms.internal.ads.tl;
import com.google.android.gms.internal.ads.uk;
import com.google.android.gms.internal.ads.wn0;
import com.google.android.gms.internal.ads.ye0;
import com.google.android.gms.internal.ads.yl0;
import com.google.android.gms.internal.ads.yn0;
import com.google.android.gms.internal.ads.yw0;
import com.google.android.gms.internal.ads.zl0;
import com.google.android.gms.internal.ads.zs;
import com.google.android.gms.internal.ads.g01;
import com.google.android.gms.internal.ads.je_2;
import com.google.android.gms.internal.ads.jp0;
import di.ValueProvider;
import factory.ProviderGroup;
import http.HttpUtil;
import http.NamedThreadFactory;
import overlay.LaunchInfo;
import overlay.LaunchListener;
import persistence.EventStorage;
import pool.ObjectPool;
import scheduling.SchedulerSettings;
import scheduling.UploadScheduler;
import script.Interpreter;
import time.TimeSource;
import util.StringUtil;
import wrapper.ValueWrapper;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.URISyntaxException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Holds four untyped slots whose meaning depends on the constructor used, and each group of
 * methods casts them to its own role's types, so methods only work on an instance built for that
 * role. As a script scope, first is the parent, second the interpreter, third the variables and
 * fourth the constants, and name lookups walk the parent chain. As a call dispatcher, fourth
 * queues ready calls, second and third hold running calls and first a lazily made executor. Other
 * roles treat the slots as AES-GCM parameters, a dependency graph for depth-first ordering, cached
 * permission checks, or inputs for providers, JSON output and ad click handling.
 */
public final class ObjectHolder implements g01, je_2, jp0, ValueProvider, DownloadCallback, JsonWritable {
    /**
     * Shared instance made lazily by getInstance with mode 0, which fills only the fourth slot,
     * with an empty ArrayDeque.
     */
    public static ObjectHolder instance;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    /**
     * Child scope: starts with empty variable and constant maps, keeps the parent in first for
     * name resolution and shares the interpreter in second.
     */
    public ObjectHolder(ObjectHolder parent, Interpreter interpreter) {
        this.third = new HashMap<>();
        this.fourth = new HashMap<>();
        this.first = parent;
        this.second = interpreter;
    }
    /**
     * Keeps the module in first and the component in second; of the providers wired here, third
     * keeps one built over component.p and fourth keeps one built from component.d and a qp0
     * around a pe1 of an empty list and a one-element list holding the listener provider.
     */
    public ObjectHolder(ax component, RequestModule module) {
        this.second = component;
        this.first = module;
        he1 webProvider = component.p;
        this.third = he1.b(new ck0(webProvider, 12));
        zl0 infoProvider = new zl0(module);
        bm0 paramsProvider = new bm0(module);
        dm0 extrasProvider = new dm0(module);
        pw contextProvider = component.g;
        he1 executorProvider = component.d;
        new ProviderGroup(contextProvider, executorProvider, infoProvider, paramsProvider, extrasProvider, 13);
        new ck0(contextProvider, 3);
        yl0 optionsProvider = new yl0(module);
        new ck0(optionsProvider, 5);
        new dk0(executorProvider, contextProvider, 10);
        cm0 dataProvider = new cm0(module);
        he1 clockProvider = component.O;
        new ProviderGroup(clockProvider, dataProvider, extrasProvider, optionsProvider, executorProvider, 14);
        new bk0(optionsProvider, clockProvider, executorProvider, 14);
        em0 configProvider = new em0(module);
        he1 gmsSignalsStage = he1.b(oa1.G);
        he1 buildUrlStage = he1.b(jo.S);
        he1 httpStage = he1.b(jo.T);
        he1 preProcessStage = he1.b(oa1.H);
        int mapMarker = ke1.b;
        // The four stage providers go into a map keyed by stage, which is wrapped in ke1 and
        // passed with the config and context providers into the listener provider.
        AbstractMap stages = ct0.K(4);
        mp0 gmsSignalsKey = mp0.GMS_SIGNALS;
        ss0.m(gmsSignalsStage, "provider");
        stages.put(gmsSignalsKey, gmsSignalsStage);
        mp0 buildUrlKey = mp0.BUILD_URL;
        ss0.m(buildUrlStage, "provider");
        stages.put(buildUrlKey, buildUrlStage);
        mp0 httpKey = mp0.HTTP;
        ss0.m(httpStage, "provider");
        stages.put(httpKey, httpStage);
        mp0 preProcessKey = mp0.PRE_PROCESS;
        ss0.m(preProcessStage, "provider");
        stages.put(preProcessKey, preProcessStage);
        ke1 stageMap = new ke1(stages);
        pw contextProvider2 = component.g;
        he1 listenerProvider = he1.b(new hh_2(configProvider, contextProvider2, stageMap, 16));
        int setMarker = pe1.c;
        List emptyList = Collections.emptyList();
        List arrayList = new ArrayList<>(1);
        arrayList.add(listenerProvider);
        this.fourth = he1.b(new dk0(component.d, new qp0(new pe1(emptyList, arrayList)), 12));
    }
    public ObjectHolder(qx0 values, ln0 primary, ln0 secondary, ln0 tertiary) {
        ax0 wrapped;
        // A null values argument leaves first as qx0.e; otherwise the values are wrapped with
        // ax0.u, and the three ln0 arguments fill the other slots in order.
        if (values != null) {
            wrapped = ax0.u(values);
        } else {
            yw0 absent = ax0.b;
            wrapped = qx0.e;
        }
        this.first = wrapped;
        this.second = primary;
        this.third = secondary;
        this.fourth = tertiary;
    }
    /**
     * Stores the four arguments as given; writeTo, i, k_4, get and c read them back with the casts
     * their roles need.
     */
    public ObjectHolder(Object obj, Object obj2, Object obj3, Object obj4) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }
    /**
     * Evaluates the statements in the order of their indices within this scope and returns the
     * last result, or o_2.I for an empty list; evaluation stops early at the first result that is
     * an instance of i, which is returned as is.
     */
    public com.google.android.gms.internal.measurement.o_2 evaluateAll(com.google.android.gms.internal.measurement.f_2 statements) {
        com.google.android.gms.internal.measurement.o_2 result = com.google.android.gms.internal.measurement.o_2.I;
        Iterator indices = statements.y();
        while (indices.hasNext()) {
            com.google.android.gms.internal.measurement.o_2 statement = statements.l((Integer) indices.next());
            result = ((Interpreter) this.second).evaluate(this, statement);
            if (result instanceof com.google.android.gms.internal.measurement.i) {
                break;
            }
        }
        return result;
    }

    /**
     * Searches this scope and then each parent in turn; the first variable map containing the name
     * wins, so inner definitions shadow outer ones. A name found nowhere throws
     * IllegalArgumentException with the message "<name> is not defined".
     */
    public com.google.android.gms.internal.measurement.o_2 lookup(String str) {
        ObjectHolder objectHolder = this;
        do {
            if (((HashMap) objectHolder.third).containsKey(str)) {
                return (com.google.android.gms.internal.measurement.o_2) ((HashMap) objectHolder.third).get(str);
            }
            objectHolder = (ObjectHolder) objectHolder.first;
        } while (objectHolder != null);
        throw new IllegalArgumentException(StringUtil.join(str, " is not defined"));
    }

    public com.google.android.gms.internal.measurement.o_2 evaluate(com.google.android.gms.internal.measurement.o_2 value) {
        return ((Interpreter) this.second).evaluate(this, value);
    }

    /**
     * Writes only into this scope's own map, so it can shadow a name from an outer scope; a null
     * value removes the name from this scope.
     */
    public void declare(String str, com.google.android.gms.internal.measurement.o_2 value) {
        // Names in the fourth slot are constants and cannot be redefined.
        if (((HashMap) this.fourth).containsKey(str)) {
            return;
        }
        HashMap values = (HashMap) this.third;
        if (value == null) {
            values.remove(str);
        } else {
            values.put(str, value);
        }
    }

    /**
     * Updates the innermost scope that already defines the name, or this scope if none does. For a
     * chain child, parent, root with the name only in root: child misses, parent.isDefined finds
     * it further up, parent misses, root contains it, so root is updated, the constant check uses
     * root's constants, and null removes the name there.
     */
    public void assign(String str, com.google.android.gms.internal.measurement.o_2 value) {
        // Walk up to the scope that defines the name.
        ObjectHolder objectHolder = this;
        while (true) {
            if (((HashMap) objectHolder.third).containsKey(str)) {
                break;
            }
            ObjectHolder parent = (ObjectHolder) objectHolder.first;
            if (parent == null) {
                break;
            }
            if (parent.isDefined(str)) {
                objectHolder = parent;
            } else {
                break;
            }
        }
        if (((HashMap) objectHolder.fourth).containsKey(str)) {
            return;
        }
        HashMap values = (HashMap) objectHolder.third;
        if (value == null) {
            values.remove(str);
        } else {
            values.put(str, value);
        }
    }

    /**
     * Same parent walk as lookup but returns false instead of throwing; only variable maps are
     * searched, so a name present only among constants counts as undefined.
     */
    public boolean isDefined(String str) {
        ObjectHolder objectHolder = this;
        do {
            if (((HashMap) objectHolder.third).containsKey(str)) {
                return true;
            }
            objectHolder = (ObjectHolder) objectHolder.first;
        } while (objectHolder != null);
        return false;
    }

    public ObjectHolder createChild() {
        return new ObjectHolder(this, (Interpreter) this.second);
    }
    /**
     * Creation happens under the class lock, so concurrent first calls still share one instance.
     */
    public static synchronized ObjectHolder getInstance() {
        ObjectHolder holder;
        synchronized (ObjectHolder.class) {
            if (instance == null) {
                instance = new ObjectHolder(0);
            }
            holder = instance;
        }
        return holder;
    }
    /**
     * Created once under the instance lock and then reused. With no core threads, an unbounded
     * maximum, a 60-second keep-alive and a SynchronousQueue, each submitted call is handed
     * straight to an idle thread or a new one, and idle threads end after 60 seconds.
     */
    public synchronized ExecutorService getExecutorService() {
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.first;
        if (threadPoolExecutor != null) {
            return threadPoolExecutor;
        }
        TimeUnit unit = TimeUnit.SECONDS;
        SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
        String str = HttpUtil.clientName + " Dispatcher";
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, new NamedThreadFactory(str, false));
        this.first = executor;
        ThreadPoolExecutor executorService = (ThreadPoolExecutor) this.first;
        return executorService;
    }

    /**
     * The host counter is decremented before the call leaves the running queue, and removeCall
     * then promotes waiting calls into the freed capacity.
     */
    public void finishAsyncCall(QueuedCall call) {
        call.callsPerHost.decrementAndGet();
        removeCall((ArrayDeque) this.second, call);
    }

    /**
     * Under the lock, ready calls in fourth move to the running queue in second while fewer than
     * 64 are running and their host has fewer than 5 calls. A call whose host is at the limit
     * stays queued and the scan goes on. For example, with 63 running and ready calls A (host at
     * 5) then B (host at 2), A stays, B moves with its host count becoming 3, and the next check
     * sees 64 and stops.
     */
    public void promoteAndExecute() {
        byte[] emptyBytes = HttpUtil.EMPTY_BYTES;
        ArrayList arrayList = new ArrayList<>();
        synchronized (this) {
            Iterator it = ((ArrayDeque) this.fourth).iterator();
            while (it.hasNext()) {
                QueuedCall async = (QueuedCall) it.next();
                if (((ArrayDeque) this.second).size() >= 64) {
                    break;
                }
                if (async.callsPerHost.get() < 5) {
                    it.remove();
                    async.callsPerHost.incrementAndGet();
                    arrayList.add(async);
                    ((ArrayDeque) this.second).add(async);
                }
            }
            runningCallsCount();
        }
        // Chosen calls are executed only after the lock is released, so executor submission and
        // failure callbacks never run while holding the dispatcher lock.
        int count = arrayList.size();
        for (int index = 0; index < count; index++) {
            QueuedCall call = (QueuedCall) arrayList.get(index);
            ExecutorService executorService = getExecutorService();
            CallSession session = call.owner;
            ObjectHolder dispatcher = session.client.dispatcher;
            byte[] emptyBytes2 = HttpUtil.EMPTY_BYTES;
            // A successful execute moves on to the next call; a rejection becomes an
            // InterruptedIOException with the rejection as cause, the session is released and the
            // callback failed, and the call is then finished below. If anything in this block
            // throws, the call is still finished before the throwable propagates.
            try {
                try {
                    ((ThreadPoolExecutor) executorService).execute(call);
                    continue;
                } catch (RejectedExecutionException rejected) {
                    InterruptedIOException interruptedIOException = new InterruptedIOException("executor rejected");
                    interruptedIOException.initCause(rejected);
                    session.release(interruptedIOException);
                    call.callback.onFailure(interruptedIOException);
                }
            } catch (Throwable throwable) {
                session.client.dispatcher.finishAsyncCall(call);
                throw throwable;
            }
            // finishAsyncCall goes through removeCall, which calls promoteAndExecute again, so a
            // rejected call immediately makes room for other queued calls.
            session.client.dispatcher.finishAsyncCall(call);
        }
    }
    /**
     * Mode 1 sets up a graph with an ObjectPool built with 10, an adjacency map, a list and a set;
     * mode 7 leaves the AES-GCM sizes unset with e11.h as the variant, so build fails until they
     * are set; mode 10 makes the three call queues and leaves the executor to getExecutorService;
     * any other mode fills only fourth.
     */
    public ObjectHolder(int mode) {
        switch (mode) {
            case 1:
                this.first = new ObjectPool(10);
                this.second = new SimpleMap();
                this.third = new ArrayList<>();
                this.fourth = new HashSet<>();
                return;
            case 7:
                this.first = null;
                this.second = null;
                this.third = null;
                this.fourth = e11.h;
                return;
            case 10:
                this.fourth = new ArrayDeque<>();
                this.second = new ArrayDeque<>();
                this.third = new ArrayDeque<>();
                return;
            default:
                this.first = null;
                this.second = null;
                this.third = null;
                this.fourth = new ArrayDeque<>();
                return;
        }
    }
    /**
     * The error is only passed to the runtime's error reporter under a fixed label; nothing is
     * rethrown.
     */
    @Override
    public void u(Throwable error) {
        AdsRuntime runtime = AdsRuntime.instance;
        runtime.errorReporter.report(error, "OpenGmsgHandler.attributionReportingManager");
    }

    /**
     * Must be called inside an open JSON object, since it starts with a name. Writes params
     * holding a firstline object with uri and verb, then the entries of the third map, then body
     * as the Base64 of fourth, which is left out when fourth is null.
     */
    @Override
    public void writeTo(JsonWriter jsonWriter) throws IOException {
        jsonWriter.name("params").beginObject();
        jsonWriter.name("firstline").beginObject();
        jsonWriter.name("uri").value((String) this.first);
        jsonWriter.name("verb").value((String) this.second);
        jsonWriter.endObject();
        JsonMaps.writeMap(jsonWriter, (Map) this.third);
        byte[] body = (byte[]) this.fourth;
        if (body != null) {
            jsonWriter.name("body").value(Base64.encodeToString(body, 0));
        }
        jsonWriter.endObject();
    }

    public void setTagSizeTo16() {
        this.third = 16;
    }
    /**
     * The "ms" value is read from the request info bundle, an absent value becoming an empty
     * string, and passed with the executor into the new signal.
     */
    public pi0 createSignal() {
        zs executor = at.a;
        ss0.G(executor);
        RequestModule module = (RequestModule) this.first;
        String string = ((hq) module.requestInfo).a.getString("ms");
        String ms = string == null ? "" : string;
        PackageInfo packageInfo = ((hq) module.requestInfo).f;
        return new pi0(executor, 6, ms);
    }

    /**
     * Checks key size, variant, IV size and tag size in that order and throws for the first one
     * unset; for example after mode 7, setKeySize(16) and setIvSizeTo12 but no tag size, it fails
     * with "Tag size is not set". Only key size and variant are passed to i21.
     */
    public i21 build() throws GeneralSecurityException {
        Integer keySize = (Integer) this.first;
        if (keySize == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if ((e11) this.fourth == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        if ((Integer) this.second == null) {
            throw new GeneralSecurityException("IV size is not set");
        }
        if ((Integer) this.third == null) {
            throw new GeneralSecurityException("Tag size is not set");
        }
        int keySizeValue = keySize;
        e11 variant = (e11) this.fourth;
        return new i21(keySizeValue, variant);
    }
    // Depth-first topological sort over the dependency graph held in the second slot.
    public void dfs(Object node, ArrayList result, HashSet visiting) {
        // A node already in the result was fully handled by an earlier call, so it is skipped.
        if (result.contains(node)) {
            return;
        }
        // Meeting a node that is still on the current path means an edge leads back into it, so
        // the graph has a cycle; nodes left in visiting by the throw are not cleared.
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        // A node with no entry in the adjacency map has no dependencies.
        ArrayList edges = (ArrayList) ((SimpleMap) this.second).getOrDefault(node, null);
        if (edges != null) {
            int size = edges.size();
            for (int index = 0; index < size; index++) {
                dfs(edges.get(index), result, visiting);
            }
        }
        visiting.remove(node);
        // A node is appended only after all its dependencies, so for a depending on b and b
        // depending on c the result becomes c, b, a.
        result.add(node);
    }

    /**
     * Copies the slots into nested parts of the builder: second into the params part, first and
     * third into the format part, and fourth as a string field; each nested part is edited through
     * its own builder and then set back on the outer builder.
     */
    @Override
    public void c(gg_2 builder) {
        pa1 paramsBuilder = (me_2) ((hg_2) builder.b).H().n();
        paramsBuilder.d();
        ne.y((ne) paramsBuilder.b, (le_2) this.second);
        builder.d();
        hg_2.A((hg_2) builder.b, (ne) paramsBuilder.b());
        pa1 formatBuilder = (cg_2) ((hg_2) builder.b).I().n();
        formatBuilder.d();
        dg_2.y((dg_2) formatBuilder.b, (String) this.first);
        formatBuilder.d();
        dg_2.z((dg_2) formatBuilder.b, (cf_2) this.third);
        builder.d();
        hg_2.C((hg_2) builder.b, (dg_2) formatBuilder.b());
        builder.d();
        hg_2.F((hg_2) builder.b, (String) this.fourth);
    }
    /**
     * Every call resolves all four providers in slot order and builds a new UploadScheduler from
     * the context, event storage and scheduler settings.
     */
    @Override
    public Object get() {
        Context context = (Context) ((ValueProvider) this.first).get();
        EventStorage eventStorage = (EventStorage) ((ValueProvider) this.second).get();
        SchedulerSettings settings = (SchedulerSettings) ((ValueProvider) this.third).get();
        TimeSource timeSource = (TimeSource) ((ValueProvider) this.fourth).get();
        return new UploadScheduler(context, eventStorage, settings);
    }
    /**
     * Handles the ad action named in first, with params in second, the target view in third and
     * the opener in fourth, once url arrives as the result. "expand" expands the view unless
     * already expanded, "webapp" shows a URL or inline HTML, "chrome_custom_tab" tries a custom
     * tab, "app" with system_browser true goes to opener.e, "open_app" launches a package, and any
     * other action opens an intent or URL.
     */
    @Override
    public void i(Object result) {
        String url = (String) result;
        ng_2 urlFlag = rg_2.F9;
        FlagRegistry registry = FlagRegistry.INSTANCE;
        // When flag F9 is on, the resolved URL is stored in params under "u" before any branch
        // reads params.
        boolean storeUrl = (Boolean) registry.flags.a(urlFlag);
        Map params = (Map) this.second;
        if (storeUrl) {
            params.put("u", url);
        }
        uk opener = (uk) this.fourth;
        AdEventTarget target = (AdEventTarget) this.third;
        mv view = (mv) target;
        wn0 adInfo = view.x();
        yn0 adResponse = view.f0();
        String responseId = "";
        boolean interceptEnabled;
        // Interception and the response ID are taken only when both ad info and ad response exist;
        // otherwise interception is off and the ID stays empty.
        if (adInfo != null && adResponse != null) {
            interceptEnabled = adInfo.b();
            responseId = adResponse.b;
        } else {
            interceptEnabled = false;
        }
        ng_2 scFlag = rg_2.na;
        qg_2 flags = registry.flags;
        boolean scEnabled;
        // scEnabled is false only when flag na is on and sc equals "0"; ignoreClick below is true
        // only when flag nc is on and ig_cl equals "true".
        if ((Boolean) flags.a(scFlag) && params.containsKey("sc") && ((String) params.get("sc")).equals("0")) {
            scEnabled = false;
        } else {
            scEnabled = true;
        }
        boolean ignoreClick;
        if ((Boolean) flags.a(rg_2.nc) && params.containsKey("ig_cl") && ((String) params.get("ig_cl")).equals("true")) {
            ignoreClick = true;
        } else {
            ignoreClick = false;
        }
        String action = (String) this.first;
        String errorMessage;
        if (!"expand".equalsIgnoreCase(action)) {
            if ("webapp".equalsIgnoreCase(action)) {
                opener.g(false);
                // Lock-screen use needs flag xb and is_allowed_for_lock_screen equal to "1"; with
                // no URL, the html and baseurl params are shown instead.
                boolean lockScreenAllowed = (Boolean) flags.a(rg_2.xb) && Objects.equals(params.get("is_allowed_for_lock_screen"), "1");
                if (url != null) {
                    view.s0("1".equals(params.get("custom_close")), uk.a(params), url, scEnabled, lockScreenAllowed);
                    return;
                }
                view.K0("1".equals(params.get("custom_close")), uk.a(params), (String) params.get("html"), (String) params.get("baseurl"), scEnabled);
                return;
            }
            boolean customTab = "chrome_custom_tab".equalsIgnoreCase(action);
            he0 adHandler = opener.e;
            LaunchInfo launchInfo;
            if (customTab) {
                Context context = view.getContext();
                int reason;
                // The opt-out flag w4 gives reason 10 and an unsupported browser gives reason 4;
                // either reason goes to opener.i, and the action then falls back to opener.e with
                // use_first_package and use_running_process set to "true".
                if ((Boolean) flags.a(rg_2.w4)) {
                    TraceLog.debug("User opt out chrome custom tab.");
                    reason = 10;
                } else {
                    // With flag u4 on, support means TabSupport.findPackage finds a package;
                    // otherwise ch_2.a decides.
                    if (((Boolean) flags.a(rg_2.u4)).booleanValue() ? TabSupport.findPackage(context) != null : ch_2.a(context)) {
                        opener.g(true);
                        // An empty URL stops the action with reason 7 and no fallback.
                        if (TextUtils.isEmpty(url)) {
                            AdLogger.warn("Cannot open browser with null or empty url");
                            opener.i(7);
                            return;
                        }
                        Uri uri = Uri.parse(url);
                        Uri trackedUri = uk.c(uk.b(view.getContext(), view.d0(), uri, view.M(), view.f(), view.u0()));
                        // When interception is on and a handler exists, opener.h may take over the
                        // URL; a true result ends the action.
                        if (interceptEnabled && adHandler != null && opener.h(target, view.getContext(), trackedUri.toString(), responseId)) {
                            return;
                        }
                        opener.g = new sk(opener);
                        String trackedUrl = trackedUri.toString();
                        LaunchListener listener = opener.g;
                        ValueWrapper wrapper = new ValueWrapper(listener);
                        launchInfo = new LaunchInfo(null, trackedUrl, null, null, null, null, null, null, wrapper, true);
                        view.S0(launchInfo, scEnabled, ignoreClick, responseId);
                        return;
                    }
                    reason = 4;
                }
                opener.i(reason);
                params.put("use_first_package", "true");
                params.put("use_running_process", "true");
                opener.e(target, params, interceptEnabled, responseId, scEnabled, ignoreClick);
                return;
            }
            if ("app".equalsIgnoreCase(action) && "true".equalsIgnoreCase((String) params.get("system_browser"))) {
                opener.e(target, params, interceptEnabled, responseId, scEnabled, ignoreClick);
                return;
            }
            if (!"open_app".equalsIgnoreCase(action)) {
                opener.g(true);
                String intentUrl = (String) params.get("intent_url");
                boolean empty = TextUtils.isEmpty(intentUrl);
                Intent intent = null;
                // An unparsable intent_url is logged and leaves intent null, so the url path below
                // is used instead.
                if (!empty) {
                    try {
                        intent = Intent.parseUri(intentUrl, 0);
                    } catch (URISyntaxException ex) {
                        AdLogger.error(ex, "Error parsing the url: ".concat(String.valueOf(intentUrl)));
                    }
                }
                if (intent != null && intent.getData() != null) {
                    Uri data = intent.getData();
                    // Intent data other than Uri.EMPTY is rewritten through the same uk.b and uk.c
                    // steps; with flag Q7 on, a present MIME type is kept through setDataAndType,
                    // because setData alone clears the type.
                    if (!Uri.EMPTY.equals(data)) {
                        Uri uri = uk.c(uk.b(view.getContext(), view.d0(), data, view.M(), view.f(), view.u0()));
                        if (!TextUtils.isEmpty(intent.getType())) {
                            ng_2 typeFlag = rg_2.Q7;
                            if ((Boolean) FlagRegistry.INSTANCE.flags.a(typeFlag)) {
                                intent.setDataAndType(uri, intent.getType());
                            } else {
                                intent.setData(uri);
                            }
                        } else {
                            intent.setData(uri);
                        }
                    }
                }
                ng_2 asyncFlag = rg_2.l8;
                int asyncMode;
                // Async mode needs flag l8, the action "intent_async" and an event_id param; it
                // swaps opener.g for a tk listener holding the original scEnabled and passes
                // scEnabled on as false.
                if ((Boolean) FlagRegistry.INSTANCE.flags.a(asyncFlag) && "intent_async".equalsIgnoreCase(action) && params.containsKey("event_id")) {
                    asyncMode = 1;
                } else {
                    asyncMode = 0;
                }
                HashMap results = new HashMap<>();
                if (asyncMode != 0) {
                    opener.g = new tk(scEnabled, target, results, params);
                    scEnabled = false;
                }
                LaunchInfo intentLaunchInfo;
                if (intent != null) {
                    if (interceptEnabled && adHandler != null && opener.h(target, view.getContext(), intent.getData().toString(), responseId)) {
                        // In async mode an intercepted open still reports event_id mapped to true
                        // through "openIntentAsync"; otherwise interception just ends the action.
                        if (asyncMode == 0) {
                            return;
                        }
                        results.put((String) params.get("event_id"), Boolean.TRUE);
                        ((tl) target).a("openIntentAsync", results);
                        return;
                    }
                    LaunchListener listener = opener.g;
                    intentLaunchInfo = new LaunchInfo(intent, listener);
                } else {
                    // Without an intent, a non-empty url is rewritten before interception, and the
                    // launch uses the i, m, p, c, f and e params.
                    if (!TextUtils.isEmpty(url)) {
                        Uri uri = Uri.parse(url);
                        url = uk.c(uk.b(view.getContext(), view.d0(), uri, view.M(), view.f(), view.u0())).toString();
                    }
                    if (interceptEnabled && adHandler != null && opener.h(target, view.getContext(), url, responseId)) {
                        if (asyncMode == 0) {
                            return;
                        }
                        results.put((String) params.get("event_id"), Boolean.TRUE);
                        ((tl) target).a("openIntentAsync", results);
                        return;
                    }
                    String iParam = (String) params.get("i");
                    String mParam = (String) params.get("m");
                    String pParam = (String) params.get("p");
                    String cParam = (String) params.get("c");
                    String fParam = (String) params.get("f");
                    String eParam = (String) params.get("e");
                    LaunchListener listener = opener.g;
                    intentLaunchInfo = new LaunchInfo(iParam, url, mParam, pParam, cParam, fParam, eParam, listener);
                }
                view.S0(intentLaunchInfo, scEnabled, ignoreClick, responseId);
                return;
            }
            // open_app is ignored without any log unless flag P7 is on.
            if (!(Boolean) flags.a(rg_2.P7)) {
                return;
            }
            opener.g(true);
            String packageName = (String) params.get("p");
            // A missing p param or package manager ends in a warning, while a package with no
            // launch intent ends silently.
            if (packageName == null) {
                errorMessage = "Package name missing from open app action.";
            } else {
                if (interceptEnabled && adHandler != null && opener.h(target, view.getContext(), packageName, responseId)) {
                    return;
                }
                PackageManager packageManager = view.getContext().getPackageManager();
                if (packageManager != null) {
                    Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);
                    if (launchIntentForPackage == null) {
                        return;
                    }
                    LaunchListener listener = opener.g;
                    launchInfo = new LaunchInfo(launchIntentForPackage, listener);
                    view.S0(launchInfo, scEnabled, ignoreClick, responseId);
                    return;
                }
                errorMessage = "Cannot get package manager from open app action.";
            }
        } else {
            if (!view.G0()) {
                opener.g(false);
                boolean customClose = "1".equals(params.get("custom_close"));
                view.m0(uk.a(params), customClose, scEnabled);
                return;
            }
            errorMessage = "Cannot expand WebView that is already expanded.";
        }
        // Shared by the three failure cases above: expanding an already expanded view, a missing
        // package name and a missing package manager.
        AdLogger.warn(errorMessage);
    }

    /**
     * The input is not read; the factory held in e of the first slot is called with the second,
     * third and fourth slots.
     */
    @Override
    public Object k_4(Object input) throws io0, tg0 {
        cf0 factory = (cf0) ((hh0) this.first).e;
        wn0 adInfo = (wn0) this.third;
        ye0 config = (ye0) this.fourth;
        return factory.a((co0) this.second, adInfo, config);
    }
    /**
     * The permission result is computed once and cached in third; while it is false, every call
     * logs a debug note when the FirebaseMessaging tag allows debug logging.
     */
    public boolean hasNetworkStatePermission(Context context) {
        if ((Boolean) this.third == null) {
            this.third = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
        }
        if (!(Boolean) this.third && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging",
                    "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return (Boolean) this.third;
    }

    /**
     * Same pattern as hasNetworkStatePermission, but for WAKE_LOCK with the cached result in
     * second.
     */
    public boolean hasWakeLockPermission(Context context) {
        if ((Boolean) this.second == null) {
            this.second = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
        }
        if (!(Boolean) this.second && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging",
                    "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return (Boolean) this.second;
    }

    /**
     * Removing a call that is not in the given queue throws AssertionError; after removal,
     * promotion runs outside the lock so waiting calls can fill the freed slot.
     */
    public void removeCall(ArrayDeque calls, Object call) {
        synchronized (this) {
            if (!calls.remove(call)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
        }
        promoteAndExecute();
    }

    /**
     * Counts running async calls in second and running sync calls in third; calls still waiting in
     * fourth are not included.
     */
    public synchronized int runningCallsCount() {
        return ((ArrayDeque) this.second).size() + ((ArrayDeque) this.third).size();
    }
    public void setIvSizeTo12() {
        this.second = 12;
    }

    /**
     * Only 16, 24 or 32 bytes are accepted; for example 20 throws with "Invalid key size 20; ..."
     * and leaves the stored key size unchanged.
     */
    public void setKeySize(int keySize) throws InvalidAlgorithmParameterException {
        if (keySize != 16 && keySize != 24 && keySize != 32) {
            String message = String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                    Integer.valueOf(keySize));
            throw new InvalidAlgorithmParameterException(message);
        }
        this.first = keySize;
    }
}
