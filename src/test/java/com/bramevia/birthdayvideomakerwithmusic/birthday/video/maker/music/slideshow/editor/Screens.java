package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.MediaScannerConnection;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import app.sticker.EditableSticker;
import app.sticker.StickerItem;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import contentserver.ContentServer;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import org.junit.rules.ExternalResource;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test helpers: the content stand-in, and waiting for the app's background work and screens. */
public final class Screens {
    private Screens() {
    }

    /** A server on a free port that answers one request with part of a chunk and hangs up. */
    public static ServerSocket breaksOff(String part) throws IOException {
        ServerSocket server = new ServerSocket(0);
        new Thread(() -> {
            try (Socket client = server.accept()) {
                client.getInputStream().read(new byte[4096]);
                client.getOutputStream().write(("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\n" + part).getBytes());
            } catch (Exception ignored) {
            }
        }).start();
        return server;
    }

    /** A media scanner that notes each file's length at the moment it is asked to scan it. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        public static final Map<String, Long> lengths = new ConcurrentHashMap<>();

        @Implementation
        protected static void scanFile(android.content.Context context, String[] paths, String[] types, MediaScannerConnection.OnScanCompletedListener done) {
            for (String path : paths) {
                lengths.put(path, new File(path).length());
            }
        }
    }

    /** The content stand-in on the port the app's content_base_url names; waits while another run holds it. */
    public static ContentServer startContent() throws InterruptedException {
        for (int i = 0; ; i++) {
            try {
                return ContentServer.start(new File("stubs/content"), 8765);
            } catch (IllegalStateException busy) {
                if (i == 300) {
                    throw busy;
                }
                Thread.sleep(1000);
            }
        }
    }

    /** The content stand-in for each test of a class: {@code @Rule public final Screens.Content content}. */
    public static final class Content extends ExternalResource {
        public ContentServer server;

        @Override
        protected void before() throws InterruptedException {
            server = startContent();
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** Runs the main looper (and so the app's timers and posted work) until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(15);
        }
        return condition.getAsBoolean();
    }

    /** The next screen the activity starts, once it starts one; null if it starts none. */
    public static Intent nextScreen(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The colour of the content stand-in's green sticker, stickers/party/65.png. */
    public static final int STICKER = 0xff43a047;

    /**
     * Taps an editor's sticker tool once the editor has stored the sticker list, and answers the
     * picker it opens (Sticker_Selection) with the green sticker.
     */
    public static void pickSticker(Activity editor, View stickerTool, ContentServer server) throws InterruptedException {
        File list = new File(editor.getFilesDir(), "Birthday Video Maker/StickersDownloads/Nature.txt");
        assertTrue(waitFor(list::exists));
        tapShown(stickerTool);
        Intent picker = nextScreen(editor);
        assertEquals(Sticker_Selection.class.getName(), picker.getComponent().getClassName());
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("sticker", server.baseUrl() + "stickers/party/65.png"));
    }

    /** True once the layer holds the green sticker. */
    public static boolean holdsSticker(StickerView layer) {
        for (StickerItem item : layer.stickers) {
            Bitmap bitmap = item instanceof EditableSticker ? ((EditableSticker) item).drawable.getBitmap() : null;
            if (bitmap != null && bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == STICKER) {
                return true;
            }
        }
        return false;
    }

    /** True if some pixel of the picture is within a JPEG's or a video's error of the colour. */
    public static boolean has(Bitmap picture, int color) {
        for (int y = 0; y < picture.getHeight(); y += 2) {
            for (int x = 0; x < picture.getWidth(); x += 2) {
                int p = picture.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
                        + Math.abs(Color.blue(p) - Color.blue(color)) < 30) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the control, once the screen shows it at a size a finger can find. */
    public static void tapShown(View control) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a display frame lays the screen out
        assertTrue(control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        control.performClick();
    }

    /** A finger down on the layer's first item. */
    public static void touch(StickerView layer) {
        PointF at = layer.stickers.get(0).getMappedCenter();
        layer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
    }

    /** Drags one finger on the view from (x, y) by (dx, dy), as a user does. */
    public static void drag(View view, float x, float y, float dx, float dy) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** True if the picture has the colour around (x, y). */
    public static boolean hasAt(Bitmap picture, float x, float y, int color) {
        return has(Bitmap.createBitmap(picture, (int) x - 2, (int) y - 2, 5, 5), color);
    }
}
