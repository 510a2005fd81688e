/*
 * Callbacks for a panel becoming collapsed, expanded, anchored or shown, each given the panel
 * view.
 */
package app.gallery3;

import android.view.View;

public interface PanelListener {
    public void onPanelCollapsed(View view);
    public void onPanelExpanded(View view);
    public void onPanelAnchored(View view);

    public void onPanelShown(View view);
}
