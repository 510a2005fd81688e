package app.editor.text;

/**
 * The screen a ToolAdapter's tool list belongs to (PhotoEditorActivity).
 */
public interface ToolHost {
}
