/*
 * Callback interface with one method that receives an int index.
 */
package app.ui;

public interface OnIndexChangedListener {
    void onIndexChanged(int i);
}
