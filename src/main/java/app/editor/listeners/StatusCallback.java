package app.editor.listeners;

/**
 * Marks the screen that hosts the status template lists (the status editor), so a list item can
 * hand a downloaded template to it.
 */
public interface StatusCallback {
}
