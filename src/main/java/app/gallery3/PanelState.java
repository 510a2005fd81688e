/*
 * The three positions a panel can take; PanelSavedState writes one by name.
 */
package app.gallery3;

public enum PanelState {
    EXPANDED,
    COLLAPSED,
    ANCHORED
}
