/*
 * Callback interface for a view to report completion, a size change and a refresh.
 */
package app.callbacks;

public interface ViewCallback {

    void onDone();

    void onSizeChanged(int i, int i2, int i3, boolean z);

    void onRefresh();
}
