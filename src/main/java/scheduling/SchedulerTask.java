/*
 * Runs one of two jobs chosen by kind, using four untyped slots whose meaning depends on it. Kind
 * 0 looks up a transport backend by name, decorates the event and hands an EditPageHost to the
 * synchronizer. Any other kind notifies each holder of a work spec id and then schedules the work.
 * Callers must put the matching types in each slot or the casts fail.
 */
package scheduling;

import transport.Event;
import transport.SubItemAdapter;

import androidx.work.impl.WorkDatabase;

import backends.TransportBackend;

import com.google.android.gms.internal.ads.zd1;

import templates.EditPageHost;

import app.ui2.WorkGenerationalId;

import java.util.List;
import java.util.logging.Logger;

import jobs.SubItemViewHolder;

import jobs.WorkSchedulers;

import callbacks.ScheduleCallback;

public final class SchedulerTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SchedulerTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SubItemAdapter subItemAdapter = (SubItemAdapter) second;
                ScheduleCallback callback = (ScheduleCallback) third;
                Event event = (Event) fourth;
                DefaultScheduler defaultScheduler = (DefaultScheduler) first;
                // Calling getClass only forces a NullPointerException if first is null; the same
                // holds for callback at each exit, and no callback method is ever invoked.
                defaultScheduler.getClass();
                Logger logger = DefaultScheduler.logger;
                try {
                    // A missing backend comes back as null and only logs a warning. Any exception
                    // from lookup, decoration or execution is caught and logged, so errors from
                    // these steps are not rethrown.
                    TransportBackend transportBackend = defaultScheduler.transport.get(subItemAdapter.backendName);
                    if (transportBackend != null) {
                        Event encodedScheduledEvent = ((defaults.DefaultBackend) transportBackend).decorate(event);
                        sync.Synchronizer synchronizer = (sync.Synchronizer) defaultScheduler.workScheduler;
                        ((eventstore.EventStoreImpl) synchronizer).execute(new EditPageHost(defaultScheduler, subItemAdapter, encodedScheduledEvent, 2));
                        callback.getClass();
                        return;
                    }
                    String str = "Transport backend '" + subItemAdapter.backendName + "' is not registered";
                    logger.warning(str);
                    // The exception is built but never thrown.
                    new IllegalArgumentException(str);
                    callback.getClass();
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                }
                callback.getClass();
                return;
            }
            default: {
                // first is reused after the loop as the list passed to WorkSchedulers.schedule, so
                // it must be a List of SubItemViewHolder.
                for (SubItemViewHolder holder : (List<SubItemViewHolder>) first) {
                    holder.handle(((WorkGenerationalId) second).workSpecId);
                }
                WorkSchedulers.schedule((zd1) third, (WorkDatabase) fourth, (List) first);
                return;
            }
        }
    }
}
