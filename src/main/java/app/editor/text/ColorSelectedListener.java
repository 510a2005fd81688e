/*
 * Callback that receives the ColorItem a user tapped in a color list.
 */
package app.editor.text;

public interface ColorSelectedListener {
    void onColorSelected(ColorItem item);
}
