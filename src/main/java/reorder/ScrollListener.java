package reorder;

/**
 * Listener type taken by the reorder widgets' setScrollListener() setters, which do not keep it.
 */
public interface ScrollListener {
}
