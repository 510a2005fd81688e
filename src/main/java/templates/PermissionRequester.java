package templates;

/**
 * A screen that can open the photo picker for a template (More_Bgremovetabs).
 */
public interface PermissionRequester {
    void requestPermission();
}
