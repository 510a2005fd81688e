package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import contentserver.ContentServer;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers: the content stand-in, and waiting for the app's background work and screens. */
public final class Screens {
    private Screens() {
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
}
