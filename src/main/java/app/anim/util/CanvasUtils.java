/*
 * Trims a path to a fractional start/end window shifted by an offset, and gives small canvas,
 * matrix and stream helpers. trimPath measures the path, turns the fractions into lengths along it
 * and brings them back into range with MathUtils.floorMod. When the window runs past either end of
 * the path, it joins two segments. The shared scratch objects come from the providers below and
 * are overwritten by trimPath and getMatrixScale on each call.
 */
package app.anim.util;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import provider.ThreadLocalProvider;

import java.io.Closeable;

public abstract class CanvasUtils {
    /**
     * Scratch instances fetched with get(); their contents only live until the next call that uses
     * them, so callers must not keep them.
     */
    public static final ThreadLocalProvider pathMeasureLocal = new ThreadLocalProvider(12);
    public static final ThreadLocalProvider pathLocal = new ThreadLocalProvider(13);
    public static final ThreadLocalProvider pathTempLocal = new ThreadLocalProvider(14);
    public static final ThreadLocalProvider floatArrayLocal = new ThreadLocalProvider(15);
    public static final float HALF_SQRT_TWO = ((float) Math.sqrt(2.0d)) / 2.0f;

    public static void trimPath(Path path, float start, float end, float offset) {
        PathMeasure pathMeasure = (PathMeasure) pathMeasureLocal.get();
        Path segmentPath = (Path) pathLocal.get();
        Path wrapPath = (Path) pathTempLocal.get();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        // With start 1 and end 0 the path is left unchanged.
        if (start == 1.0f && end == 0.0f) {
            com.bumptech.glide.c_2.e();
            return;
        }
        // Paths shorter than one unit, and windows spanning the whole path (end minus start within
        // 0.01 of 1), are also left untouched.
        if (length < 1.0f || Math.abs((end - start) - 1.0f) < 0.01d) {
            com.bumptech.glide.c_2.e();
            return;
        }
        float min = Math.min(start, end) * length;
        float max = Math.max(start, end) * length;
        float offsetLength = offset * length;
        float newStart = min + offsetLength;
        float newEnd = offsetLength + max;
        // When both ends pass the length, both are wrapped back into range; floorMod works on
        // truncated integers, so fractional parts are dropped here.
        if (newStart >= length && newEnd >= length) {
            newStart = MathUtils.floorMod(newStart, length);
            newEnd = MathUtils.floorMod(newEnd, length);
        }
        if (newStart < 0.0f) {
            newStart = MathUtils.floorMod(newStart, length);
        }
        if (newEnd < 0.0f) {
            newEnd = MathUtils.floorMod(newEnd, length);
        }
        // An empty window clears the path completely.
        if (newStart == newEnd) {
            path.reset();
        } else {
            // Example: start 90 and end 10 on length 100 become -10..10; getSegment takes 0..10
            // and the branch below adds 90..100.
            if (newStart >= newEnd) {
                newStart -= length;
            }
            segmentPath.reset();
            // getSegment clamps to 0..length. So for start 0.2, end 0.6, offset 0.5 on length 100,
            // the window 70..110 yields 70..100 here, and the next branch adds 0..10.
            pathMeasure.getSegment(newStart, newEnd, segmentPath, true);
            // The trimmed range wraps around the end of the path.
            if (newEnd > length) {
                wrapPath.reset();
                pathMeasure.getSegment(0.0f, newEnd % length, wrapPath, true);
                segmentPath.addPath(wrapPath);
            } else if (newStart < 0.0f) {
                wrapPath.reset();
                pathMeasure.getSegment(newStart + length, length, wrapPath, true);
                segmentPath.addPath(wrapPath);
            }
            path.set(segmentPath);
        }
        com.bumptech.glide.c_2.e();
    }

    /**
     * Null is a no-op; runtime exceptions from close are rethrown, checked ones are dropped.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception ignored) {
            }
        }
    }

    public static float getDisplayDensity() {
        // Reads the system-wide display metrics, not those of any particular context.
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Maps the origin and the unit vector (√2/2, √2/2) and returns the mapped vector's length. A
     * uniform scale of 2 gives hypot(1.414, 1.414) = 2. The scratch array must hold at least four
     * floats.
     */
    public static float getMatrixScale(Matrix matrix) {
        float[] points = (float[]) floatArrayLocal.get();
        points[0] = 0.0f;
        points[1] = 0.0f;
        float halfSqrtTwo = HALF_SQRT_TWO;
        points[2] = halfSqrtTwo;
        points[3] = halfSqrtTwo;
        matrix.mapPoints(points);
        return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
    }

    public static void saveLayer(Canvas canvas, RectF bounds, Paint paint) {
        canvas.saveLayer(bounds, paint);
        com.bumptech.glide.c_2.e();
    }
}
