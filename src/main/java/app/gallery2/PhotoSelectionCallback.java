package app.gallery2;

/**
 * The screen told when a photo grid scan ends (the photo selection screen; it is cast back).
 */
public interface PhotoSelectionCallback {
}
