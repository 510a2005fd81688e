/*
 * Point, clamp, interpolation and modulo helpers, plus a step that adds a resolved key path for a
 * matching layer. trimPath in CanvasUtils uses floorMod to wrap trim positions back into a path's
 * length.
 */
package app.anim.util;

import android.graphics.PointF;

import content.Layer;

import keypath.KeyPath;

import java.util.ArrayList;

import motion.MotionUtils;

public abstract class MathUtils {
    public static final PointF ZERO = new PointF();

    public static PointF addPoints(PointF first, PointF second) {
        return new PointF(first.x + second.x, first.y + second.y);
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    // Floor modulo of the values truncated to integers.
    public static int floorMod(float value, float divisor) {
        int intValue = (int) value;
        int intDivisor = (int) divisor;
        int quotient = intValue / intDivisor;
        // Example: value -30.5 and divisor 100 give -30 and 100, quotient 0. The signs differ and
        // the remainder is nonzero, so the quotient becomes -1 and the result is -30 + 100 = 70. A
        // divisor that truncates to 0 throws ArithmeticException.
        return intValue - (intDivisor * ((((intValue ^ intDivisor) >= 0) || intValue % intDivisor == 0) ? quotient : quotient - 1));
    }

    public static float lerp(float start, float end, float fraction) {
        return MotionUtils.interpolate(end, start, fraction, start);
    }

    public static void addMatchingKeyPath(KeyPath keyPath, int depth, ArrayList list, KeyPath parentPath, Layer layer) {
        // On a match, a copy of parentPath extended by the layer name and resolved to the layer is
        // appended. getClass() throws on a null parentPath before any copy is made.
        if (keyPath.matches(depth, layer.getName())) {
            String name = layer.getName();
            parentPath.getClass();
            KeyPath extendedPath = new KeyPath(parentPath);
            extendedPath.keys.add(name);
            KeyPath resolvedPath = new KeyPath(extendedPath);
            resolvedPath.resolved = layer;
            list.add(resolvedPath);
        }
    }
}
