/*
 * Wraps an Android Context and gets a logger from the i1_2 instance returned by i1_2.b(context,
 * null, null), passing it to i1_2.f before use; logStartup writes a startup message through that
 * logger's o member.
 */
package app.intent.util;

import android.content.Context;

import app.intent.util.i1_2;
import app.intent.util.l0;

public final class LocalServiceHelper {

    public final Context context;

    /**
     * Any mode other than 1 first passes the context to o8.a0_2.i before storing it, while mode 1
     * stores it directly.
     */
    public LocalServiceHelper(Context context, int mode) {
        switch (mode) {
            case 1:
                this.context = context;
                break;
            default:
                o8.a0_2.i(context);
                this.context = context;
                break;
        }
    }

    public void logStartup() {
        l0 logger =
                i1_2.b(context, null, null).i;
        i1_2.f(logger);
        logger.o.h("Local AppMeasurementService is starting up");
    }

    public l0 getLogger() {
        l0 logger =
                i1_2.b(context, null, null).i;
        i1_2.f(logger);
        return logger;
    }
}
