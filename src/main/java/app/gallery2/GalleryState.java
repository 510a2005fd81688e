package app.gallery2;

/**
 * Made once per process by the first photo selection screen.
 */
public final class GalleryState {
    public static GalleryState instance;
    public final int kind;

    public GalleryState(int kind) {
        this.kind = kind;
    }
}
