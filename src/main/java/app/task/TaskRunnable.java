package app.task;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.util.Size;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import anim.AnimationDriver;
import app.slideshow.motion.AnimationListener;
import anim.AnimationStarter;
import anim.FrameEngine;
import anim.FrameTicker;

import bc.h_2;

import callback.DriverCallback;
import callback.ServiceRef;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.Animation.AnimationView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.CustomView.ReorderLinearLayout;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.CustomView.ResponsiveHorizontalScrollView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.ads.np;
import com.google.android.gms.internal.ads.o3_2;
import com.google.android.gms.internal.ads.ss;
import com.google.android.gms.internal.ads.w71;
import com.google.android.gms.internal.ads.zr;

import drag.DragShadow;
import drag.EdgeScroller;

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
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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

import m2.z_2;

import o8.a0_2;

import org.wysaid.nativePort.CGEImageHandler;

import overlay.LottieOverlay;

import player.MusicPlayer;

import ui.LayoutChangeListener;
import popup.LayoutPopup;

import progress.ExportProgressDialog;

import qb.s_2;

import reorder.ChildSnapshot;

import screen.ExportProgressListener;
import screen.HintController;
import screen.OverlayFragment;
import screen.SingleExportProgressListener;

import sound.SoundProgressThread;
import sound.SoundTrack;

import ticker.ProgressTicker;

/**
 * Runnable that performs one of several small tasks, selected by {@link #type},
 * on the object held in {@link #target}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Fixed at construction and selects the branch in run(); target may be reassigned later.
     */
    public final int type;
    public Object target;

    public TaskRunnable(int type) {
        this.type = type;
    }

    /** Draws the view, over its background or white, into a new bitmap. */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(-1);
        }
        view.draw(canvas);
        return bitmap;
    }

    /** Draws the view, over its background or white, into a new bitmap. */
    public static Bitmap captureViewSingle(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(-1);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Takes the pending value and resets it to NOT_SET under the same lock the posting side uses.
     * A value posted after this point therefore schedules a new post instead of being lost.
     * setValue must run on the main thread, so this task has to be posted there.
     */
    private void postPendingValue() {
        LiveData liveData = (LiveData) target;
        Object pendingData;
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
            // The socket is published under the object's lock. If the state already reads 5 by
            // then, the new socket is closed and dropped. The early return still passes through
            // the finally block.
            synchronized (webSocket) {
                webSocket.b = socket;
                if (webSocket.a == 5) {
                    try {
                        webSocket.b.close();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    webSocket.b = null;
                    return;
                }
            }
            DataInputStream stream = new DataInputStream(socket.getInputStream());
            OutputStream outputStream = socket.getOutputStream();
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
                // The header is read one byte at a time into a 1000-byte line buffer. On a line
                // feed, position steps back to test the byte before it for a carriage return. If
                // that byte is not a carriage return, position is set to next below, so a bare
                // line feed stays in the line as an ordinary byte.
                byte value = lineBuffer[position] = (byte) read;
                int next = position + 1;
                if (value == 10) {
                    position--;
                    if (lineBuffer[position] == 13) {
                        // The whole 1000-byte buffer is decoded, not just the bytes read. trim()
                        // strips the zero padding together with the CR and LF, so a line holding
                        // only CRLF becomes "" and ends the header.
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
                // A line fails once the buffer is full without a CRLF: the 1000th byte of a line
                // that is not its terminator throws.
                if (next == 1000) {
                    String line = new String(lineBuffer, bc.e_2.m);
                    throw new bc.f_2("Unexpected long line in handshake: " + line);
                }
                position = next;
            }
            // The first header line is handed on separately and removed before the rest are split.
            // With no lines before the blank one, get(0) throws and the Throwable handler reports
            // it as a connect error.
            String statusLine = lines.get(0);
            zr.v(statusLine);
            lines.remove(0);
            HashMap<String, String> headers = new HashMap<>();
            for (String line : lines) {
                // Each line is split at the first ": " only, so a value may itself contain ": ". A
                // line without ": " has no parts[1]; the exception that follows is reported as a
                // connect error. Under a repeated header name, the last value wins.
                String[] parts = line.split(": ", 2);
                String name = parts[0];
                // Locale.US keeps lowercasing free of locale rules, such as the Turkish dotless i,
                // so header names compare the same on every device.
                Locale locale = Locale.US;
                headers.put(name.toLowerCase(locale), parts[1].toLowerCase(locale));
            }
            zr.t(headers);
            // The writer's channel and the reader's stream are assigned before the state is set to
            // 3 and the writer thread is started. The writer loop in case 14 writes through
            // writer.f, so it must not run before the channel exists.
            h_2 writer = webSocket.g;
            writer.f = Channels.newChannel(outputStream);
            webSocket.f.a = stream;
            webSocket.a = 3;
            webSocket.g.g.start();
            v2.e_2 listener = webSocket.c;
            ((ScheduledExecutorService) ((ss) listener.c).i_2).execute(new s_2(listener, 0));
            // This runs on the current thread. The finally block's webSocket.a() runs only after
            // this call returns or throws.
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
        // The counter is bumped even when the handler is already gone, so every run is counted
        // whether or not the intensity was applied.
        synchronized (surfaceView.i) {
            surfaceView.j++;
        }
    }

    /** Writes the bitmap as imageN.jpg into the app's BirthdayVideos/images folder and recycles it. */
    public void saveFrame(Bitmap bitmap, int index) throws IOException {
        // Type 8 treats target as VideoMakerActivity; every other type treats it as
        // VideoMakerActivitySingle. Cases 7 and 10 call this on the type-8 and type-11 runnables
        // that created them.
        switch (type) {
            case 8:
                {
                    String separator;
                    File folder = new File(((VideoMakerActivity) target).getFilesDir().getPath() + (separator = File.separator)
                            + "BirthdayVideos" + separator + "images" + separator);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    File imageFile = new File(folder, w71.g(index, "image", ".jpg"));
                    // An existing file for the same index is deleted first, so a rerun replaces
                    // frames rather than keeping stale ones.
                    if (imageFile.exists()) {
                        imageFile.delete();
                    }
                    FileOutputStream stream = new FileOutputStream(imageFile);
                    // A scaled copy at the same size can be the source bitmap itself. recycle()
                    // must therefore come after compress() has finished writing.
                    Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false)
                            .compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    bitmap.recycle();
                    stream.flush();
                    stream.close();
                    return;
                }
            default:
                {
                    String separator;
                    File folder = new File(z_2.g(new StringBuilder()
                            .append(((VideoMakerActivitySingle) target).getFilesDir().getPath())
                            .append(separator = File.separator).append("BirthdayVideos").append(separator)
                            .append("images"), separator, ""));
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    File imageFile = new File(folder, w71.g(index, "image", ".jpg"));
                    if (imageFile.exists()) {
                        imageFile.delete();
                    }
                    FileOutputStream stream = new FileOutputStream(imageFile);
                    Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false)
                            .compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    bitmap.recycle();
                    stream.flush();
                    stream.close();
                    return;
                }
        }
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                synchronized (this) {
                    ((BindingBase) target).pendingRebind = false;
                }
                // Drain references that have been collected.
                while (BindingBase.referenceQueue.poll() != null) {}
                // The listener is removed before being added so it is registered only once,
                // however often this runs while detached. Pending bindings run only when the root
                // is attached.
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
                    // This case never returns; it waits on the reference queue forever.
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
            case 3:
                {
                    TaskRunnable owner = (TaskRunnable) target;
                    HintController hint = (HintController) owner.target;
                    // Places the hint 3 px above the anchor's bottom edge, inside it. Anchor y 100
                    // and height 50 with a 20 px hint give hintY 127 and hintBottom 127 + 20 + 15
                    // = 162. The hint is then hidden until shown elsewhere.
                    hint.hintY = hint.anchorView.getY() + hint.anchorView.getHeight() - hint.hintView.getHeight() - 3.0F;
                    hint.hintBottom = hint.hintY + hint.hintView.getHeight() + 15.0F;
                    hint.hintView.setY(hint.hintY);
                    hint.hintView.setVisibility(View.GONE);
                    return;
                }
            case 4:
                {
                    ((HintController) target).hintView.post(new TaskRunnable(this, 3));
                    return;
                }
            case 5:
                {
                    OverlayFragment fragment = (OverlayFragment) target;
                    FragmentManager fragmentManager = fragment.parentManager;
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                    transaction.h(fragment);
                    transaction.e(false);
                    return;
                }
            case 6:
                {
                    VideoMakerActivity activity = ((ExportProgressListener) ((ProgressTicker) target).callback).activity;
                    int percent = activity.exportProgress;
                    // Values above 100 are ignored, and nothing happens until the dialog exists.
                    if (percent <= 100) {
                        ExportProgressDialog dialog = activity.progressDialog;
                        if (dialog != null) {
                            dialog.setProgress(percent);
                        }
                    }
                    return;
                }
            case 7:
                {
                    TaskRunnable owner = (TaskRunnable) target;
                    VideoMakerActivity activity = (VideoMakerActivity) owner.target;
                    try {
                        try {
                            // Capture and save errors are only logged. OutOfMemoryError is an
                            // Error, not an Exception, so it is listed on its own. The outer catch
                            // also covers createBitmap rejecting a view whose width or height is
                            // 0.
                            owner.saveFrame(captureView(activity.findViewById(R.id.video_maker_layout_holder)),
                                    VideoMakerActivity.frameIndex);
                        } catch (IOException | OutOfMemoryError e) {
                            Log.e("ContentValues", "An error occurred", e);
                        }
                    } catch (Exception e) {
                        Log.e("ContentValues", "An error occurred", e);
                    }
                    try {
                        // The index advances and the frame loop is rescheduled even when the save
                        // failed, so a lost frame leaves a gap in the file numbers instead of
                        // stopping the export.
                        VideoMakerActivity.frameIndex++;
                        activity.frameHandler.postDelayed(activity.frameRunnable, 0L);
                    } catch (Exception e) {
                        Log.e("ContentValues", "An error occurred", e);
                    }
                    return;
                }
            case 8:
                {
                    // Case 8 wraps this runnable in a type-7 task that runs on the UI thread,
                    // because the view can only be drawn there. Case 7 reaches the activity
                    // through owner.target.
                    TaskRunnable captureTask = new TaskRunnable(this, 7);
                    ((VideoMakerActivity) target).runOnUiThread(captureTask);
                    return;
                }
            case 9:
                {
                    VideoMakerActivitySingle activity = ((SingleExportProgressListener) target).activity;
                    int percent = activity.exportProgress;
                    if (percent <= 100) {
                        ExportProgressDialog dialog = activity.progressDialog;
                        if (dialog != null) {
                            dialog.setProgress(percent);
                        }
                    }
                    return;
                }
            case 10:
                {
                    TaskRunnable owner = (TaskRunnable) target;
                    VideoMakerActivitySingle activity = (VideoMakerActivitySingle) owner.target;
                    try {
                        try {
                            owner.saveFrame(captureViewSingle(activity.findViewById(R.id.video_maker_layout_holder)),
                                    VideoMakerActivitySingle.frameIndex);
                        } catch (IOException | OutOfMemoryError e) {
                            Log.e("ContentValues", "An error occurred", e);
                        }
                    } catch (Exception e) {
                        Log.e("ContentValues", "An error occurred", e);
                    }
                    try {
                        VideoMakerActivitySingle.frameIndex++;
                        activity.frameHandler.postDelayed(activity.frameRunnable, 0L);
                    } catch (Exception e) {
                        Log.e("ContentValues", "An error occurred", e);
                    }
                    return;
                }
            case 11:
                {
                    // Same as case 8 for the single-activity export, using a type-10 task.
                    TaskRunnable captureTask = new TaskRunnable(this, 10);
                    ((VideoMakerActivitySingle) target).runOnUiThread(captureTask);
                    return;
                }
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
                        // Thread.interrupted() clears the interrupt flag as it tests it. take()
                        // blocks until a buffer is queued, and an interrupt there ends the task
                        // silently through the empty catch below.
                        while (!writer.c && !Thread.interrupted()) {
                            ByteBuffer buffer = (ByteBuffer) writer.a.take();
                            writer.f.write(buffer);
                        }
                        for (int i = 0; i < writer.a.size(); i++) {
                            ByteBuffer buffer = (ByteBuffer) writer.a.take();
                            writer.f.write(buffer);
                        }
                    } catch (IOException e) {
                        bc.f_2 error = new bc.f_2("IO Exception", e);
                        bc.e_2 webSocket = writer.e;
                        webSocket.c.s(error);
                        // The state is only touched when it still reads 3, the value
                        // connectWebSocket sets after a completed handshake. webSocket.b() runs in
                        // either case.
                        if (webSocket.a == 3) {
                            webSocket.a();
                        }
                        webSocket.b();
                    } catch (InterruptedException e) {}
                    return;
                }
            case 15:
                {
                    AnimationStarter starter = (AnimationStarter) target;
                    if (!starter.cancelled) {
                        AnimationView view = starter.view;
                        if (view.renderMode != 0) {
                            view.driver = new AnimationDriver(view);
                            AnimationDriver driver = view.driver;
                            if (!driver.started) {
                                driver.start();
                                driver.started = true;
                            }
                            LottieOverlay lottieOverlay = view.lottieOverlay;
                            if (lottieOverlay.enabled) {
                                FrameLayout container = lottieOverlay.container;
                                Context context = container.getContext();
                                container.addView(lottieOverlay.imageView = new ImageView(context));
                                (lottieOverlay.drawable = new a3.z_2()).m(lottieOverlay.composition);
                                a3.z_2 drawable = lottieOverlay.drawable;
                                drawable.h = lottieOverlay.assetsFolder;
                                lottieOverlay.imageView.setImageDrawable(drawable);
                                if (!lottieOverlay.playOnce) {
                                    lottieOverlay.drawable.b.setRepeatCount(-1);
                                    lottieOverlay.drawable.j();
                                }
                            }
                            SoundTrack soundTrack = view.soundTrack;
                            if (soundTrack.enabled && !soundTrack.muted) {
                                MusicPlayer musicPlayer = SoundTrack.player;
                                MediaPlayer mediaPlayer = MusicPlayer.mediaPlayer;
                                if (mediaPlayer != null) {
                                    // Playback restarts from the beginning on every start.
                                    mediaPlayer.seekTo(0);
                                    MusicPlayer.mediaPlayer.start();
                                    // The previous progress thread is stopped and detached before
                                    // a new one starts, so only one thread follows the player.
                                    SoundProgressThread previous = (SoundProgressThread) musicPlayer.progressThread;
                                    if (previous != null) {
                                        previous.stopped = true;
                                        previous.mediaPlayer = null;
                                    }
                                    MediaPlayer current = MusicPlayer.mediaPlayer;
                                    Thread thread = new SoundProgressThread(musicPlayer, current);
                                    musicPlayer.progressThread = thread;
                                    thread.start();
                                    musicPlayer.paused = false;
                                }
                            }
                            // The watermark is sized from the view. For 1080x1920 it is (int)
                            // 224.64 = 224 by (int) 133.12 = 133. The size is recomputed on every
                            // start, but the view is only added once, while watermarkView is still
                            // null.
                            int watermarkWidth = (int) (view.getWidth() * 0.208F);
                            int watermarkHeight = (int) (view.getHeight() * 0.06933333F);
                            view.watermarkSize = new Size(watermarkWidth, watermarkHeight);
                            if (view.showWatermark && view.watermarkView == null) {
                                int width = view.watermarkSize.getWidth();
                                int height = view.watermarkSize.getHeight();
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                                // Gravity.BOTTOM | Gravity.RIGHT
                                params.gravity = 85;
                                Context context = view.getContext();
                                view.watermarkView = new ImageView(context);
                                view.watermarkView.setBackgroundColor(AnimationView.WATERMARK_COLOR);
                                view.addView(view.watermarkView, params);
                            }
                        }
                        // Rendering begins only in mode 2. The listener is told for any non-zero
                        // mode, and with mode 0 nothing here runs except the cancelled check.
                        if (view.renderMode == 2) {
                            view.beginRendering();
                        }
                        if (view.renderMode != 0) {
                            AnimationListener listener = view.listener;
                            if (listener != null) {
                                listener.onAnimationStarted(view);
                            }
                        }
                    }
                    return;
                }
            case 16:
                {
                    FrameTicker frameTicker = (FrameTicker) target;
                    if (!frameTicker.cancelled) {
                        int frame = frameTicker.frame;
                        int frameCount = frameTicker.frameCount;
                        if (frame <= frameCount) {
                            FrameEngine engine = frameTicker.engine;
                            DriverCallback driverCallback = engine.callback;
                            // While the engine is paused or stopped, the frame does not advance,
                            // so the tick resumes at the same frame.
                            if (driverCallback != null && !engine.paused && !engine.stopped) {
                                // The frame runs one past frameCount and then stops. With
                                // frameCount 30, the tick at frame 29 sets frame 30 and progress
                                // 30/30 = 1.0. The next tick sets 31 and calls onFinished once,
                                // and later ticks do nothing. With frameCount 0, the first tick
                                // finishes at once and never divides by zero.
                                if (frame < frameCount) {
                                    frame++;
                                    frameTicker.frame = frame;
                                    ((AnimationDriver) driverCallback.driver).setProgress((float) frame / frameCount);
                                } else if (frame == frameCount) {
                                    frame++;
                                    frameTicker.frame = frame;
                                    driverCallback.onFinished();
                                }
                            }
                        }
                    }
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
                    if (!host.g.J()) {
                        boolean flagEnabled = host.g.G(null, u_2.H0);
                        long timestamp = backgroundEvent.b;
                        o3_2 tracker = service.g;
                        // Only the order of the two calls differs with the flag; both always run
                        // when the check above is false.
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
                    // A count mismatch is only logged, and start-up continues regardless.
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
                        // A stale age of 0 disables the cleanup. Otherwise rows whose timestamp
                        // lies more than that many milliseconds from now, in either direction, are
                        // deleted. With 86400000, a row two days old goes.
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
                    // The first-open time is written only while it still reads 0, so it is set
                    // once and later starts keep it.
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
                    // The trigger is registered only when the setting reads exactly 1, on a new
                    // thread. Any other value only logs.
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
                    Menu menu = actionBar.u();
                    l_2 menuBuilder;
                    if (menu instanceof l_2) {
                        menuBuilder = (l_2) menu;
                    } else {
                        menuBuilder = null;
                    }
                    if (menuBuilder != null) {
                        menuBuilder.w();
                    }
                    try {
                        menu.clear();
                        // If the window refuses to create the menu, or refuses to prepare it, the
                        // menu is cleared again, so the panel shows nothing. When creation is
                        // refused, onPreparePanel is not called at all.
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
            case 23:
                {
                    LayoutPopup layoutPopup = (LayoutPopup) target;
                    ViewTreeObserver viewTreeObserver = layoutPopup.contentRoot.getViewTreeObserver();
                    // A new layout listener is added on every run of this task.
                    viewTreeObserver.addOnGlobalLayoutListener(new LayoutChangeListener(layoutPopup, 0));
                    if (!layoutPopup.isShowing()) {
                        View parent = layoutPopup.parentView;
                        // showAtLocation needs the parent's window token; without it the popup is
                        // not shown this time.
                        if ((parent != null ? parent.getWindowToken() : null) != null) {
                            layoutPopup.showAtLocation(layoutPopup.parentView, 0, 0, 0);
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
                    drawable.a(true);
                    drawable.invalidateSelf();
                    return;
                }
            case 26:
                {
                    ViewPager viewPager = (ViewPager) target;
                    // Scroll state 0 is ViewPager's idle state, set before pages are laid out
                    // again.
                    viewPager.setScrollState(0);
                    viewPager.populate();
                    return;
                }
            case 27:
                // Nothing to do for this task.
                return;
            case 28:
                {
                    ReorderLinearLayout layout = (ReorderLinearLayout) target;
                    layout.childStates.clear();
                    // Record every child's position and find the one under the touch point.
                    for (int index = 0; index < layout.getChildCount(); index++) {
                        View child = layout.getChildAt(index);
                        ChildSnapshot snapshot = new ChildSnapshot();
                        snapshot.view = child;
                        snapshot.alpha = child.getAlpha();
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
                        snapshot.leftMargin = layoutParams.leftMargin;
                        snapshot.topMargin = layoutParams.topMargin;
                        snapshot.rightMargin = layoutParams.rightMargin;
                        snapshot.bottomMargin = layoutParams.bottomMargin;
                        snapshot.updateBounds(snapshot.x = child.getX(), snapshot.y = child.getY());
                        layout.childStates.add(snapshot);
                        RectF bounds = snapshot.bounds;
                        PointF touchPoint = layout.touchPoint;
                        // If bounds overlap, the last child containing the touch point wins.
                        // draggedIndex is not reset here, so it must read -1 before this runs for
                        // a miss to mean no drag.
                        if (bounds.contains(touchPoint.x, touchPoint.y)) {
                            layout.draggedIndex = index;
                        }
                    }
                    if (layout.draggedIndex != -1) {
                        if (layout.getParentScrollableView() != null) {
                            layout.getParentScrollableView().requestDisallowInterceptTouchEvent(true);
                        }
                        if (layout.getParent() != null) {
                            layout.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        ChildSnapshot snapshot = (ChildSnapshot) layout.childStates.get(layout.draggedIndex);
                        // The real child is hidden while a bitmap of it is dragged in its place.
                        // The shadow keeps the child's former alpha: 0.5 gives (int) 127.5 = 127.
                        snapshot.view.setAlpha(0.0F);
                        View dragged = snapshot.view;
                        Bitmap bitmap = Bitmap.createBitmap(dragged.getWidth(), dragged.getHeight(), Bitmap.Config.ARGB_8888);
                        dragged.draw(new Canvas(bitmap));
                        RectF bounds = snapshot.bounds;
                        Resources resources = layout.getResources();
                        BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                        layout.dragShadow = new DragShadow(layout, bounds, drawable);
                        BitmapDrawable shadowDrawable = layout.dragShadow.drawable;
                        if (shadowDrawable != null) {
                            shadowDrawable.setAlpha((int) (snapshot.alpha * 255.0F));
                        }
                        DragShadow shadow = layout.dragShadow;
                        if (!shadow.started) {
                            try {
                                shadow.start();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                System.out.println("Errorrrrr Rec1" + e.getMessage());
                            }
                        }
                        // Edge scrolling is set up only when the parent's scroll direction matches
                        // the layout's orientation. Otherwise no edge scroller is created.
                        if (layout.isHorizontal() && layout.getParentScrollableView() != null
                                && layout.getParentScrollableView() instanceof HorizontalScrollView) {
                            ViewGroup parentScrollableView = layout.getParentScrollableView();
                            layout.edgeScroller = new EdgeScroller(layout, parentScrollableView, true);
                        } else if (!layout.isHorizontal() && layout.getParentScrollableView() != null
                                && layout.getParentScrollableView() instanceof ScrollView) {
                            ViewGroup parentScrollableView = layout.getParentScrollableView();
                            layout.edgeScroller = new EdgeScroller(layout, parentScrollableView, false);
                        }
                        layout.dragging = true;
                    }
                    return;
                }
            default:
                {
                    ResponsiveHorizontalScrollView scrollView = (ResponsiveHorizontalScrollView) target;
                    // If the scroll position moved since the last check, checking continues. Once
                    // it is still, the state is set to 2.
                    if (scrollView.lastScrollX - scrollView.getScrollX() != 0) {
                        scrollView.checkScroll();
                    } else if (scrollView.scrollState != 2) {
                        scrollView.scrollState = 2;
                    }
                    return;
                }
        }
    }

    /**
     * The boolean only selects this constructor and is not stored.
     */
    public TaskRunnable(s0_2 uploadScheduler, boolean unused) {
        type = 18;
        target = uploadScheduler;
    }

    /**
     * The adapter only selects this constructor and is not stored.
     */
    public TaskRunnable(l3_2 uploader, FontAdapter adapter) {
        type = 20;
        target = uploader;
    }

    public TaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
