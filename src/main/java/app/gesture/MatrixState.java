package app.gesture;

import android.graphics.PointF;

/**
 * The vector between the two fingers of a pinch.
 */
public class MatrixState extends PointF {

    public MatrixState() {
        super();
    }

    public final void set(MatrixState other) {
        this.x = other.x;
        this.y = other.y;
    }

    // The angle in degrees that turns vector from into vector to.
    public static float copy(MatrixState from, MatrixState to) {
        double angle = Math.atan2(to.y, to.x) - Math.atan2(from.y, from.x);
        return (float) Math.toDegrees(angle);
    }
}
