/*
 * Stores evenly spaced sample values for piecewise-linear lookup. n values give n−1 segments, each
 * covering 1/(n−1) of the unit range; for example, 5 values give 4 segments of 0.25. Readers pick
 * a segment from segments and segmentFraction and interpolate between adjacent entries of values.
 */
package app.transition;

public final class Keyframes {
    public final ShaderTransition owner;
    public final int segments;
    public final float segmentFraction ;
    public float[] values;

    /**
     * Fixes 5 segments of 0.2 each but leaves values null.
     */
    public Keyframes(final ShaderTransition owner) {
        this.owner = owner;
        segments = 5;
        segmentFraction = 1.0f / 5;
    }

    /**
     * Rejects fewer than two values, because at least one segment is needed to interpolate.
     */
    public Keyframes(final ShaderTransition owner, final float... values) {
        this.owner = owner;
        if (values.length < 2) {
            throw new IllegalArgumentException("Length of values array must be greater than 1.");
        }
        this.values = values;
        int segmentCount = values.length - 1;
        if (segmentCount <= 0) {
            throw new IllegalArgumentException("Fraction must be greater than 0.");
        }
        segments = segmentCount;
        segmentFraction = 1.0f / segmentCount;
    }
}
