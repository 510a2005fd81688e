package app.emoji;

import app.editor.text.TextEditFragment;

/**
 * Gives the text editor's font and colour panel the height of the keyboard it replaces (kind 11),
 * so switching between them does not move the preview.
 */
public final class KeyboardHeightTask implements Runnable {

    public final int height;
    public final int kind;
    public final TextEditFragment fragment;

    public KeyboardHeightTask(int height, int kind, TextEditFragment fragment) {
        this.height = height;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.scrollViewChangeFontLayout.getLayoutParams().height = this.height;
        this.fragment.scrollViewChangeFontLayout.requestLayout();
    }
}
