package app.imaging;

/**
 * Told when an image could not be loaded.
 */
public interface ErrorCallback {
    void onFailure();
}
