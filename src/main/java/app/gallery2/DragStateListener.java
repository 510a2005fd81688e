package app.gallery2;

/**
 * Told when an item of the selected-photo strip starts being dragged and where its image is, in
 * screen coordinates, while it moves.
 */
public interface DragStateListener {
    void onDragStarted(int position);

    void onDragBoundsChanged(float left, float top, float right, float bottom);
}
