package app.expandable;

/**
 * Open or shut state of an expandable entry; the expand animation reads it when it ends.
 */
public abstract class ExpandState {
    public boolean expanded;
}
