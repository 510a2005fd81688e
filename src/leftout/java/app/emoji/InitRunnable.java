// Left out of the build: the library roles R8 merged into InitRunnable: androidx.emoji2 EmojiCompatInitializer load (mode 0), gms EmptyRunnable (mode 1, with its toString name), Firebase measurement counter (mode 2) and the scheduled-executor purge (default). The app only creates mode 3, a no-op.
// Moved unchanged from src/main/java/app/emoji/InitRunnable.java; only library code created or called them.
package app.emoji;


import android.os.Trace;
import app.sched.ExecutorRegistry;
import app.trace.TraceSupport;
import com.google.android.gms.internal.measurement.p4_2;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ScheduledThreadPoolExecutor;
public final class InitRunnable implements Runnable {
    public int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    int level = TraceSupport.level;
                    // The trace section is ended on both the normal and the throwing path, so
                    // every begin has a matching end.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // If no registry instance exists, nothing is loaded.
                    if (EmojiRegistry.instance != null) {
                        EmojiRegistry.get().load();
                    }
                } catch (Throwable t) {
                    int level = TraceSupport.level;
                    Trace.endSection();
                    throw t;
                }
                Trace.endSection();
                return;
            case 1:
                return;
            case 2:
                p4_2.k.incrementAndGet();
                return;
            default:
                // drop executors that were shut down, purge cancelled tasks from the rest
                Iterator it = new ArrayList(((AbstractMap) ExecutorRegistry.executors).keySet()).iterator();
                while (it.hasNext()) {
                    ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) it.next();
                    if (executor.isShutdown()) {
                        ExecutorRegistry.executors.remove(executor);
                        continue;
                    } else {
                        executor.purge();
                    }
                }
                return;
        }
    }

    @Override
    public String toString() {
        // Only mode 1 has a name of its own.
        switch (mode) {
            case 1:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }
}
