// Left out of the build: the library roles R8 merged into TaskRunnable: DataBinding rebind (0), Glide ActiveResources cleaner / RequestManager (1, 17), LiveData postValue (2), View.setVisibility(GONE) (12, no creator), Firebase Realtime Database websocket connect/writer (13, 14), Firebase measurement upload (18-21, with the (int), (s0_2, boolean) and (l3_2, FontAdapter) constructors), AppCompat ToolbarActionBar menu (22), libCGE filter intensity (24), drawable invalidate (25), ViewPager populate (26).
// Moved unchanged from src/main/java/app/task/TaskRunnable.java; only library code created or called them.
package app.task;


import android.database.sqlite.SQLiteDatabase;
import android.view.Menu;
import android.view.Window;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;
import bc.h_2;
import callback.ServiceRef;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.ads.np;
import com.google.android.gms.internal.ads.o3_2;
import com.google.android.gms.internal.ads.ss;
import com.google.android.gms.internal.ads.zr;
import fonts.FontAdapter;
import app.intent.util.c3_2;
import app.intent.util.d0_2;
import app.intent.util.d3_2;
import app.intent.util.g3_2;
import app.intent.util.h1_2;
import app.intent.util.l0;
import app.intent.util.l3_2;
import app.intent.util.n0_2;
import app.intent.util.s0_2;
import app.intent.util.t3_2;
import app.intent.util.u_2;
import app.intent.util.v0_2;
import app.intent.util.w1_2;
import app.intent.util.x0_2;
import app.intent.util.x2_2;
import app.intent.util.z2_2;
import h.j0_2;
import java.io.DataInputStream;
import java.io.OutputStream;
import java.lang.ref.ReferenceQueue;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;
import m.l_2;
import o8.a0_2;
import org.wysaid.nativePort.CGEImageHandler;
import qb.s_2;
/**
 * Runs one job chosen by type on the object in target. Each case casts target to its own type, so
 * type and target must match.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Sets only type, leaving target at its default.
     */
    public TaskRunnable(int type) {
        this.type = type;
    }
    private void postPendingValue() {
        LiveData liveData = (LiveData) target;
        Object pendingData;
        // Taking the pending value and resetting mPendingData to NOT_SET happen together under
        // mDataLock, so a later postValue sees NOT_SET and posts again. setValue is called only
        // after the lock is released.
        synchronized (liveData.mDataLock) {
            pendingData = liveData.mPendingData;
            liveData.mPendingData = LiveData.NOT_SET;
        }
        liveData.setValue(pendingData);
    }

    /** Opens the socket, performs the HTTP upgrade handshake and starts the reader and writer. */
    private void connectWebSocket() {
        bc.e_2 webSocket = (bc.e_2) target;
        try {
            Socket socket = webSocket.d();
            // The socket is stored under the webSocket monitor. If a is already 5 at that point,
            // the socket is closed and dropped. The return still runs the finally block, so
            // webSocket.a() is called on this path too.
            synchronized (webSocket) {
                webSocket.b = socket;
                if (webSocket.a == 5) {
                    try {
                        webSocket.b.close();
                    } catch (IOException e) {
                        // An IOException from close() is wrapped here and then caught by the
                        // Throwable handler below, which reports it as an error while connecting.
                        throw new RuntimeException(e);
                    }
                    webSocket.b = null;
                    return;
                }
            }
            DataInputStream stream = new DataInputStream(socket.getInputStream());
            OutputStream outputStream = socket.getOutputStream();
            // The bytes from webSocket.h.d() are written before any response is read, so the loop
            // below reads the reply to them.
            outputStream.write(webSocket.h.d());
            byte[] lineBuffer = new byte[1000];
            ArrayList<String> lines = new ArrayList<>();
            boolean headersDone = false;
            int position = 0;
            // Read header lines terminated by CRLF until an empty line is found.
            while (!headersDone) {
                int read = stream.read();
                if (read == -1) {
                    throw new bc.f_2("Connection closed before handshake was complete");
                }
                // Each byte is stored at position. On LF (10), position steps back to test the
                // previous byte for CR (13), so only CRLF ends a line. A bare LF is kept as data,
                // and position then advances to next.
                byte value = lineBuffer[position] = (byte) read;
                int next = position + 1;
                if (value == 10) {
                    position--;
                    if (lineBuffer[position] == 13) {
                        // The String spans the whole 1000-byte buffer, trailing zero bytes
                        // included. trim() drops those along with CR and LF, since it removes
                        // every char up to U+0020. A line that trims to empty ends the headers.
                        String line = new String(lineBuffer, bc.e_2.m);
                        if (line.trim().equals("")) {
                            headersDone = true;
                        } else {
                            lines.add(line.trim());
                        }
                        lineBuffer = new byte[1000];
                        position = 0;
                        continue;
                    }
                }
                // Index 999 is the last slot. A byte there that does not complete CRLF makes next
                // equal 1000 and throws, so a line may hold at most 998 bytes before its CRLF.
                if (next == 1000) {
                    String line = new String(lineBuffer, bc.e_2.m);
                    throw new bc.f_2("Unexpected long line in handshake: " + line);
                }
                position = next;
            }
            // The first line read is the status line; it is passed to zr.v and then removed, so
            // only header lines remain.
            String statusLine = lines.get(0);
            zr.v(statusLine);
            lines.remove(0);
            HashMap<String, String> headers = new HashMap<>();
            for (String line : lines) {
                // Each header splits at the first ": ". Name and value are lowercased with
                // Locale.US so the result does not depend on the device locale, and a repeated
                // name keeps its last value.
                String[] parts = line.split(": ", 2);
                String name = parts[0];
                Locale locale = Locale.US;
                headers.put(name.toLowerCase(locale), parts[1].toLowerCase(locale));
            }
            zr.t(headers);
            h_2 writer = webSocket.g;
            // The writer's channel is assigned, the reader's stream is set, and a is set to 3, in
            // that order, before webSocket.g.g.start() is called. webSocket.f.c() runs last on
            // this thread.
            writer.f = Channels.newChannel(outputStream);
            webSocket.f.a = stream;
            webSocket.a = 3;
            webSocket.g.g.start();
            v2.e_2 listener = webSocket.c;
            ((ScheduledExecutorService) ((ss) listener.c).i_2).execute(new s_2(listener, 0));
            webSocket.f.c();
        } catch (bc.f_2 e) {
            webSocket.c.s(e);
        } catch (Throwable e) {
            webSocket.c.s(new bc.f_2("error while connecting: " + e.getMessage(), e));
        } finally {
            webSocket.a();
        }
    }

    private void applyFilterIntensity() {
        hh.c_2 surfaceView = (hh.c_2) target;
        CGEImageHandler handler = surfaceView.a;
        if (handler == null) {
            Log.e("libCGE_java", "set intensity after release!!");
        } else {
            float intensity = surfaceView.b;
            handler.nativeSetFilterIntensity(handler.a, intensity, true);
            surfaceView.requestRender();
        }
        // surfaceView.j is incremented under surfaceView.i on both paths, including after release
        // when no intensity is applied.
        synchronized (surfaceView.i) {
            surfaceView.j++;
        }
    }
    @Override
    public final void run() {
        switch (type) {
            case 0:
                // pendingRebind is cleared under this runnable's monitor before the rebind work
                // starts.
                synchronized (this) {
                    ((BindingBase) target).pendingRebind = false;
                }
                // Drain references that have been collected.
                while (BindingBase.referenceQueue.poll() != null) {}
                // When the root is detached, the listener is removed before being added, so
                // repeated runs leave it registered only once. When attached, pending bindings run
                // now.
                if (!((BindingBase) target).root.isAttachedToWindow()) {
                    View root = ((BindingBase) target).root;
                    RootReattachListener listener = BindingBase.rootReattachListener;
                    root.removeOnAttachStateChangeListener(listener);
                    ((BindingBase) target).root.addOnAttachStateChangeListener(listener);
                } else {
                    ((BindingBase) target).executePendingBindings();
                }
                return;
            case 1:
                {
                    np cleaner = (np) target;
                    // ReferenceQueue.remove() blocks until a reference is enqueued, and each one
                    // is passed to cleaner.d. On interruption the interrupt flag is set again and
                    // the loop resumes, so this case never returns.
                    while (true) {
                        try {
                            while (true) {
                                cleaner.d((a6.c_2) ((ReferenceQueue) cleaner.c).remove());
                            }
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            case 2:
                postPendingValue();
                return;
            case 12:
                ((View) target).setVisibility(View.GONE);
                return;
            case 13:
                connectWebSocket();
                return;
            case 14:
                {
                    h_2 writer = (h_2) target;
                    try {
                        // The loop stops when writer.c becomes true or the thread is interrupted;
                        // Thread.interrupted() clears the flag as it reads it.
                        while (!writer.c && !Thread.interrupted()) {
                            ByteBuffer buffer = (ByteBuffer) writer.a.take();
                            writer.f.write(buffer);
                        }
                        for (int i = 0; i < writer.a.size(); i++) {
                            ByteBuffer buffer = (ByteBuffer) writer.a.take();
                            writer.f.write(buffer);
                        }
                    } catch (IOException e) {
                        // A write failure is reported through webSocket.c.s. webSocket.a() runs
                        // only when a is 3, while webSocket.b() runs in every case. An
                        // InterruptedException ends the writer with no report.
                        bc.f_2 error = new bc.f_2("IO Exception", e);
                        bc.e_2 webSocket = writer.e;
                        webSocket.c.s(error);
                        if (webSocket.a == 3) {
                            webSocket.a();
                        }
                        webSocket.b();
                    } catch (InterruptedException e) {}
                    return;
                }
            case 17:
                {
                    RequestManager requestManager = (RequestManager) target;
                    requestManager.lifecycle.addListener(requestManager);
                    return;
                }
            case 18:
                ((l3_2) ((s0_2) target).d).E();
                return;
            case 19:
                {
                    c3_2 backgroundEvent = (c3_2) target;
                    ServiceRef serviceRef = backgroundEvent.c;
                    ((z2_2) serviceRef.service).t();
                    z2_2 service = (z2_2) serviceRef.service;
                    service.j().n.h("Application going to the background");
                    service.q().u.a(true);
                    service.t();
                    service.e = true;
                    g9.i1_2 host = (g9.i1_2) service.b;
                    // When host.g.J() is false, the flag from host.g.G decides the order. With the
                    // flag on, tracker.a gets the timestamp before tracker.c.a() runs; with it
                    // off, that order is reversed.
                    if (!host.g.J()) {
                        boolean flagEnabled = host.g.G(null, u_2.H0);
                        long timestamp = backgroundEvent.b;
                        o3_2 tracker = service.g;
                        if (flagEnabled) {
                            tracker.a(timestamp, false, false);
                            ((d3_2) tracker.c).a();
                        } else {
                            ((d3_2) tracker.c).a();
                            tracker.a(timestamp, false, false);
                        }
                    }
                    l0 logger = service.j();
                    Long backgroundedAt = backgroundEvent.a;
                    logger.m.g(backgroundedAt, "Application backgrounded at: timestamp_millis");
                    return;
                }
            case 20:
                {
                    l3_2 uploader = (l3_2) target;
                    uploader.m().t();
                    // Each component is built, has A() called on it, and only then is stored on
                    // the uploader.
                    uploader.k = new x0_2(uploader);
                    g9.i storage = new g9.i(uploader);
                    storage.A();
                    uploader.c = storage;
                    g9.e_2 config = uploader.P();
                    g9.z0_2 registry = uploader.a;
                    a0_2.i(registry);
                    config.e = registry;
                    x2_2 stateStore = new x2_2(uploader);
                    stateStore.A();
                    uploader.i = stateStore;
                    t3_2 eventStore = new t3_2(uploader);
                    eventStore.A();
                    uploader.f = eventStore;
                    n0_2 networkMonitor = new n0_2(uploader, 1);
                    networkMonitor.A();
                    uploader.h = networkMonitor;
                    g3_2 scheduler = new g3_2(uploader);
                    scheduler.A();
                    uploader.e = scheduler;
                    uploader.d = new s0_2(uploader);
                    // If r and s differ once all components are stored, both values are logged as
                    // a warning, but setup still continues and m is set to true.
                    if (uploader.r != uploader.s) {
                        l0 logger = uploader.j();
                        Integer initialized = uploader.r;
                        Integer expected = uploader.s;
                        logger.g.f(initialized, expected, "Not all upload components initialized");
                    }
                    uploader.m = true;
                    uploader.m().t();
                    g9.i database = uploader.c;
                    l3_2.t(database);
                    database.y0();
                    g9.i store = uploader.c;
                    l3_2.t(store);
                    store.t();
                    store.z();
                    if (store.d0()) {
                        d0_2 staleAge = u_2.g0;
                        // A stale age of 0 disables the cleanup. Otherwise, rows whose
                        // timestamp_millis differs from now by more than that age are deleted. For
                        // example, with an age of 86,400,000 and now at 1,000,000,000, a row at
                        // 900,000,000 is 100,000,000 away and is removed. The cast makes SQLite
                        // compare the bound text argument as an integer.
                        if (((Long) staleAge.a(null)).longValue() != 0L) {
                            SQLiteDatabase sqLiteDatabase = store.C();
                            int deleted = sqLiteDatabase.delete("trigger_uris",
                                    "abs(timestamp_millis - ?) > cast(? as integer)",
                                    new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(staleAge.a(null))});
                            if (deleted > 0) {
                                l0 logger = store.j();
                                Integer rowsDeleted = deleted;
                                logger.o.g(rowsDeleted, "Deleted stale trigger uris. rowsDeleted");
                            }
                        }
                    }
                    // A first-open time of 0 is treated as unset and replaced with the current
                    // time; a non-zero value is left as is.
                    if (uploader.i.h.a() == 0L) {
                        v0_2 firstOpenTime = uploader.i.h;
                        uploader.e();
                        firstOpenTime.b(System.currentTimeMillis());
                    }
                    uploader.E();
                    return;
                }
            case 21:
                {
                    g9.i1_2 host = (g9.i1_2) target;
                    g9.o3_2 settings = host.l;
                    g9.i1_2.c(settings);
                    settings.t();
                    // Registration starts only when settings.D0() returns 1, on a new thread
                    // running h1_2 with the registrar as b. Any other value logs that the app is
                    // not eligible.
                    if (settings.D0() == 1L) {
                        w1_2 registrar = host.p;
                        g9.i1_2.d(registrar);
                        h1_2 registerTask = new h1_2(3);
                        registerTask.b = registrar;
                        new Thread(registerTask).start();
                    } else {
                        l0 logger = host.i;
                        g9.i1_2.f(logger);
                        logger.j.h("registerTrigger called but app not eligible");
                    }
                    return;
                }
            case 22:
                {
                    j0_2 actionBar = (j0_2) target;
                    Window.Callback windowCallback = actionBar.b;
                    // The menu is cleared and rebuilt through the window callback. If
                    // onCreatePanelMenu or onPreparePanel returns false, it is cleared again so no
                    // partly built menu remains.
                    Menu menu = actionBar.u();
                    l_2 menuBuilder;
                    if (menu instanceof l_2) {
                        menuBuilder = (l_2) menu;
                    } else {
                        menuBuilder = null;
                    }
                    // menuBuilder.w() and v() bracket the rebuild; v() sits in finally, so it runs
                    // even if a callback throws. Both are skipped when the menu is not an l_2.
                    if (menuBuilder != null) {
                        menuBuilder.w();
                    }
                    try {
                        menu.clear();
                        if (!windowCallback.onCreatePanelMenu(0, menu) || !windowCallback.onPreparePanel(0, null, menu)) {
                            menu.clear();
                        }
                    } finally {
                        if (menuBuilder != null) {
                            menuBuilder.v();
                        }
                    }
                    return;
                }
            case 24:
                applyFilterIntensity();
                return;
            case 25:
                {
                    j.f_2 drawable = (j.f_2) target;
                    // drawable.a(true) runs before invalidateSelf(), so the redraw requested
                    // afterwards follows that change.
                    drawable.a(true);
                    drawable.invalidateSelf();
                    return;
                }
            case 26:
                {
                    ViewPager viewPager = (ViewPager) target;
                    // The scroll state is set to 0, ViewPager's idle state, before populate()
                    // runs.
                    viewPager.setScrollState(0);
                    viewPager.populate();
                    return;
                }
        }
    }

    /**
     * Builds the type-18 runnable; run() reads d from this scheduler as an l3_2 and calls E() on
     * it.
     */
    public TaskRunnable(s0_2 uploadScheduler, boolean unused) {
        type = 18;
        target = uploadScheduler;
    }

    /**
     * Builds the type-20 runnable that sets up the given uploader's components.
     */
    public TaskRunnable(l3_2 uploader, FontAdapter adapter) {
        type = 20;
        target = uploader;
    }
}

// Moved unchanged from src/main/java/app/task/TaskRunnable.java: from kind 15 the Lottie overlay start and the mode-2 beginRendering() call. The app's AnimationView holds no Lottie overlay (nothing in the tree makes one or loads its composition) and has no separate rendering step (the activity captures the frames); the overlay lines drive Lottie's drawable under its R8 name (a3.z_2).
final class TaskRunnableVideoExtras {
    /**
     * Sets up the given view's overlay. When the overlay is enabled, a new ImageView is added to
     * its container and shows a new a3.z_2 drawable, which is given the composition and the assets
     * folder.
     */
    void run(AnimationView view) {
        switch (type) {

                            LottieOverlay lottieOverlay = view.lottieOverlay;
                            if (lottieOverlay.enabled) {
                                FrameLayout container = lottieOverlay.container;
                                Context context = container.getContext();
                                container.addView(lottieOverlay.imageView = new ImageView(context));
                                (lottieOverlay.drawable = new a3.z_2()).m(lottieOverlay.composition);
                                a3.z_2 drawable = lottieOverlay.drawable;
                                drawable.h = lottieOverlay.assetsFolder;
                                lottieOverlay.imageView.setImageDrawable(drawable);
                                // Only when playOnce is false is the repeat count on drawable.b
                                // set to -1 and drawable.j() called.
                                if (!lottieOverlay.playOnce) {
                                    lottieOverlay.drawable.b.setRepeatCount(-1);
                                    lottieOverlay.drawable.j();
                                }
                            }

                        // beginRendering() is called only when renderMode is 2, whether or not the
                        // overlay was enabled.
                        if (view.renderMode == 2) {
                            view.beginRendering();
                        }
        }
    }
}
