// Left out of the build: the Firebase Measurement phenotype flags, Gson ObjectConstructor, androidx.transition PathMotion and emoji2 delete-surrounding-text roles that R8 merged into SharedFlagFactory.
// Moved unchanged from src/main/java/app/callbacks/SharedFlagFactory.java; only library code created or called them.
package app.callbacks;

import android.graphics.Path;
import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.InputConnection;
import app.emoji.SpanMarker;
import app.factory.Factory;
import app.intent.util.FlagHolder;
import app.text.CustomSequence;
import com.google.android.gms.internal.measurement.c7_2;
import com.google.android.gms.internal.measurement.d7_2;
import com.google.android.gms.internal.measurement.f7_2;
import com.google.android.gms.internal.measurement.o7_2;
import com.google.android.gms.internal.measurement.o8_2;
import com.google.android.gms.internal.measurement.p7_2;
import com.google.android.gms.internal.measurement.q7_2;
import com.google.android.gms.internal.measurement.q8_2;
import com.google.android.gms.internal.measurement.r7_2;
import com.google.android.gms.internal.measurement.r8_2;
import com.google.android.gms.internal.measurement.s6_2;
import com.google.android.gms.internal.measurement.s7_2;
import com.google.android.gms.internal.measurement.s8_2;
import com.google.android.gms.internal.measurement.t7_2;
import com.google.android.gms.internal.measurement.t8;
import com.google.android.gms.internal.measurement.u6_2;
import com.google.android.gms.internal.measurement.u7_2;
import com.google.android.gms.internal.measurement.v6_2;
import com.google.android.gms.internal.measurement.v7_2;
import com.google.android.gms.internal.measurement.v8_2;
import com.google.android.gms.internal.measurement.x7_2;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * kind selects which flag getValue reads and which container createContainer builds; the other
 * methods ignore it.
 */
public class SharedFlagFactory implements Factory, FlagHolder {
    /**
     * kind is public and mutable, so callers can change which flag getValue reads after
     * construction.
     */
    public int kind;
    public static SharedFlagFactory secondaryInstance;
    /**
     * Builds a single straight segment from the start point to the end point; for example, (0,0)
     * to (10,5) gives a path with one moveTo and one lineTo.
     */
    public static Path createLine(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }
    /**
     * Returns true only for CustomSequence instances; null gives false, because instanceof is
     * false for null.
     */
    public boolean isCustomSequence(CharSequence s) {
        return s instanceof CustomSequence;
    }
    /**
     * Deletes text around a collapsed caret only when the range touches a SpanMarker span, and
     * widens the range to cover each such span whole. Returns true only if it deleted; false
     * leaves the text unchanged, which includes null arguments, negative lengths, a missing caret
     * or a non-empty selection.
     */
    public static boolean deleteSpannedText(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        boolean deleted = false;
        if (editable != null && inputConnection != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // The caret must be a single point; -1 means the editable has no selection.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int end;
                if (inCodePoints) {
                    // Widen the range by whole code points; -1 marks a broken surrogate pair
                    int remaining = Math.max(beforeLength, 0);
                    int textLength = editable.length();
                    findStart: {
                        // Walks left one char at a time, counting a plain char or a high-low
                        // surrogate pair as one code point. A high surrogate met first, or a low
                        // one not preceded by a high, makes the start -1.
                        if (selectionStart >= 0 && textLength >= selectionStart && remaining >= 0) {
                            invalidStart: while (true) {
                                boolean lowSurrogateSeen = false;
                                while (true) {
                                    if (remaining == 0) {
                                        break findStart;
                                    }
                                    // Running off the front clamps the start to 0, unless the walk
                                    // is midway through a pair, which counts as broken.
                                    if (--selectionStart < 0) {
                                        if (lowSurrogateSeen) {
                                            break invalidStart;
                                        }
                                        selectionStart = 0;
                                        break findStart;
                                    }
                                    char charAt = editable.charAt(selectionStart);
                                    if (lowSurrogateSeen) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            break invalidStart;
                                        }
                                        // Example: in 'a', high, low, 'b' with the caret at 3 and
                                        // beforeLength 1, the walk passes the low surrogate at 2
                                        // and pairs it with the high at 1. It stops with the start
                                        // at 1, so the whole pair is removed.
                                        remaining--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remaining--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(charAt)) {
                                        break invalidStart;
                                    }
                                    lowSurrogateSeen = true;
                                }
                            }
                        }
                        // Reaching here means the backward walk hit a broken pair or failed the
                        // bounds check, so -1 marks the start unusable.
                        selectionStart = -1;
                    }
                    // The forward walk mirrors the backward one: a high surrogate must be followed
                    // by a low one. Running past the text end keeps end at the length unless a
                    // pair was cut.
                    int remainingAfter = Math.max(afterLength, 0);
                    end = editable.length();
                    findEnd: {
                        if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                            invalidEnd: while (true) {
                                boolean highSurrogateSeen = false;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        // All requested code points were consumed, so the range
                                        // ends where the walk stopped.
                                        end = selectionEnd;
                                        break findEnd;
                                    }
                                    if (selectionEnd >= end) {
                                        if (highSurrogateSeen) {
                                            break invalidEnd;
                                        }
                                        break findEnd;
                                    }
                                    char charAt = editable.charAt(selectionEnd);
                                    if (highSurrogateSeen) {
                                        if (!Character.isLowSurrogate(charAt)) {
                                            break invalidEnd;
                                        }
                                        remainingAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    // Each plain char moves selectionEnd one step right and counts
                                    // one code point. A high surrogate moves it too, but counts
                                    // only once its low partner is seen.
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(charAt)) {
                                        break invalidEnd;
                                    }
                                    selectionEnd++;
                                    highSurrogateSeen = true;
                                }
                            }
                        }
                        // Likewise, -1 marks a broken pair on the end side or a failed bounds
                        // check.
                        end = -1;
                    }
                    // A broken pair on either side cancels the whole call with false.
                    if (selectionStart == -1 || end == -1) {
                        return deleted;
                    }
                } else {
                    // Plain char mode just clamps: caret 3 with beforeLength 5 gives start 0, and
                    // end never passes the text length.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                SpanMarker[] spanMarkerArr = editable.getSpans(selectionStart, end, SpanMarker.class);
                // With no SpanMarker in the range, nothing is deleted and deleted stays false.
                if (spanMarkerArr != null && spanMarkerArr.length > 0) {
                    for (SpanMarker spanMarker : spanMarkerArr) {
                        int spanStart = editable.getSpanStart(spanMarker);
                        int spanEnd = editable.getSpanEnd(spanMarker);
                        // Each overlapping span stretches the range to its full extent; for
                        // example, a range 4..6 against a span 2..8 becomes 2..8.
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }
                    // Clamping again keeps the widened range within the text before the delete.
                    int max = Math.max(selectionStart, 0);
                    int min = Math.min(end, editable.length());
                    // Wrapping the delete in a batch edit groups it as one edit on the input
                    // connection.
                    inputConnection.beginBatchEdit();
                    editable.delete(max, min);
                    inputConnection.endBatchEdit();
                    deleted = true;
                }
            }
        }
        return deleted;
    }
    @Override
    public Object getValue() {
        // Each kind reads one flag from its holder. The getClass calls throw NullPointerException
        // on a null holder or a null Long or Boolean value.
        switch (this.kind) {
            case 12:
                {
                    ((u6_2) (v6_2) s6_2.b.get()).getClass();
                    Long value = (Long) u6_2.a.a();
                    value.getClass();
                    return value;
                }
            case 13:
                {
                    ((s7_2) (t7_2) q7_2.b.get()).getClass();
                    Boolean value = (Boolean) s7_2.b.a();
                    value.getClass();
                    return value;
                }
            case 14:
                {
                    ((u6_2) (v6_2) s6_2.b.get()).getClass();
                    // Kinds 14, 18 and 22 narrow a Long to int by cast, which keeps only the low
                    // 32 bits, so 4294967297 becomes 1.
                    return (int) ((Long) u6_2.n.a()).longValue();
                }
            case 15:
                {
                    ((u6_2) (v6_2) s6_2.b.get()).getClass();
                    Long value = (Long) u6_2.Y.a();
                    value.getClass();
                    return value;
                }
            case 16:
                {
                    ((u6_2) (v6_2) s6_2.b.get()).getClass();
                    Long value = (Long) u6_2.g.a();
                    value.getClass();
                    return value;
                }
            case 17:
                {
                    ((u6_2) (v6_2) s6_2.b.get()).getClass();
                    Long value = (Long) u6_2.A.a();
                    value.getClass();
                    return value;
                }
            case 18:
                {
                    ((u6_2) (v6_2) s6_2.b.get()).getClass();
                    return (int) ((Long) u6_2.V.a()).longValue();
                }
            case 19:
                {
                    ((f7_2) (c7_2) d7_2.b.get()).getClass();
                    Boolean value = (Boolean) f7_2.c.a();
                    value.getClass();
                    return value;
                }
            case 20:
                {
                    ((v8_2) (s8_2) t8.b.get()).getClass();
                    // The String kinds 20, 24 and 26 skip the null check, so a null flag value
                    // passes through.
                    return (String) v8_2.f.a();
                }
            case 21:
                {
                    ((v8_2) (s8_2) t8.b.get()).getClass();
                    Double value = (Double) v8_2.c.a();
                    value.getClass();
                    return value;
                }
            case 22:
                {
                    ((u6_2) (v6_2) s6_2.b.get()).getClass();
                    return (int) ((Long) u6_2.q.a()).longValue();
                }
            case 23:
                {
                    ((u6_2) (v6_2) s6_2.b.get()).getClass();
                    Long value = (Long) u6_2.H.a();
                    value.getClass();
                    return value;
                }
            case 24:
                {
                    ((u6_2) (v6_2) s6_2.b.get()).getClass();
                    return (String) u6_2.B.a();
                }
            case 25:
                {
                    ((u6_2) (v6_2) s6_2.b.get()).getClass();
                    Long value = (Long) u6_2.h.a();
                    value.getClass();
                    return value;
                }
            case 26:
                {
                    ((u6_2) (v6_2) s6_2.b.get()).getClass();
                    return (String) u6_2.E.a();
                }
            case 27:
                {
                    ((x7_2) (u7_2) v7_2.b.get()).getClass();
                    Boolean value = (Boolean) x7_2.a.a();
                    value.getClass();
                    return value;
                }
            case 28:
                {
                    ((q8_2) (r8_2) o8_2.b.get()).getClass();
                    Boolean value = (Boolean) q8_2.a.a();
                    value.getClass();
                    return value;
                }
            default:
                {
                    ((r7_2) (o7_2) p7_2.b.get()).getClass();
                    Boolean value = (Boolean) r7_2.a.a();
                    value.getClass();
                    return value;
                }
        }
    }
    @Override
    public Object createContainer() {
        // Kind 6 gets a ConcurrentHashMap; every other kind gets a TreeSet, which orders its
        // elements and so needs them to be mutually comparable.
        if (kind != 6) {
            return new TreeSet();
        }
        return new ConcurrentHashMap();
    }
}
