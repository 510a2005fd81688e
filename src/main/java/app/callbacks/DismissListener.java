/*
 * Callback for when a FilterIntensityFragment closes; the flag says whether the change was kept.
 */
package app.callbacks;

public interface DismissListener {
    void onDismiss(FilterIntensityFragment filterIntensityFragment, boolean applied);
}
