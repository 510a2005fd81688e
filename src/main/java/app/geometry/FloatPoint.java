/*
 * Immutable pair of float coordinates.
 */
package app.geometry;

public final class FloatPoint {
    public final float x;
    public final float y;

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
