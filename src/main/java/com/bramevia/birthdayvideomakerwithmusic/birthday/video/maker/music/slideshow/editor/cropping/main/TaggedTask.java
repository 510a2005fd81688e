package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.main;

import builders.EffectItemBinding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Trace;
import android.widget.FrameLayout;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MoreApps;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sharing_act;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.uo;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbm;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcr;

import actions.ActionHandle;

import collection.KeyMap;

import components.AdServiceProvider;

import eraser.EraserResultCallback;

import event.AdRequestParams;
import event.Event;
import event.EventContext;

import app.events.EventRelay;

import eventstore.MetadataEntry;
import eventstore.PersistedEvent;
import eventstore.StoreConfig;
import eventstore.SubItemAdapter;
import eventstore.SubItemViewHolder;

import factories.ComponentSpec;
import factories.InstanceFactory;

import handlers.ActionCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import listeners.Record;

import media.MusicFragment;

import metrics.DropReason;

import priority.EventPriority;

import providers.ProviderListener;
import providers.Supplier;

import requests.PendingRequests;

import sync.Dao;

import tasks.TaskCallback;
import tasks.TaskHandle;

import app.ui.SplashCallbacks;

import uploader.FontAdapter;

import versions.VersionInfo;

/**
 * Shared callback object; {@code kind} selects the behaviour of methods that serve several callers.
 */
public final class TaggedTask implements Record, Dao, SubItemViewHolder, ProviderListener, ActionCallback, MusicFragment, TaskCallback, InstanceFactory {
    /**
     * Selects the branch in methods serving several callers: dispatch tells 0 from any other
     * value, create checks 13, execute checks 3, and the Sharing_act constructor sets 10.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaggedTask(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 0 treats payload as a CropRequest; every other kind treats it as a Uri, so a wrong
     * payload type fails with ClassCastException.
     */
    public void dispatch() {
        switch (kind) {
            case 0:
                CroppyActivityViewModel.handleCropRequest((CroppyActivityViewModel) this.target, (CropRequest) this.payload);
                return;
            default:
                CroppyActivityViewModel.handleUri((CroppyActivityViewModel) this.target, (Uri) this.payload);
                return;
        }
    }

    public TaggedTask(Sharing_act sharing_act) {
        this.kind = 10;
        this.target = sharing_act;
        this.payload = "";
    }

    /**
     * Notifies target first, then payload; both must implement ProviderListener.
     */
    @Override // ProviderListener
    public final void onAvailable(Supplier supplier) {
        ((ProviderListener) this.target).onAvailable(supplier);
        ((ProviderListener) this.payload).onAvailable(supplier);
    }

    @Override // InstanceFactory
    public final Object create(AdServiceProvider container) {
        // Kind 13 builds a VersionInfo from the target string and the resolved value; any other
        // kind runs the spec's factory inside a trace section named by target.
        switch (this.kind) {
            case 13:
                Context context = (Context) container.get(Context.class);
                String value = ((EraserResultCallback) this.payload).resolve(context);
                return new VersionInfo((String) this.target, value);
        }
        String str = (String) this.target;
        ComponentSpec spec = (ComponentSpec) this.payload;
        try {
            Trace.beginSection(str);
            return spec.factory.create(container);
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public final void onConsentInfoUpdated() {
        EventRelay relay = new EventRelay((SplashCallbacks) this.payload);
        Activity activity = (Activity) this.target;
        // When this check passes, the relay is notified at once with null; otherwise it is handed
        // to the form callbacks below.
        if (zza.a(activity).b().a()) {
            relay.handleEvent(null);
        } else {
            zzbn consentForms = zza.a(activity).c();
            zzcr.a();
            consentForms.b(new zzbl(activity, relay), new zzbm(relay));
        }
    }

    @Override // SubItemViewHolder
    public final Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        SubItemAdapter store = (SubItemAdapter) this.target;
        StoreConfig config = store.config;
        int limit = config.maxBatchSize;
        EventContext context = (EventContext) this.payload;
        ArrayList events = store.loadEvents(database, context, limit);
        // Fill the remaining batch room with events of the other priorities.
        EventPriority[] priorityArr = EventPriority.values();
        for (EventPriority priority : priorityArr) {
            if (priority != context.priority) {
                int size = events.size();
                // With maxBatchSize 100 and 60 events loaded, the next priority is asked for at
                // most 40.
                int remaining = config.maxBatchSize - size;
                if (remaining <= 0) {
                    // Once the batch is full, no later priority is queried.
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
        HashMap hashMap = new HashMap<>();
        // For ids 4, 7 and 9 this builds "event_id IN (4,7,9)".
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
                // Collects metadata into one set per event id.
                Set set = (Set) hashMap.get(Long.valueOf(eventId));
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(Long.valueOf(eventId), set);
                }
                set.add(new MetadataEntry(query.getString(1), query.getString(2)));
            } catch (Throwable th) {
                // Closes the cursor before rethrowing; on the normal path it is closed after the
                // loop.
                query.close();
                throw th;
            }
        }
        query.close();
        // Rebuild every event that has stored metadata with that metadata attached.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent persisted = (PersistedEvent) listIterator.next();
            // Events without stored metadata are kept as loaded.
            if (hashMap.containsKey(Long.valueOf(persisted.id))) {
                AdRequestParams eventBuilder = persisted.event.toBuilder();
                long eventId = persisted.id;
                for (MetadataEntry entry : (Set<MetadataEntry>) hashMap.get(Long.valueOf(eventId))) {
                    eventBuilder.addMetadata(entry.name, entry.value);
                }
                Event rebuilt = eventBuilder.build();
                // Replaces the element in place, so batch order and ids are unchanged.
                listIterator.set(new PersistedEvent(eventId, persisted.context, rebuilt));
            }
        }
        return events;
    }

    @Override
    public final void onAction(ActionHandle handle) {
        String str = (String) this.payload;
        Sharing_act activity = (Sharing_act) this.target;
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType(activity.getUriMimeType(activity.shareUri));
            // Read and write access goes to every default-matching SEND activity, because the user
            // picks the target only in the chooser.
            for (ResolveInfo resolveInfo : activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                activity.grantUriPermission(resolveInfo.activityInfo.packageName, activity.shareUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.putExtra(Intent.EXTRA_STREAM, activity.shareUri);
            intent.putExtra(Intent.EXTRA_TEXT, str);
            activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
        } catch (Exception e) {
            // A failure here is only printed, so handle.done below still runs.
            e.printStackTrace();
        }
        handle.done();
    }

    @Override // TaskCallback
    public final Object onComplete(TaskHandle task) {
        PendingRequests requests = (PendingRequests) this.target;
        String str = (String) this.payload;
        // The removal is made while holding the lock of the requests object.
        synchronized (requests) {
            ((KeyMap) requests.pending).remove(str);
        }
        // Returns the task it was given unchanged.
        return task;
    }

    @Override // Dao
    public final Object execute() {
        switch (this.kind) {
            case 3:
                SubItemAdapter store = (SubItemAdapter) ((FontAdapter) this.target).eventStore;
                Iterable ids = (Iterable) this.payload;
                // Skips the statement when there are no ids, so an empty IN list is never
                // compiled.
                if (ids.iterator().hasNext()) {
                    String q = "DELETE FROM events WHERE _id in " + SubItemAdapter.toInClause(ids);
                    store.getDatabase().compileStatement(q).execute();
                }
                return null;
            default:
                FontAdapter adapter = (FontAdapter) this.target;
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.payload).entrySet()) {
                    // Each Integer count is widened to long and recorded against its key with
                    // reason INVALID_PAYLOD.
                    long count = ((Integer) entry.getValue()).intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    ((SubItemAdapter) adapter.clientStore).recordDropped(count, reason, key);
                }
        }
        return null;
    }

    @Override
    public final void onAdLoaded(uo ad) {
        MoreApps activity = (MoreApps) this.target;
        NativeAd previous = activity.nativeAd;
        // Destroys the previously held ad before replacing it, so the activity keeps only the
        // latest one.
        if (previous != null) {
            previous.destroy();
        }
        activity.nativeAd = ad;
        NativeAdView unifiedAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        activity.populateNativeAdView(ad, unifiedAdView);
        FrameLayout frameLayout = (FrameLayout) this.payload;
        // Cleared first so the container holds only the new ad view.
        frameLayout.removeAllViews();
        frameLayout.addView(unifiedAdView);
        // 8 is View.GONE; hides the loading text once the ad is shown.
        activity.adLoadText.setVisibility(8);
    }
}
