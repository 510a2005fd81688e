package reorder;

/**
 * Listener type taken by the reorder widgets' setAutoScrollListener() setters, which do not keep it.
 */
public interface AutoScrollListener {
}
