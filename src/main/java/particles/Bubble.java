package particles;

import android.graphics.Paint;

/** A bubble of the live wallpaper. All bubbles are drawn with the one shared paint. */
public final class Bubble extends Particle {
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
}
