package textstyle;

/**
 * A text shadow: blur radius, offset (dx, dy) and colour, as passed to setShadowLayer.
 */
public class ShadowStyle {
    public final int radius;
    public final int dx;
    public final int dy;
    public final int color;

    public ShadowStyle(int radius, int dx, int dy, int color) {
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
        this.color = color;
    }
}
