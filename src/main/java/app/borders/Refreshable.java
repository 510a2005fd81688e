/*
 * Callback the border list's host gets after a stored border loads.
 */
package app.borders;

public interface Refreshable {
    void refresh();
}
