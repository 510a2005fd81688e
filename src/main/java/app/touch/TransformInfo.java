package app.touch;

/**
 * One step of a pinch on a view: the move, the scale and turn since the last step, the point they
 * happen around, and the scale limits.
 */
public final class TransformInfo {
    public float deltaX;
    public float deltaY;
    public float deltaScale;
    public float deltaAngle;
    public float pivotX;
    public float pivotY;
    public float minimumScale;
    public float maximumScale;
}
