package app.gesture;

/**
 * Told by the eraser view how many steps can be undone and redone, so the screen can update its
 * undo and redo buttons.
 */
public interface UndoRedoCallback {
    void updateRedoButton(int count, boolean enabled);

    void updateUndoButton(int count, boolean enabled);
}
