/*
 * Callback the host context implements; MusicItemClickListener calls it after playing an item
 * already stored on disk.
 */
package app.music;

public interface SelectionListener {

    void onSelectionChanged();
}
