package particles;

/** A heart of the live wallpaper; scale is the size it was drawn at against the source bitmap. */
public final class Heart extends Particle {
    public float scale;
}
