/*
 * Receives the selected speed once the user lets go of the speed seek bar.
 */
package app.callbacks;

public interface SpeedChangeListener {
    void onSpeedChanged(float speed);
}
