/*
 * A component that builds a timer object wired back to itself and to its InterstitialHolderB
 * owner, keeps two task objects, and lazily creates a main-looper handler. It reports that it
 * cannot retry.
 */
package app.intent.util;

import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.np;

import app.dispatch2.LikeCallback;
import app.events.PreviewTask;

public final class TimedTaskController extends Component {
    public app.handlers.LooperHandler handler;
    public final com.google.android.gms.internal.ads.o3_2 timer;
    public final LikeCallback callbackTask;
    public boolean enabled = true;
    public final PreviewTask timeoutTask = new PreviewTask(this, 14);

    public TimedTaskController(InterstitialHolderB holder) {
        super(holder);
        com.google.android.gms.internal.ads.o3_2 timer = new com.google.android.gms.internal.ads.o3_2();
        timer.d = this;
        // The owner is cast back to InterstitialHolderB, so constructing this with any other
        // holder type fails with ClassCastException.
        timer.c = new TimerCallback(timer, (InterstitialHolderB) owner, 0);
        np clock = ((InterstitialHolderB) owner).clock;
        // Throws NullPointerException if the owner's clock is null, stopping construction before
        // the timer is stored.
        clock.getClass();
        // a and b start from one elapsedRealtime reading, so they begin equal.
        timer.b = timer.a = SystemClock.elapsedRealtime();
        this.timer = timer;
        this.callbackTask = new LikeCallback(this, 8);
    }

    @Override
    public final boolean canRetry() {
        return false;
    }

    public final void ensureHandler() {
        // checkInitialized runs first; the handler is built only once, on the main looper, and
        // later calls reuse it.
        checkInitialized();
        if (this.handler == null) {
            this.handler = new app.handlers.LooperHandler(Looper.getMainLooper(), 3);
        }
    }

}
