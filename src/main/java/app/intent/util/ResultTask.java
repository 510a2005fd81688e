/*
 * Fills a shared AtomicReference with a value taken from the owner's i1_2 service, and mode
 * chooses which lookup. Modes 1 to 4 and any other non-zero mode each make one call on the
 * service's e_2 config (G, D, B, u or A), keyed by service.o().C() and one u_2 constant. The call
 * runs inside synchronized(result), with notify() in finally, so a thread waiting on that same
 * reference is woken even when the lookup throws. Mode 0 sets nothing itself; it builds a Bundle
 * and passes the reference on to an n2_2 client task.
 */
package app.intent.util;

import android.os.Bundle;

import app.intent.util.e_2;
import app.intent.util.i1_2;
import app.intent.util.n2_2;
import app.intent.util.r3_2;
import app.intent.util.u_2;
import app.intent.util.w1_2;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultTask implements Runnable {

    /**
     * Fixed at construction: 0 queues the bundle task, 1 to 4 map to the four private lookups, and
     * anything else uses the default A lookup.
     */
    public final int mode;
    public w1_2 owner;
    public AtomicReference result;

    public ResultTask() {
        mode = 0;
    }

    private final void queryFirstValue() {
        // notify() needs the monitor of result, so calling it without this lock would throw
        // IllegalMonitorStateException.
        synchronized (result) {
            try {
                AtomicReference atomicReference = result;
                i1_2 service = (i1_2) this.owner.b;
                e_2 config = service.g;
                String name = service.o().C();
                config.getClass();
                atomicReference.set(config.G(name, u_2.L));
            } finally {
                result.notify();
            }
        }
    }

    private final void queryValueByKey() {
        synchronized (result) {
            try {
                AtomicReference atomicReference = result;
                i1_2 service = (i1_2) this.owner.b;
                e_2 config = service.g;
                String name = service.o().C();
                config.getClass();
                atomicReference.set(config.D(name, u_2.M));
            } finally {
                result.notify();
            }
        }
    }

    private final void queryAppInstanceId() {
        synchronized (result) {
            try {
                AtomicReference atomicReference = result;
                i1_2 service = (i1_2) this.owner.b;
                atomicReference.set(service.g.B(service.o().C(), u_2.N));
            } finally {
                result.notify();
            }
        }
    }

    private final void queryToken() {
        synchronized (result) {
            try {
                AtomicReference atomicReference = result;
                i1_2 service = (i1_2) this.owner.b;
                atomicReference.set(service.g.u(service.o().C(), u_2.P));
            } finally {
                result.notify();
            }
        }
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Here result is only handed to a b8.b_2 built with the client, the future from
                // O(false), the bundle and the constants 9 and false, and that object is queued
                // through client.E.
                b6.a_2 base = owner;
                Bundle bundle =
                        base.q().p.l();
                n2_2 client =
                        ((i1_2) base.b).r();
                // A null bundle from q().p.l() is replaced by an empty Bundle, so the queued task
                // never receives null.
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // t() and z() run on the client before the future is created and the task is
                // queued.
                client.t();
                client.z();
                r3_2 future =
                        client.O(false);
                client.E(new b8.b_2(client, this.result, future, bundle, 9, false));
                return;
            }
            case 1:
                queryFirstValue();
                return;
            case 2:
                queryValueByKey();
                return;
            case 3:
                queryAppInstanceId();
                return;
            case 4:
                queryToken();
                return;
            // Any mode outside 0 to 4 lands here and uses A with u_2.O under the same
            // lock-then-notify pattern.
            default:
                synchronized (result) {
                    try {
                        AtomicReference atomicReference = result;
                        i1_2 service =
                                (i1_2) this.owner.b;
                        atomicReference.set(service.g.A(service.o().C(), u_2.O));
                    } finally {
                        result.notify();
                    }
                }
        }
    }

    /**
     * The reference passed in is the object that waiters synchronize and wait on, so they must use
     * this same instance to be notified.
     */
    public ResultTask(w1_2 owner, AtomicReference atomicReference, int mode) {
        this.mode = mode;
        result = atomicReference;
        this.owner = owner;
    }
}
