/*
 * Holds what a scheduling task needs: an executor, the backend registry, a record store, an event
 * store and a synchronizer, all set once in the constructor.
 */
package scheduling;

import transport.Reader;

import backends.BackendRegistry;

import records.Record;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class DefaultScheduler implements Scheduler {
    /**
     * Named after Reader rather than this class; SchedulerTask logs its warnings here.
     */
    public static final Logger logger = Logger.getLogger(Reader.class.getName());
    public final Executor executor;
    public final BackendRegistry transport;
    public final eventstore.EventStore guard;
    public final sync.Synchronizer workScheduler;
    public final Record store;

    public DefaultScheduler(Executor executor, BackendRegistry transportRuntime, Record store, eventstore.EventStore sensorCollector, sync.Synchronizer workScheduler) {
        this.executor = executor;
        this.transport = transportRuntime;
        this.store = store;
        this.guard = sensorCollector;
        this.workScheduler = workScheduler;
    }


}
