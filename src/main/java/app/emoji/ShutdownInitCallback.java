/*
 * Wraps an `EditorCallback` so that the given executor is shut down once a load ends, whether it
 * fails or succeeds. Each override forwards to the delegate and then shuts the executor down, so a
 * second completion call would only repeat the shutdown.
 */
package app.emoji;

import app.core.EditorCallback;
import app.ui2.ResourceHolder;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Forwards to the wrapped callback and shuts the executor down once loading has finished.
 */
public final class ShutdownInitCallback extends EditorCallback {
    public final EditorCallback delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownInitCallback(EditorCallback callback, ThreadPoolExecutor executor) {
        this.delegate = callback;
        this.executor = executor;
    }

    @Override
    public final void onFailed(Throwable throwable) {
        ThreadPoolExecutor exec = executor;
        try {
            // The shutdown sits in `finally`, so the pool stops taking work even if the delegate
            // throws.
            delegate.onFailed(throwable);
        } finally {
            // `shutdown()` lets already-queued tasks finish but rejects new submissions.
            exec.shutdown();
        }
    }

    @Override
    public final void onLoaded(ResourceHolder loadState) {
        ThreadPoolExecutor exec = executor;
        try {
            // Same order as in `onFailed`: the delegate runs first and the shutdown follows
            // regardless of the outcome.
            delegate.onLoaded(loadState);
        } finally {
            exec.shutdown();
        }
    }
}
