// Left out of the build: the Firebase (components, Deferred), Google datatransport (SQLiteEventStore, SynchronizationGuard) and androidx.sqlite/WorkManager (SupportSQLiteOpenHelper.Factory) roles that R8 merged into MultiCallback.
// Moved unchanged from src/main/java/app/callbacks/MultiCallback.java; only library code created or called them.
package app.callbacks;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import com.google.android.gms.internal.ads.w71;
import com.google.firebase.storage.StorageRegistrar;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import app.eraser.EraserResultCallback;
import app.holder.TypedHolder;
import app.query.CursorReader;
import app.ui2.CountListener;
import app.ui2.FragmentTabBinding;

/**
 * One class stands in for many callback interfaces. The final index picks the behavior in the
 * methods that switch on it, and target is the object that behavior reads or changes; apply and c
 * ignore index.
 */
public final class MultiCallback implements ResultListener, l7.m_2, v5.c_2, ce.a_2, lb.d_2, e.b_2, xa.c_2, i7.b_2, h7.h_2, a2.c_2,
        mc.a_2, o3.i
{
    private final int index;
    private final Object target;
    @Override
    public final Object apply(Object obj)
    {
        // Each row is read as an int count in column 0 and a string in column 1. That is the
        // layout of the per-transport count query in case 12 of i, which passes this callback with
        // index 15. Each pair is reported to the store with MESSAGE_TOO_OLD.
        Cursor cursor = (Cursor)obj;
        h7.j_2 store = (h7.j_2)target;
        store.getClass();
        while(cursor.moveToNext())
        {
            final int count = cursor.getInt(0);
            String string = cursor.getString(1);
            store.f(count, d7.c_2.MESSAGE_TOO_OLD, string);
        }
        return null;
    }
    @Override
    public final Object b(r7.o_2 container)
    {
        switch(index)
        {
            // Index 8 delegates to StorageRegistrar; every other index returns target itself and
            // ignores the container.
            case 8:
                return StorageRegistrar.a((StorageRegistrar)target, container);
        }
        return target;
    }
    @Override
    public final a2.d_2 c(a2.b_2 parameters)
    {
        Context context = (Context)target;
        if_.j_2.f(context, "$context");
        a6.p_2 callback = (a6.p_2)parameters.e;
        if_.j_2.f(callback, "callback");
        String str = (String)parameters.d;
        // A null or empty database name is rejected with IllegalArgumentException before any
        // helper is built.
        if(!(str == null || str.length() == 0))
        {
            return new b2.g_2(context, str, callback, true, true);
        }
        else
        {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.".toString());
        }
    }
    @Override
    public final void f(mc.b_2 provider)
    {
        switch(index)
        {
            case 19:
            {
                // Index 19 stores the provider's value in the holder's AtomicReference, so later
                // reads of second see it.
                TypedHolder holder = (TypedHolder)target;
                holder.getClass();
                jb.b_2 value = (jb.b_2)provider.get();
                ((AtomicReference)holder.second).set(value);
                break;
            }
            case 20:
            {
                Object obj = provider.get();
                w71.s(obj);
                throw null;
            }
            default:
            {
                // In the default case the provider's value is fetched and the listener's reference
                // is reset to null.
                CountListener countListener = (CountListener)target;
                countListener.getClass();
                w71.s(provider.get());
                ((AtomicReference)countListener.reference).set(null);
            }
        }
    }
    @Override
    public final Object i()
    {
        Object obj = target;
        switch(index)
        {
            case 11:
            {
                h7.j_2 store = (h7.j_2)obj;
                store.getClass();
                int metricsDefault = d7.a_2.e;
                // Case 11 reads every dropped-event row inside a transaction. The CursorReader
                // fills map and builder and yields the result. The transaction is marked
                // successful only after the read, so an exception rolls it back, and
                // endTransaction in finally always runs.
                FragmentTabBinding builder = new FragmentTabBinding(8);
                HashMap map = new HashMap<>();
                SQLiteDatabase database = store.a();
                database.beginTransaction();
                d7.a_2 metrics;
                try
                {
                    metrics = (d7.a_2)h7.j_2.i(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new CursorReader(store, map, builder, 5));
                    database.setTransactionSuccessful();
                }
                finally
                {
                    database.endTransaction();
                }
                return metrics;
            }
            case 12:
            {
                h7.j_2 store = (h7.j_2)obj;
                // Rows older than the cutoff are counted and then deleted. With store.b.a() at
                // 10000 and store.d.d at 3000, the cutoff is 7000, so only rows with timestamp_ms
                // below 7000 qualify.
                long cutoff = store.b.a() - store.d.d;
                SQLiteDatabase database = store.a();
                database.beginTransaction();
                try
                {
                    String cutoffArg = String.valueOf(cutoff);
                    // The count runs first and the delete uses the same cutoff string inside one
                    // transaction, so the reported counts match the rows removed; the delete count
                    // is the result.
                    h7.j_2.i(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", new String[] {
                            cutoffArg
                    }), new MultiCallback(store, 15));
                    int numOfEvents = database.delete("events", "timestamp_ms < ?", new String[] {
                            cutoffArg
                    });
                    database.setTransactionSuccessful();
                    return numOfEvents;
                }
                finally
                {
                    database.endTransaction();
                }
            }
            case 13:
            {
                h7.j_2 store = (h7.j_2)((g7.k_2)obj).i;
                SQLiteDatabase database = store.a();
                database.beginTransaction();
                try
                {
                    // Case 13 empties the dropped-event table and stamps last_metrics_upload_ms
                    // with store.b.a() in one transaction, so neither change lands without the
                    // other.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=".concat(String.valueOf(store.b.a()))).execute();
                    database.setTransactionSuccessful();
                }
                finally
                {
                    database.endTransaction();
                }
                break;
            }
            default:
            {
                g7.l_2 uploader = (g7.l_2)obj;
                h7.j_2 store = (h7.j_2)uploader.b;
                // In the default case, each context returned by the store query is passed to
                // uploader.c.a with 1 and false.
                Iterable<a7.j_2> contexts = (Iterable<a7.j_2>)store.d(new EraserResultCallback(14));
                Iterator<a7.j_2> it = contexts.iterator();
                for(; it.hasNext();)
                {
                    a7.j_2 transportContext = it.next();
                    uploader.c.a(transportContext, 1, false);
                }
            }
        }
        return null;
    }
    public MultiCallback(vb.b_2 source, sb.x_2 options)
    {
        // This constructor fixes index 20 and ignores options.
        index = 20;
        target = source;
    }
    public MultiCallback(Object target, int index)
    {
        this.index = index;
        this.target = target;
    }
}
