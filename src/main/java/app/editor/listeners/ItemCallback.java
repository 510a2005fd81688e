/*
 * Callback reporting a chosen item's position, name and path.
 */
package app.editor.listeners;

public interface ItemCallback {
    void onResult(int position, String name, String path);
}
