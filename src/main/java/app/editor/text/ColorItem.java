/*
 * Wraps one int color that ColorSelectedListener receives when its row is tapped.
 */
package app.editor.text;

public final class ColorItem {

    public final int color;

    public ColorItem(int color) {
        this.color = color;
    }
}
