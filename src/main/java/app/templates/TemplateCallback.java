package app.templates;

/**
 * Implemented by the screen hosting the template lists: called once a downloaded template's
 * background and foreground layers are loaded, so it can refresh its canvas.
 */
public interface TemplateCallback {
    void refresh();
}
