/*
 * Callback that receives an int id and a string when an item is selected.
 */
package app.photoframe;

public interface ItemSelectionListener {
    void onItemSelected(int id, String str);
}
