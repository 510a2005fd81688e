package particles;

import android.graphics.Canvas;

/** A snowflake of the live wallpaper. */
public final class Snowflake extends Particle {

    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, x, y, null);
    }
}
