/*
 * Callback invoked with a work spec and the constraints state reported for it.
 */
package app.work.constraints;

import app.ui2.p_2;

public interface ConstraintsListener {
    void onConstraintsChanged(p_2 workSpec, ConstraintsState constraintsState);
}
