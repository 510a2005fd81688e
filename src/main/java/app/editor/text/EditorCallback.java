/*
 * Callback for applying a TextStyle, plus an onReset notification that takes no arguments.
 */
package app.editor.text;

import textstyle.TextStyle;

public interface EditorCallback {
    void applyStyle(TextStyle textStyle);

    void onReset();
}
