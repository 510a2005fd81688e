/*
 * Carries one gesture step's scale, shift, pivot and timing to EraserView.animateTransform.
 */
package app.gesture;

public final class TransformParams {

    public float scale;
    public float deltaX;
    public float deltaY;
    public float pivotX;
    public float pivotY;
    public float fadeMs;
    public float durationMs;

}
