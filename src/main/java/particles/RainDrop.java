package particles;

import android.graphics.Paint;

/** A rain drop of the live wallpaper: it falls straight down, fast, with no drift or swing. */
public final class RainDrop extends Particle {
    public static final Paint paint = new Paint();

    @Override
    public void move() {
        y += speed;
        if (y > endY) {
            y = -bitmap.getHeight();
        }
    }
}
