// Left out of the build: the Firebase components (OptionalProvider, ComponentFactory), Google datatransport event store and request de-duplication roles that R8 merged into TaggedTask.
// Moved unchanged from src/main/java/com/bramevia/birthdayvideomakerwithmusic/birthday/video/maker/music/slideshow/editor/cropping/main/TaggedTask.java; only library code created or called them.
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.main;

import handlers.ActionCallback;
import listeners.Record;
import media.MusicFragment;
import builders.EffectItemBinding;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;
import collection.KeyMap;
import components.AdServiceProvider;
import eraser.EraserResultCallback;
import event.AdRequestParams;
import event.Event;
import event.EventContext;
import eventstore.MetadataEntry;
import eventstore.PersistedEvent;
import eventstore.StoreConfig;
import eventstore.SubItemAdapter;
import eventstore.SubItemViewHolder;
import factories.ComponentSpec;
import factories.InstanceFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import metrics.DropReason;
import priority.EventPriority;
import providers.ProviderListener;
import providers.Supplier;
import requests.PendingRequests;
import sync.Dao;
import tasks.TaskCallback;
import tasks.TaskHandle;
import uploader.FontAdapter;
import versions.VersionInfo;

/**
 * One object serving several callback interfaces: target and payload hold the two values each
 * method casts to its own types, and kind picks the branch only in create and execute, where 13
 * and 3 are the sole tested values and any other kind takes the fallback path.
 */
public final class TaggedTask implements Record, Dao, SubItemViewHolder, ProviderListener, ActionCallback, MusicFragment, TaskCallback, InstanceFactory {
    public int kind;
    public Object target;
    public Object payload;

    /**
     * Tells target first and then payload, so both must be ProviderListeners; if the first call
     * throws, payload is never told.
     */
    @Override // ProviderListener
    public final void onAvailable(Supplier supplier) {
        ((ProviderListener) this.target).onAvailable(supplier);
        ((ProviderListener) this.payload).onAvailable(supplier);
    }

    @Override // InstanceFactory
    public final Object create(AdServiceProvider container) {
        switch (this.kind) {
            // Kind 13 resolves a string from the container's Context through the payload callback
            // and pairs it with target as the name of the returned VersionInfo.
            case 13:
                Context context = (Context) container.get(Context.class);
                String value = ((EraserResultCallback) this.payload).resolve(context);
                return new VersionInfo((String) this.target, value);
        }
        // Any other kind treats target as a trace section label and payload as a ComponentSpec
        // whose factory builds the instance.
        String str = (String) this.target;
        ComponentSpec spec = (ComponentSpec) this.payload;
        try {
            Trace.beginSection(str);
            return spec.factory.create(container);
        } finally {
            Trace.endSection();
        }
    }
    @Override // SubItemViewHolder
    public final Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        SubItemAdapter store = (SubItemAdapter) this.target;
        StoreConfig config = store.config;
        int limit = config.maxBatchSize;
        EventContext context = (EventContext) this.payload;
        // The first query takes up to maxBatchSize events of the context's own priority, with the
        // same backend and extras.
        ArrayList events = store.loadEvents(database, context, limit);
        // Fill the remaining batch room with events of the other priorities.
        EventPriority[] priorityArr = EventPriority.values();
        // Other priorities top up the batch in EventPriority.values() order; with maxBatchSize 100
        // and 70 loaded, the next priority may add at most 30, and once remaining reaches 0 the
        // loop stops.
        for (EventPriority priority : priorityArr) {
            if (priority != context.priority) {
                int size = events.size();
                int remaining = config.maxBatchSize - size;
                if (remaining <= 0) {
                    break;
                }
                EffectItemBinding builder = EventContext.builder();
                builder.setBackendName(context.backendName);
                if (priority == null) {
                    throw new NullPointerException("Null priority");
                }
                builder.priority = priority;
                builder.extras = context.extras;
                events.addAll(store.loadEvents(database, builder.build(), remaining));
            }
        }
        // Maps each event id to the set of its stored metadata entries.
        HashMap hashMap = new HashMap<>();
        // For loaded ids 4 and 9 this builds "event_id IN (4,9)", keeping list order.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int index = 0; index < events.size(); index++) {
            sb.append(((PersistedEvent) events.get(index)).id);
            if (index < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor query = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        while (true) {
            try {
                if (!query.moveToNext()) {
                    break;
                }
                long eventId = query.getLong(0);
                Set set = (Set) hashMap.get(Long.valueOf(eventId));
                // A set is made the first time an id appears among the metadata rows.
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(Long.valueOf(eventId), set);
                }
                set.add(new MetadataEntry(query.getString(1), query.getString(2)));
            } catch (Throwable th) {
                query.close();
                throw th;
            }
        }
        query.close();
        // Rebuild every event that has stored metadata with that metadata attached.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent persisted = (PersistedEvent) listIterator.next();
            if (hashMap.containsKey(Long.valueOf(persisted.id))) {
                AdRequestParams eventBuilder = persisted.event.toBuilder();
                long eventId = persisted.id;
                for (MetadataEntry entry : (Set<MetadataEntry>) hashMap.get(Long.valueOf(eventId))) {
                    eventBuilder.addMetadata(entry.name, entry.value);
                }
                Event rebuilt = eventBuilder.build();
                listIterator.set(new PersistedEvent(eventId, persisted.context, rebuilt));
            }
        }
        return events;
    }
    @Override // TaskCallback
    public final Object onComplete(TaskHandle task) {
        // Drops the payload key from the pending map once the task completes and returns the task
        // unchanged, so a later request with the same key starts a new entry.
        PendingRequests requests = (PendingRequests) this.target;
        String str = (String) this.payload;
        // The lock is the PendingRequests object itself; other code touching pending must hold the
        // same lock to be excluded.
        synchronized (requests) {
            ((KeyMap) requests.pending).remove(str);
        }
        return task;
    }

    @Override // Dao
    public final Object execute() {
        switch (this.kind) {
            // Kind 3 deletes the events whose _id is in the payload ids; an empty iterable skips
            // the statement so no empty IN clause is built.
            case 3:
                SubItemAdapter store = (SubItemAdapter) ((FontAdapter) this.target).eventStore;
                Iterable ids = (Iterable) this.payload;
                if (ids.iterator().hasNext()) {
                    String q = "DELETE FROM events WHERE _id in " + SubItemAdapter.toInClause(ids);
                    store.getDatabase().compileStatement(q).execute();
                }
                return null;
            // Payload maps a key to an Integer count; each entry is widened to long and recorded
            // as dropped with the INVALID_PAYLOD reason.
            default:
                FontAdapter adapter = (FontAdapter) this.target;
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.payload).entrySet()) {
                    long count = ((Integer) entry.getValue()).intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    ((SubItemAdapter) adapter.clientStore).recordDropped(count, reason, key);
                }
        }
        return null;
    }

    // UMP internals (UserMessagingPlatform.loadAndShowConsentFormIfRequired) that were inlined
    // into the app's consent-success listener; the app now calls the public method.
    @Override
    public final void onConsentInfoUpdated() {
        // Target is the activity and payload the splash callbacks wrapped by the relay; when the
        // first check passes the relay is told at once with null, otherwise both outcomes of the
        // forms call go to the relay.
        EventRelay relay = new EventRelay((SplashCallbacks) this.payload);
        Activity activity = (Activity) this.target;
        if (zza.a(activity).b().a()) {
            relay.handleEvent(null);
        } else {
            zzbn consentForms = zza.a(activity).c();
            zzcr.a();
            consentForms.b(new zzbl(activity, relay), new zzbm(relay));
        }
    }
}
