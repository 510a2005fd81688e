/*
 * Handles key events on a view that belongs to a FilterIntensityFragment. When the back key is
 * released, it tells the fragment's dismiss listener that nothing was applied, hides the
 * fragment's controls and consumes the event.
 */
package app.callbacks;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {

    public final FilterIntensityFragment owner;

    public BackKeyListener(FilterIntensityFragment filterIntensityFragment) {
        this.owner = filterIntensityFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Back key released
        if (i != 4 || keyEvent.getAction() != 1) {
            // Every other key and action returns false, so other handlers and the default handling
            // still receive the event.
            return false;
        }

        FilterIntensityFragment filterIntensityFragment = this.owner;
        DismissListener listener = filterIntensityFragment.listener;
        if (listener != null) {
            // The listener is told applied=false before hideControls runs, so it sees the fragment
            // while its controls are still showing.
            listener.onDismiss(filterIntensityFragment, false);
        }
        filterIntensityFragment.hideControls();
        return true;
    }
}
