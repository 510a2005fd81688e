/*
 * Starts tracking a work spec's constraints on a given dispatcher and reports changes to a
 * listener. constraintsFlow creates a fresh job and runs ConstraintsTrackingBlock in a scope made
 * from the dispatcher plus that job. It returns that job to the caller.
 */
package app.work.constraints;

import m2.q;

import rf.r0_2;
import rf.t_2;

import app.ui2.f_2;
import app.ui2.p_2;

import if_.Intrinsics;

public abstract class WorkConstraintsTracking {
    public static final String TAG;

    static {
        // The prefixed tag is computed once, when the class loads.
        String tag = q.f("WorkConstraintsTracker");
        Intrinsics.e(tag, "tagWithPrefix(\"WorkConstraintsTracker\")");
        TAG = tag;
    }

    public static final r0_2 constraintsFlow(la.e_2 actionDispatcher, p_2 workSpec, rf.q dispatcher, ConstraintsListener listener) {
        Intrinsics.f(actionDispatcher, "<this>");
        Intrinsics.f(dispatcher, "dispatcher");
        Intrinsics.f(listener, "listener");
        r0_2 job = t_2.b();
        t_2.i(t_2.a(f_2.t(dispatcher, job)), new ConstraintsTrackingBlock(actionDispatcher, workSpec, listener, null));
        return job;
    }
}
