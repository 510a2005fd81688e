/*
 * Declares a single callback that receives an int index.
 */
package app.fontpicker;

public interface ItemSelectListener {
    void onItemSelected2(int index);
}
