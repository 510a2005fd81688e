package app.animation;

/**
 * Implemented by the screen hosting the animation lists: called when a free, downloaded animation
 * is chosen, so the screen can ask for the photo to put under it.
 */
public interface AlbumListener {
    void onAlbumOpened();
}
