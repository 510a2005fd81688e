package reorder;

/**
 * Listener type taken by the reorder widgets' setDragStateListener() setters, which do not keep it.
 */
public interface DragStateListener {
}
