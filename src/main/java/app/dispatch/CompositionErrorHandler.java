/*
 * Decides what a failed composition load does. The result is cast to a Throwable and tested
 * against a fixed set of socket, channel, I/O-interrupt, protocol, TLS and host/service lookup
 * exceptions. A match is passed to WarningLogger as a one-time warning and the method returns
 * normally. Any other error escapes to the caller as an unchecked exception.
 */
package app.dispatch;

import app.anim.support.ThreadLocalProvider;
import app.anim.util.CanvasUtils;
import app.anim.util.WarningLogger;

import com.airbnb.lottie.LottieAnimationView;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class CompositionErrorHandler implements ResultCallback {

    @Override
    public final void onResult(Object result) {
        // A result that is not a Throwable fails here with ClassCastException before any check
        // runs.
        Throwable error = (Throwable) result;
        CompositionErrorHandler defaultListener = LottieAnimationView.r;
        ThreadLocalProvider provider = CanvasUtils.threadLocalProvider;
        // Network errors are only logged; anything else is a parse failure.
        if ((error instanceof SocketException) || (error instanceof ClosedChannelException) || (error instanceof InterruptedIOException) || (error instanceof ProtocolException) || (error instanceof SSLException) || (error instanceof UnknownHostException) || (error instanceof UnknownServiceException)) {
            WarningLogger.warnOnceWithThrowable(error, "Unable to load composition.");
            return;
        }
        // The original error is kept as the cause, so its stack trace stays reachable from the
        // rethrown exception.
        throw new IllegalStateException("Unable to parse composition", error);
    }
}
