package reorder;

/**
 * Listener type taken by the reorder widgets' setMoveListener() setters, which do not keep it.
 */
public interface MoveListener {
}
