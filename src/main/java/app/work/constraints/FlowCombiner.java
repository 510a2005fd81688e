/*
 * A flow that combines an array of flows and forwards the combined values to a collector.
 * Collection builds a combine block from the flows, a factory and FlowTransform, then runs it in a
 * scope bound to the caller's continuation.
 */
package app.work.constraints;

import androidx.lifecycle.r0_2;

import uf.e_2;
import uf.f_2;

import ye.d_2;

public final class FlowCombiner implements e_2 {
    public final e_2[] flows;

    public FlowCombiner(e_2[] flows) {
        this.flows = flows;
    }

    @Override
    public final Object a(f_2 collector, d_2 continuation) {
        e_2[] flowArray = this.flows;
        vf.g_2 combineBlock = new vf.g_2(flowArray, new r0_2(flowArray, 5), new FlowTransform(3, null), collector, null);
        vf.h_2 scope = new vf.h_2(continuation, continuation.getContext());
        Object result = a.a_2.z(scope, scope, combineBlock);
        // A suspension marker is passed up unchanged; otherwise ue.j_2.a is returned as the
        // completed result.
        return result == ze.a_2.COROUTINE_SUSPENDED ? result : ue.j_2.a;
    }
}
