// Left out of the build: the WorkManager DependencyDao, androidx GradientColorInflaterCompat, Lottie value callback, Firebase Realtime Database, emoji2, Play Billing product builder, Glide BitmapDrawableEncoder and Gservices roles that R8 merged into MultiHolder.
// Moved unchanged from src/main/java/app/ui2/MultiHolder.java; only library code created or called them.
package app.ui2;

import animation.AnimationParams;
import app.emoji.EmojiMatcher;
import app.emoji.SpanMarker;
import app.emoji.SpanSpec;
import app.emoji.SpannableText;
import availability.AvailabilityChecker;
import billing.ProductRequest;
import bitmappool.BitmapRecycler;
import bitmapres.BitmapValue;
import callbacks.RequestCallback;
import com.google.android.gms.internal.measurement.BitmapUtils;
import com.google.android.gms.internal.measurement.GservicesCache;
import com.google.android.gms.internal.measurement.GservicesException;
import com.google.android.gms.internal.measurement.GservicesHolder;
import com.google.android.gms.internal.measurement.GservicesObserver;
import com.google.android.gms.internal.measurement.GservicesProvider;
import com.google.android.gms.internal.measurement.KeyValueLoader;
import encoding.EncodeOptions;
import encoding.FileEncoder;
import keyframe.StaticValue;
import resource.ClickContext;
import roomsql.SqlQuery;
import sync.EventRepository;
import sync.EventSink;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import androidx.work.impl.WorkDatabase;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Each instance fills one role, chosen by its constructor. The untyped first and second slots hold
 * whatever that role needs, and every method casts them on that assumption. Calling a method on an
 * instance built for another role fails with a ClassCastException, or reads a null slot.
 */
public class MultiHolder implements AdReadyListener, EmojiMatcher, ValueListener, SetupListener, FileEncoder, RequestCallback {
   /**
    * Constructors set this tag, but no method shown here reads it. Two unrelated shapes both use 7
    * and 11, so the tag alone does not say what the slots hold.
    */
   public final int kind;
   public Object first;
   public Object second;
   public MultiHolder(int kind) {
      this.kind = kind;
      // Kind 11 gets a fresh params object and no value. Kind 14 gets an empty SparseIntArray
      // paired with the default checker. Any other kind, 0 and 7 included, gets two empty
      // HashMaps, which no method here expects.
      switch(kind) {
      case 11:
         this.first = new AnimationParams();
         this.second = null;
         return;
      case 14:
         AvailabilityChecker checker = AvailabilityChecker.DEFAULT;
         this.first = new SparseIntArray();
         this.second = checker;
         return;
      default:
         this.first = new HashMap<>();
         this.second = new HashMap<>();
      }
   }
   /**
    * Used by getDependentWorkIds and allPrerequisitesDone, which cast first back to WorkDatabase.
    * The DAO in second is built from the same database.
    */
   public MultiHolder(WorkDatabase db) {
      this.kind = 0;
      this.first = db;
      this.second = new Dao(db, 0);
   }

   /**
    * Copies two parallel lists into primitive arrays of the colors' length. For example, colors
    * [c0, c1] with positions [0.0, 1.0] becomes first {c0, c1} and second {0.0f, 1.0f}. A
    * positions list shorter than colors throws IndexOutOfBoundsException, and a null element
    * throws NullPointerException on unboxing.
    */
   public MultiHolder(ArrayList colors, ArrayList positions) {
      this.kind = 7;
      int size = colors.size();
      int[] colorArray = new int[size];
      this.first = colorArray;
      float[] positionArray = new float[size];
      this.second = positionArray;

      for(int index = 0; index < size; ++index) {
         int[] colorTarget = (int[])this.first;
         int color = ((Integer)colors.get(index)).intValue();
         colorTarget[index] = color;
         float[] positionTarget = (float[])this.second;
         float position = ((Float)positions.get(index)).floatValue();
         positionTarget[index] = position;
      }

   }

   /**
    * Two stops give an even gradient from 0 to 1.
    */
   public MultiHolder(int startColor, int endColor) {
      this.kind = 7;
      int[] colors = new int[]{startColor, endColor};
      this.first = colors;
      float[] positions = new float[]{0.0F, 1.0F};
      this.second = positions;
   }

   /**
    * The middle color sits exactly halfway, at 0.5.
    */
   public MultiHolder(int startColor, int centerColor, int endColor) {
      this.kind = 7;
      int[] colors = new int[]{startColor, centerColor, endColor};
      this.first = colors;
      float[] positions = new float[]{0.0F, 0.5F, 1.0F};
      this.second = positions;
   }
   /**
    * resolveAnimation returns second whatever the params hold, so this holder always yields the
    * same value.
    */
   public MultiHolder(StaticValue value) {
      this.kind = 11;
      AnimationParams params = new AnimationParams();
      this.first = params;
      this.second = value;
   }
   @Override
   public void onRequestResult(String code, String message) {
      // A null code sends a null error to the repository rather than building an Event.
      Event error = null;
      if(code != null) {
         error = Event.fromCode(code, message);
      }

      List events = ((EventRepository)this.first).eventsFor(error);
      ((EventSink)this.second).raiser.raise(events);
   }

   /**
    * Stays null until shouldConsume has wrapped a text at least once.
    */
   @Override
   public Object getResult() {
      return (SpannableText)this.first;
   }

   @Override
   public boolean shouldConsume(CharSequence text, int start, int end, SpanSpec spec) {
      // When bit 4 is set in the flags, the match is consumed but no span is added and the text is
      // not wrapped.
      if((spec.flags & 4) > 0) {
         return true;
      } else {
         // Wraps the text only once, on the first match, reusing it when it is already Spannable
         // and otherwise copying it. Later matches add their spans to that same wrapper.
         if((SpannableText)this.first == null) {
            Spannable spannable;
            if(text instanceof Spannable) {
               spannable = (Spannable)text;
            } else {
               spannable = new SpannableString(text);
            }

            SpannableText wrapped = new SpannableText(spannable);
            this.first = wrapped;
         }

         SpanMarker marker = new SpanMarker(spec);
         ((SpannableText)this.first).setSpan(marker, start, end, 33);
         return true;
      }
   }

   /**
    * The "first_party" type check runs first. A null type passes it, because
    * "first_party".equals(null) is false, and is then caught by the third check.
    */
   public ProductRequest build() {
      if("first_party".equals((String)this.second)) {
         throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
      }
      if((String)this.first == null) {
         throw new IllegalArgumentException("Product id must be provided.");
      }
      if((String)this.second == null) {
         throw new IllegalArgumentException("Product type must be provided.");
      }

      return new ProductRequest(this);
   }

   /**
    * Returns one entry per dependency row whose prerequisite matches. A NULL column becomes a null
    * entry, and no match gives an empty list.
    */
   public ArrayList getDependentWorkIds(String prerequisiteId) {
      // The 1 is the bind-argument count; placeholders are bound from index 1.
      SqlQuery query = SqlQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
      if(prerequisiteId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, prerequisiteId);
      }

      WorkDatabase db = (WorkDatabase)this.first;
      db.assertNotSuspendingTransaction();
      Cursor cursor = db.query(query, null);
      ArrayList ids;
      try {
         // Presized to the row count, so adding the ids never grows the list.
         ids = new ArrayList<>(cursor.getCount());
         while(cursor.moveToNext()) {
            ids.add(cursor.isNull(0) ? null : cursor.getString(0));
         }
      } finally {
         // Runs even when reading throws, so the cursor is closed and the query returned for
         // reuse.
         cursor.close();
         query.release();
      }

      return ids;
   }

   public Object resolveAnimation(AnimationParams params) {
      return this.second;
   }

   @Override
   public int strategyFor(EncodeOptions options) {
      // Delegates unchanged to the encoder held in second.
      return ((FileEncoder)this.second).strategyFor(options);
   }

   /**
    * The single params object in first is overwritten on each call. A caller that keeps the object
    * passed to resolveAnimation sees it change on the next frame.
    */
   public Object createAnimation(float startFrame, float endFrame, Object startValue, Object endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
      AnimationParams params = (AnimationParams)this.first;
      params.startFrame = startFrame;
      params.endFrame = endFrame;
      params.startValue = startValue;
      params.endValue = endValue;
      params.linearProgress = linearProgress;
      params.interpolatedProgress = interpolatedProgress;
      params.overallProgress = overallProgress;
      return this.resolveAnimation(params);
   }

   /**
    * The SQL yields 1 when no prerequisite remains outside state 2, and 0 otherwise.
    */
   public boolean allPrerequisitesDone(String workSpecId) {
      boolean done = true;
      SqlQuery query = SqlQuery.acquire(1,
            "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
      if(workSpecId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, workSpecId);
      }

      WorkDatabase db = (WorkDatabase)this.first;
      db.assertNotSuspendingTransaction();
      Cursor cursor = db.query(query, null);
      try {
         // An empty cursor and a 0 both give false; any non-zero count gives true. For example,
         // one unfinished prerequisite makes the SQL return 0, and the method then returns false.
         return cursor.moveToFirst() ? cursor.getInt(0) == 0 ? false : done : false;
      } finally {
         cursor.close();
         query.release();
      }
   }

   @Override
   public boolean encode(Object data, File file, EncodeOptions options) {
      ClickContext resource = (ClickContext)data;
      // Wraps the drawable's bitmap together with the recycler from first, then lets the encoder
      // in second write it and report success.
      BitmapValue bitmapValue = new BitmapValue(((BitmapDrawable)resource.get()).getBitmap(), (BitmapRecycler)this.first);
      return ((FileEncoder)this.second).encode(bitmapValue, file, options);
   }

   public Object lookupValue() {
      BitmapUtils holder = (BitmapUtils)this.first;
      String key = (String)this.second;
      ContentResolver contentResolver = ((Context)holder.context).getContentResolver();
      GservicesCache cache = GservicesHolder.cache;
      // The context must be set up before any lookup, or this throws.
      if(contentResolver == null) {
         throw new IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()");
      }

      Object version;
      String value;
      synchronized(cache) {
         // On first use, creates the map and a version token and registers an observer that is
         // handed the cache.
         if(cache.values == null) {
            cache.invalidated.set(false);
            cache.values = new HashMap<>(16, 1.0F);
            cache.version = new Object();
            contentResolver.registerContentObserver(GservicesProvider.uri, true, new GservicesObserver(cache, 0));
         } else if(cache.invalidated.getAndSet(false)) {
            cache.values.clear();
            cache.cachedBooleans.clear();
            cache.cachedInts.clear();
            cache.cachedLongs.clear();
            cache.cachedFloats.clear();
            cache.version = new Object();
            cache.prefixesLoaded = false;
         }

         // Captured under the lock so that the store below can tell whether a reset happened while
         // the provider was being queried.
         version = cache.version;
         value = null;
         // containsKey rather than get, so a cached null counts as a known absent key and is
         // returned without a provider query.
         if(cache.values.containsKey(key)) {
            String cached = (String)cache.values.get(key);
            if(cached != null) {
               value = cached;
            }

            return value;
         }

         // Keys under a bulk-loaded prefix are answered from the cache only.
         for(String prefix : cache.prefixes) {
            if(key.startsWith(prefix)) {
               // Bulk-loads every prefix only once; after that, lookups under a prefix skip the
               // loader.
               if(!cache.prefixesLoaded) {
                  String[] prefixes = cache.prefixes;
                  load: {
                     HashMap loaded;
                     try {
                        loaded = KeyValueLoader.loadPrefixed(contentResolver, prefixes, new KeyValueLoader(2));
                     } catch (GservicesException e) {
                        // On a loader failure prefixesLoaded stays false, so the next prefixed
                        // lookup tries again.
                        break load;
                     }

                     if(!loaded.isEmpty()) {
                        Set keys = loaded.keySet();
                        keys.removeAll(cache.cachedBooleans.keySet());
                        keys.removeAll(cache.cachedInts.keySet());
                        keys.removeAll(cache.cachedLongs.keySet());
                        keys.removeAll(cache.cachedFloats.keySet());
                     }

                     if(!loaded.isEmpty()) {
                        // An empty map is replaced by the loaded one instead of copying into it.
                        if(cache.values.isEmpty()) {
                           cache.values = loaded;
                        } else {
                           cache.values.putAll(loaded);
                        }
                     }

                     cache.prefixesLoaded = true;
                  }

                  if(cache.values.containsKey(key)) {
                     String cached = (String)cache.values.get(key);
                     if(cached != null) {
                        value = cached;
                     }
                  }
               }

               // A prefixed key missing from the load returns null without querying the provider.
               return value;
            }
         }
      }

      String fetched;
      try {
         // Asks the provider for this single key. try-with-resources closes the cursor on every
         // path.
         try(Cursor cursor = contentResolver.query(GservicesProvider.uri, null, null, new String[]{key}, null)) {
            if(cursor == null) {
               throw new GservicesException("Failed to connect to GservicesProvider");
            }

            // Reads the value from column 1; no row gives null.
            fetched = cursor.moveToFirst() ? cursor.getString(1) : null;
         }
      } catch (GservicesException e) {
         // A failed connection returns null and caches nothing, so a later call retries.
         return value;
      }

      if(fetched != null && fetched.equals(null)) {
         fetched = null;
      }

      synchronized(cache) {
         // Stores the result, null included, only if no reset replaced the version meanwhile. This
         // keeps a value fetched before an invalidation out of the fresh cache.
         if(version == cache.version) {
            cache.values.put(key, fetched);
         }
      }

      if(fetched != null) {
         value = fetched;
      }

      return value;
   }


   // Play Billing client internals that were inlined into onSetupFinished (the app's
   // BillingClientStateListener); the app now calls BillingClient.queryProductDetailsAsync.
   @Override
   public void onSetupFinished(ResultInfo result) {
      // 0 is the billing OK code; any other code is only logged below.
      if(result.responseCode == 0) {
         ClientConnection client = ((PremiumPageActivity)this.second).billingClient;
         ResultCallback callback = new ResultCallback(this, 16);
         ResultInfo outcome;
         ArrayList details;
         // Each early-out branch logs its outcome and falls through to report an empty details
         // list to the callback.
         if(!client.isReady()) {
            outcome = Results.CLIENT_NOT_READY;
            client.log(LogEntries.create(2, 7, outcome));
            details = new ArrayList<>();
         } else if(!client.productDetailsSupported) {
            BillingLogger.warn("BillingClient", "Querying product details is not supported.");
            outcome = Results.DETAILS_UNSUPPORTED;
            client.log(LogEntries.create(20, 7, outcome));
            details = new ArrayList<>();
         } else {
            // The background query delivers its results to the callback itself. A 30-second
            // timeout runs onTimeout if the query does not finish in time.
            BackgroundCall query = new BackgroundCall(client, (QueryParams)this.first, callback, 4);
            TimeoutAction onTimeout = new TimeoutAction(client, 20, callback);
            // A non-null result means the query was scheduled, so the callback will be called
            // later and nothing more is done here.
            if(client.submit(query, 30000L, onTimeout, client.handler()) != null) {
               return;
            }

            // Scheduling failed, so the client's current connection result is reported instead.
            outcome = client.connectionResult();
            client.log(LogEntries.create(25, 7, outcome));
            details = new ArrayList<>();
         }

         // Reached only on failure paths, always with an empty list.
         callback.onProductDetailsResult(outcome, details);
      } else {
         StringBuilder message = new StringBuilder();
         message.append("Error setting up billing client: ");
         message.append(result.debugMessage);
         Log.w("BillingSetup", message.toString());
      }

   }

}
