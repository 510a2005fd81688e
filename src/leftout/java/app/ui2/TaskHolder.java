// Left out of the build: the Google Mobile Ads / Play services, Firebase Realtime Database websocket and Measurement, WorkManager, Gson UnsafeAllocator, androidx PathInterpolatorCompat, ConstraintLayout and Glide roles that R8 merged into TaskHolder.
// Moved unchanged from src/main/java/app/ui2/TaskHolder.java; only library code created or called them.
package app.ui2;

import ac.CacheKey;
import ac.Tag;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import androidx.work.impl.WorkDatabase;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.i60;
import com.google.android.gms.internal.ads.np;
import com.google.android.gms.internal.ads.ss;
import com.google.android.gms.internal.ads.w71;
import h6.ByteBuffer2;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledExecutorService;
import javax.crypto.Mac;
import org.xmlpull.v1.XmlPullParserException;
import sb.Listener;
import u7.Logger2;

/**
 * Bundles several unrelated roles behind one kind number and two untyped slots, first and second:
 * each constructor fills the slots, and each method casts them back to the types its role expects.
 * The roles include sampling a Path so that interpolate can map x to y, deriving a key from a
 * password by repeated MAC rounds, allocating instances through reflection, reading string
 * resources, storing preference rows in a WorkDatabase, sending text over a websocket client,
 * building per-listener node entries, parsing ConstraintSet XML and notifying completers. The
 * class holds no state besides kind and the two slots, and deriveKey is the only method that
 * assigns a slot after construction. Call a method only on an instance built for its role; on any
 * other instance its casts throw ClassCastException.
 */
public final class TaskHolder
        implements zd.Converter,
        cd.Factory,
        c0_2,
        h6.Callback,
        nb.Observer,
        v7.Task {

    /**
     * Role selector fixed at construction; methods never read it, so it only records which
     * constructor or caller-chosen number built the instance.
     */
    public final int kind;
    /**
     * Untyped slots whose meaning depends on the role; each method casts them without checking.
     */
    public Object first;
    public Object second;

    public TaskHolder(int i) {
        this.kind = i;
        // Kind 12 gets synchronized weak-keyed maps, which notifyListeners copies under their
        // locks. Every other kind gets two empty ArrayLists.
        switch (i) {
            case 12:
                this.first = Collections.synchronizedMap(new WeakHashMap<>());
                this.second = Collections.synchronizedMap(new WeakHashMap<>());
                return;
            default:
                this.first = new ArrayList<>();
                this.second = new ArrayList<>();
                return;
        }
    }

    public TaskHolder(Path path) {
        this.kind = 6;
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float length = pathMeasure.getLength();
        // The path is cut into segments about 0.002 units long, giving i segments and i + 1
        // samples. For example, a length of 1.0 gives i = 500 and 501 samples at distances 0,
        // 0.002, … 1.0.
        int i = (int) (length / 0.002f);
        int i2 = i + 1;
        this.first = new float[i2];
        this.second = new float[i2];
        float[] point = new float[2];
        for (int i3 = 0; i3 < i2; i3++) {
            // getPosTan writes x and y into point; first collects the x values and second the y
            // values, in path order, for interpolate to search.
            pathMeasure.getPosTan((i3 * length) / i, point, null);
            ((float[]) this.first)[i3] = point[0];
            ((float[]) this.second)[i3] = point[1];
        }
    }

    public TaskHolder(Context context) {
        this.kind = 14;
        o8.Checks.checkNotNull(context);
        Resources resources = context.getResources();
        // The Resources object and a package name are kept together so that getStringResource can
        // resolve resource names inside that package.
        this.first = resources;
        // Only the package that owns this string resource is kept, not the string itself.
        this.second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public TaskHolder(Class type) {
        cd.Instantiator instantiator;
        this.kind = 4;
        this.second = type;
        // Tries each allocation strategy in turn, falling back to the next on failure.
        try {
            // First choice: Unsafe.allocateInstance, which creates an object without running any
            // constructor of the target class.
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field declaredField = unsafeClass.getDeclaredField("theUnsafe");
            declaredField.setAccessible(true);
            Object unsafe = declaredField.get(null);
            Method allocateMethod = unsafeClass.getMethod("allocateInstance", Class.class);
            instantiator = new cd.UnsafeInstantiator(allocateMethod, unsafe);
        } catch (Exception e) {
            try {
                // Second choice: ObjectStreamClass.newInstance with the constructor id of Object,
                // fetched once here and kept in the instantiator.
                Method declaredMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                declaredMethod.setAccessible(true);
                int intValue = ((Integer) declaredMethod.invoke(null, Object.class)).intValue();
                Method declaredMethod2 = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                declaredMethod2.setAccessible(true);
                instantiator = new cd.ObjectStreamInstantiator(intValue, declaredMethod2);
            } catch (Exception e2) {
                try {
                    Method declaredMethod3 = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    declaredMethod3.setAccessible(true);
                    instantiator = new cd.ObjectInputInstantiator(declaredMethod3);
                } catch (Exception e3) {
                    // Reached only when all three reflective lookups have thrown.
                    instantiator = new cd.FallbackInstantiator();
                }
            }
        }
        // The chosen instantiator and the target class in second are what constructInstance uses
        // later.
        this.first = instantiator;
    }

    public TaskHolder(ss adsConfig, bc.WebSocketClient webSocketClient) {
        this.kind = 17;
        this.second = adsConfig;
        this.first = webSocketClient;
        // Registers this holder as the client's listener, so the client's callbacks reach this
        // object from now on.
        webSocketClient.listener = this;
    }

    public TaskHolder(xb.Engine engine) {
        this.kind = 23;
        this.first = engine;
        // The engine's options are kept in second; sortAndCollect compares them with a query's
        // index, and NodeComparator receives this holder.
        this.second = engine.config.options;
    }

    public TaskHolder(n2.Processor processor, y2.TaskExecutor taskExecutor) {
        this.kind = 11;
        if_.Intrinsics.checkNotNullParameter(processor, "processor");
        if_.Intrinsics.checkNotNullParameter(taskExecutor, "workTaskExecutor");
        this.first = processor;
        this.second = taskExecutor;
    }

    public TaskHolder(WorkDatabase workDatabase) {
        this.kind = 0;
        this.first = workDatabase;
        // The Dao wraps the same database, so that insertItem writes through it while
        // queryLongPreference reads the database directly.
        this.second = new Dao(workDatabase, 1);
    }

    /**
     * Caller-chosen kind with the slots taken as given. deriveKey, finishWithBitmap, e,
     * performRequest, updateLength and parseConstraintXml rely on slot contents that no other
     * constructor provides; the boolean is ignored.
     */
    public TaskHolder(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
    // Derives a key of i bytes from the password, one MAC-sized block at a time.
    public byte[] deriveKey(int i, char[] password) {
        byte[] result;
        // Fails with a NullPointerException on a null password before any work is done.
        password.getClass();
        byte[] passwordBytes = new byte[password.length];
        for (int i2 = 0; i2 < password.length; i2++) {
            // Each char is narrowed to its low 8 bits to form the MAC input.
            passwordBytes[i2] = (byte) password[i2];
        }
        a6.MacState params = (a6.MacState) this.first;
        // The MacState in second is created on the first call from the algorithm in first and is
        // reused by later calls.
        if (this.second == null) {
            this.second = new a6.MacState((String) params.algorithm);
        }
        ((a6.MacState) this.second).update(passwordBytes);
        if (i == 0) {
            // A requested length of 0 means one MAC output, so the key is exactly one block long.
            i = ((a6.MacState) this.second).length;
        }
        a6.MacState macState = (a6.MacState) this.second;
        byte[] salt = (byte[]) params.value;
        int iterations = params.length;
        if (salt == null) {
            // A null salt is treated as empty, so each block's first input is just the 4 counter
            // bytes.
            salt = new byte[0];
        }
        int length = ((a6.MacState) this.second).length;
        // Rounds up to whole blocks. With i = 50 and a 32-byte MAC: blockCount = 1 + 1 = 2 and
        // lastBlockLength = 18. With i = 64, blockCount = 2 and lastBlockLength stays 32.
        int blockCount = (i % length > 0 ? 1 : 0) + (i / length);
        int lastBlockLength = i % length;
        if (lastBlockLength == 0) {
            lastBlockLength = length;
        }
        byte[] output = new byte[blockCount * length];
        int offset = 0;
        for (int block = 1; block <= blockCount; block++) {
            byte[] blockBytes = new byte[macState.length];
            byte[] input = new byte[salt.length + 4];
            System.arraycopy(salt, 0, input, 0, salt.length);
            int saltLength = salt.length;
            // Appends the 1-based block number as 4 big-endian bytes; each quotient is cast to its
            // low 8 bits, so block 1 becomes 0, 0, 0, 1.
            input[saltLength] = (byte) (block / 16777216);
            input[saltLength + 1] = (byte) (block / 65536);
            input[saltLength + 2] = (byte) (block / 256);
            input[saltLength + 3] = (byte) block;
            for (int round = 0; round < iterations; round++) {
                // Each round MACs the previous output, starting from salt plus counter, and XORs
                // the new output into the block. The block is the XOR of all rounds.
                input = ((Mac) macState.value).doFinal(input);
                for (int j = 0; j < blockBytes.length; j++) {
                    blockBytes[j] = (byte) (blockBytes[j] ^ input[j]);
                }
            }
            System.arraycopy(blockBytes, 0, output, offset, blockBytes.length);
            offset += length;
        }
        // Only a partial last block needs trimming. In the 50-byte example, the 64 bytes produced
        // are cut to the first 50; when the length divides evenly, the buffer is returned as it
        // is.
        if (lastBlockLength < length) {
            result = new byte[i];
            System.arraycopy(output, 0, result, 0, i);
        } else {
            result = output;
        }
        return result;
    }

    @Override
    public void finishWithBitmap(Bitmap bitmap, b6.BitmapCallback callback) {
        IOException error = ((u6.FutureResult) this.second).error;
        // With no stored error the call does nothing. With an error, a non-null bitmap is still
        // handed to the callback before the IOException is rethrown.
        if (error != null) {
            if (bitmap != null) {
                callback.accept(bitmap);
            }
            // sneakyThrow rethrows the checked IOException without wrapping it or declaring it;
            // the throw keyword only satisfies the compiler.
            throw TaskHolder.<RuntimeException>sneakyThrow(error);
        }
    }

    @Override
    public app.core.ObjectHolder e(com.google.android.gms.internal.measurement.o_2 value) {
        String key = (String) this.second;
        app.core.ObjectHolder holder = (app.core.ObjectHolder) this.first;
        // Stores the value under the key held in second and returns the same holder, so calls can
        // be chained.
        holder.putLocal(key, value);
        return holder;
    }

    @Override
    public v7.ResultCode performRequest(String str) {

        final Logger2 logger2 = u7.LoggerHolder.logger;
        final u7.LoggerHolder injectorComponent = q7.AppHolder.instance.config;

        // A request is built from the stored context and string plus the argument, and runs
        // synchronously. SUCCESS is returned whenever execute returns; an exception from execute
        // propagates instead.
        new u7.Request(((Context) this.first), (String) this.second, str, null).execute();

        return v7.ResultCode.SUCCESS;
    }

    // Looks up the y value for x by binary search over the sampled path points.
    public float interpolate(float f) {
        // Inputs outside (0, 1) are clamped to the end values without searching.
        if (f <= 0.0f) {
            return 0.0f;
        }
        if (f >= 1.0f) {
            return 1.0f;
        }
        float[] xs = (float[]) this.first;
        // The search keeps xs[i] <= f < xs[length], which requires the sampled x values to rise
        // along the path. With xs = [0, 0.5, 1] and f = 0.75: mid = 1, 0.75 >= 0.5 so i = 1, and
        // the loop ends with i = 1, length = 2.
        int length = xs.length - 1;
        int i = 0;
        while (length - i > 1) {
            int i2 = (i + length) / 2;
            if (f < xs[i2]) {
                length = i2;
            } else {
                i = i2;
            }
        }
        float f2 = xs[length];
        float f3 = xs[i];
        float f4 = f2 - f3;
        // Two samples with equal x return the lower sample's y, which avoids dividing by zero.
        // Otherwise the fraction (f - xs[i]) / (xs[length] - xs[i]), 0.5 in the example, goes to
        // MotionUtils.lerp with the y values at both ends.
        return f4 == 0.0f ? ((float[]) this.second)[i] : y.MotionUtils.lerp(((float[]) this.second)[length], ((float[]) this.second)[i], (f - f3) / f4, ((float[]) this.second)[i]);
    }

    @Override
    public void updateLength() {
        ByteBuffer2 buffer = (ByteBuffer2) this.first;
        // Resets the limit to the whole backing array while holding the buffer's lock, so the
        // change is serialized with other code that locks the buffer.
        synchronized (buffer) {
            buffer.limit = buffer.value.length;
        }
    }

    public void enqueueWork(n2.WorkSpecId workSpecId, int i) {
        if_.Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        // The processor, the work id, false and i are packed into one i60 task, which the executor
        // in second then receives through f.
        i60 startWork = new i60((n2.Processor) this.first, workSpecId, false, i);
        ((np) ((y2.TaskExecutor) this.second)).f(startWork);
    }

    public void executeTask(bc.HandshakeException handshakeException) {
        ((ScheduledExecutorService) ((ss) this.second).i_2).execute(new q7.TaskRunnable(2, this, handshakeException, false));
    }

    public String getStringResource(String str) {
        int identifier = ((Resources) this.first).getIdentifier(str, "string", (String) this.second);
        // getIdentifier returns 0 when no string of that name exists in the stored package, and
        // that case maps to null instead of an exception.
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.first).getString(identifier);
    }

    public Long queryLongPreference(String str) {
        w1.Statement f = w1.Statement.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        f.bindString(1, str);
        WorkDatabase workDatabase = (WorkDatabase) this.first;
        // Must run before the query, because the database rejects this blocking read inside a
        // suspending transaction.
        workDatabase.assertNotSuspendingTransaction();
        Long l = null;
        Cursor query = workDatabase.query(f, null);
        try {
            // Returns null both when no row matches the key and when the stored long_value is
            // NULL.
            if (query.moveToFirst()) {
                if (!query.isNull(0)) {
                    l = Long.valueOf(query.getLong(0));
                }
            }
            return l;
        } finally {
            // Closing the cursor and releasing the statement happen even if reading throws.
            query.close();
            f.release();
        }
    }

    public void writeString(String str) {
        bc.WebSocketClient webSocketClient = (bc.WebSocketClient) this.first;
        synchronized (webSocketClient) {
            // The string is encoded with the client's CHARSET. Sending under the client's lock
            // serializes it with other code that locks the client.
            webSocketClient.send((byte) 1, str.getBytes(bc.WebSocketClient.CHARSET));
        }
    }

    // Builds an entry for each listener from the items of the given type, in sorted order.
    public void sortAndCollect(ArrayList entries, int type, ArrayList items, List listeners, ac.ProgressBar progressBar) {
        ArrayList matching = new ArrayList<>();
        for (xb.NodeItem item : (ArrayList<xb.NodeItem>) items) {
            // Keeps only the items whose kind matches the requested type, then sorts them with
            // this holder's comparator, so entries come out in that order.
            if (x.FeatureTypeMapper.matches(item.kind, type)) {
                matching.add(item);
            }
        }
        Collections.sort(matching, new xb.NodeComparator(this));
        for (xb.NodeItem item : (ArrayList<xb.NodeItem>) matching) {
            for (Listener listener : (List<Listener>) listeners) {
                // A null listener throws a NullPointerException here.
                listener.getClass();
                // Entries are added only when type is 5; for any other type the loops run but
                // entries is left unchanged.
                if (type == 5) {
                    xb.NodeItem event;
                    // Items of kind 5 or 1 are passed through unchanged. All others are rebuilt
                    // from their state, their key and the key of the child before them.
                    if (!x.FeatureTypeMapper.matches(item.kind, 5) && !x.FeatureTypeMapper.matches(item.kind, 1)) {
                        ac.ProgressBar state = item.state;
                        Tag tag = state.tag;
                        ac.Flag flag = ac.Flag.DEFAULT;
                        ac.Index index = progressBar.index;
                        // The query's index must be the default flag or the engine options index
                        // held in second; any other index throws IllegalArgumentException. The
                        // check and refresh repeat for every item and listener pair.
                        if (!index.equals(flag) && !index.equals((ac.Index) this.second)) {
                            throw new IllegalArgumentException("Index not available in IndexedNode!");
                        }
                        progressBar.refresh();
                        // Depending on the registry flag, the predecessor comes either from the
                        // tag's own lookup or from the registry store searched with a CacheKey of
                        // key and tag.
                        boolean useTag = o8.Checks.contains(progressBar.registry, ac.ProgressBar.FLAG);
                        ac.Key key = item.key;
                        ac.Key predecessor;
                        if (useTag) {
                            predecessor = progressBar.tag.findPredecessor(key);
                        } else {
                            pb.Registry registry = progressBar.registry;
                            CacheKey lookup = new CacheKey(key, tag);
                            CacheKey found = (CacheKey) registry.store.find(lookup);
                            // A key missing from the store gives a null predecessor, not an error.
                            predecessor = found != null ? found.key : null;
                        }
                        event = new xb.NodeItem(item.kind, state, key, predecessor);
                    } else {
                        event = item;
                    }
                    sb.Scheduler scheduler = ((xb.Engine) this.first).scheduler;
                    nb.DatabaseQuery databaseQuery = new nb.DatabaseQuery(listener.querySpec, scheduler);
                    // Each entry pairs the listener with a reader built on a new query from its
                    // querySpec, using the engine's scheduler and the event's state.
                    Reader3 reader = new Reader3(databaseQuery, 12, event.state);
                    entries.add(new xb.ActionEntry(listener, reader));
                }
            }
        }
    }


    @Override
    public Object constructInstance() {
        Class cls = (Class) this.second;
        try {
            // Any failure of the stored instantiator, checked or not, is wrapped in a
            // RuntimeException that names the class.
            return ((cd.Instantiator) this.first).newInstance(cls);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }


    public void insertItem(Record preference) {
        WorkDatabase workDatabase = (WorkDatabase) this.first;
        workDatabase.assertNotSuspendingTransaction();
        // The insert runs inside its own transaction. If insert throws, setTransactionSuccessful
        // is skipped and endTransaction in the finally block closes the transaction without
        // committing.
        workDatabase.beginTransaction();
        try {
            ((Dao) this.second).insert(preference);
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }

    public void parseConstraintXml(Context context, XmlResourceParser xmlResourceParser) {
        a0.ConstraintSetBuilder builder = new a0.ConstraintSetBuilder();
        int attributeCount = xmlResourceParser.getAttributeCount();
        int i = 0;
        // Only the first id attribute is handled; the break at the end stops the scan, and a tag
        // with no id attribute stores nothing.
        while (i < attributeCount) {
            if (!"id".equals(xmlResourceParser.getAttributeName(i))) {
                i++;
                continue;
            }
            String attributeValue = xmlResourceParser.getAttributeValue(i);
            // A value containing '/' is resolved as an id name, the text after the first '/', in
            // the app's package. getIdentifier returns 0 for an unknown name, so only values
            // without '/' reach the -1 branch.
            int identifier = attributeValue.contains("/") ? context.getResources().getIdentifier(attributeValue.substring(attributeValue.indexOf(47) + 1), "id", context.getPackageName()) : -1;
            if (identifier == -1) {
                if (attributeValue.length() > 1) {
                    // Drops the first character and parses the rest as an int; text that isn't
                    // numeric throws NumberFormatException, which is not caught here.
                    identifier = Integer.parseInt(attributeValue.substring(1));
                } else {
                    // A value of one character or less leaves identifier at -1, and the builder is
                    // still stored under -1.
                    Log.e("ConstraintLayoutStates", "error in parsing id");
                }
            }
            try {
                int eventType = xmlResourceParser.getEventType();
                a0.ConstraintDef constraint = null;
                // Event types: 0 start document, 1 end document, 2 start tag, 3 end tag.
                for (; eventType != 1; eventType = xmlResourceParser.next()) {
                    if (eventType != 0) {
                        if (eventType != 2) {
                            if (eventType == 3) {
                                String name = xmlResourceParser.getName();
                                // Parsing stops at the closing ConstraintSet tag or at the end of
                                // the document.
                                if ("ConstraintSet".equals(name)) {
                                    break;
                                }
                                if (name.equalsIgnoreCase("Constraint")) {
                                    // A closing Constraint tag files the open constraint under its
                                    // own id and clears it, so later child tags need a new
                                    // Constraint.
                                    builder.constraints.put(constraint.id, constraint);
                                    constraint = null;
                                }
                            }
                        } else {
                            String name2 = xmlResourceParser.getName();
                            int tag;
                            switch (name2) {
                                case "Layout":
                                    tag = 5;
                                    break;
                                case "Motion":
                                    tag = 6;
                                    break;
                                case "PropertySet":
                                    tag = 3;
                                    break;
                                case "Transform":
                                    tag = 4;
                                    break;
                                case "Guideline":
                                    tag = 1;
                                    break;
                                case "Barrier":
                                    tag = 2;
                                    break;
                                case "CustomAttribute":
                                    tag = 7;
                                    break;
                                case "Constraint":
                                    tag = 0;
                                    break;
                                default:
                                    tag = -1;
                                    break;
                            }
                            switch (tag) {
                                case 0:
                                    constraint = a0.ConstraintSetBuilder.parse(context, Xml.asAttributeSet(xmlResourceParser));
                                    break;
                                case 1:
                                    // Guideline and Barrier tags are parsed like Constraint and
                                    // then marked as a guideline or as helper type 1.
                                    constraint = a0.ConstraintSetBuilder.parse(context, Xml.asAttributeSet(xmlResourceParser));
                                    constraint.layout.isGuideline = true;
                                    break;
                                case 2:
                                    constraint = a0.ConstraintSetBuilder.parse(context, Xml.asAttributeSet(xmlResourceParser));
                                    constraint.layout.helperType = 1;
                                    break;
                                case 3:
                                    // Property, transform, layout, motion and custom attribute
                                    // tags only add to an open constraint; outside one they throw
                                    // a RuntimeException carrying the parser's line number.
                                    // Unknown tags fall to the default case and are skipped.
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + xmlResourceParser.getLineNumber());
                                    }
                                    constraint.propertySet.load(context, Xml.asAttributeSet(xmlResourceParser));
                                    break;
                                case 4:
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + xmlResourceParser.getLineNumber());
                                    }
                                    constraint.transform.load(context, Xml.asAttributeSet(xmlResourceParser));
                                    break;
                                case 5:
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + xmlResourceParser.getLineNumber());
                                    }
                                    constraint.layout.load(context, Xml.asAttributeSet(xmlResourceParser));
                                    break;
                                case 6:
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + xmlResourceParser.getLineNumber());
                                    }
                                    constraint.motion.load(context, Xml.asAttributeSet(xmlResourceParser));
                                    break;
                                case 7:
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + xmlResourceParser.getLineNumber());
                                    }
                                    a0.CustomAttributeParser.parse(context, xmlResourceParser, constraint.customAttributes);
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        xmlResourceParser.getName();
                    }
                }
            } catch (XmlPullParserException e) {
                // Parse and IO errors are only printed; the builder with whatever was parsed
                // before the error is still stored.
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            ((SparseArray) this.second).put(identifier, builder);
            break;
        }
    }

    public void notifyListeners(boolean z, Status status) {
        HashMap<Object, Boolean> hashMap;
        HashMap<k9.Completer, Boolean> hashMap2;
        // Both maps are copied under their own locks, so the loops below run on snapshots without
        // holding either lock.
        synchronized (this.first) {
            hashMap = new HashMap<>((Map<Object, Boolean>) this.first);
        }
        synchronized (this.second) {
            hashMap2 = new HashMap<>((Map<k9.Completer, Boolean>) this.second);
        }
        for (Map.Entry<Object, Boolean> entry : hashMap.entrySet()) {
            if (z || entry.getValue().booleanValue()) {
                w71.s(entry.getKey());
                throw null;
            }
        }
        // A true z selects every completer; otherwise only those whose flag is true. Each selected
        // completer receives the same status wrapped in a ResultWrapper.
        for (Map.Entry<k9.Completer, Boolean> entry2 : hashMap2.entrySet()) {
            if (z || entry2.getValue().booleanValue()) {
                entry2.getKey().complete(new m8.ResultWrapper(status));
            }
        }
    }
    /**
     * The unchecked cast to T is erased, so any Throwable, checked ones included, leaves here
     * without a throws clause at the call site. The RuntimeException return type lets callers
     * write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
