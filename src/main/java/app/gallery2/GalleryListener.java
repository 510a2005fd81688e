package app.gallery2;

/**
 * The photo selection screen as the host of its gallery parts.
 */
public interface GalleryListener {
}
