package app.gallery2;

/**
 * The screen told about album choices (the photo selection screen; AlbumDrawer casts it back).
 */
public interface AlbumSelectionListener {
}
