/*
 * Mutable rectangle given by four float edges.
 */
package app.geometry;

public final class FloatRect {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
