/*
 * Builds a client for the platform Topics API and hands topic requests to a delegate. create picks
 * the delegate from the value of o1.a_2.a.a(), which is read only on API 30 and above. A value of
 * 5 or more gives variant 1, exactly 4 gives variant 0, and anything lower returns null. getTopics
 * runs GetTopicsAction for this client and the request and returns the result.
 */
package app.topics;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

import com.google.android.gms.internal.play_billing.c0_2;

import if_.Intrinsics;

import rf.a0_2;
import rf.t_2;

import t1.d_2;
import t1.f_2;

import wf.o_2;

public final class TopicsClient {
    public final f_2 delegate;

    public TopicsClient(f_2 delegate) {
        this.delegate = delegate;
    }

    /**
     * Callers must handle a null result. The chosen delegate variant stays fixed for the client's
     * lifetime.
     */
    public static final TopicsClient create(Context context) {
        Intrinsics.f(context, "context");
        f_2 source = null;
        // Below API 30 the value counts as 0, so create always returns null on those devices.
        if ((Build.VERSION.SDK_INT >= 30 ? o1.a_2.a.a() : 0) >= 5) {
            Object systemService = context.getSystemService(TopicsManager.class);
            Intrinsics.e(systemService, "context.getSystemService…opicsManager::class.java)");
            source = new d_2((TopicsManager) systemService, 1);
        } else if ((Build.VERSION.SDK_INT >= 30 ? o1.a_2.a.a() : 0) == 4) {
            Object systemService2 = context.getSystemService(TopicsManager.class);
            Intrinsics.e(systemService2, "context.getSystemService…opicsManager::class.java)");
            source = new d_2((TopicsManager) systemService2, 0);
        }
        if (source != null) {
            return new TopicsClient(source);
        }
        return null;
    }

    public ab.b_2 getTopics(t1.a_2 request) {
        Intrinsics.f(request, "request");
        yf.d_2 coroutineDispatcher = a0_2.a;
        return c0_2.a(t_2.c(t_2.a(o_2.a), new GetTopicsAction(this, request, null)));
    }
}
