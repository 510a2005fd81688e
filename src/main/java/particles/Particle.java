package particles;

import android.graphics.Bitmap;

/**
 * One falling particle of the live wallpaper. The engine fills the fields when it spawns it: the
 * scaled bitmap, a start column, a fall speed, a sideways drift and the height past which it has
 * left the screen. Once it has left, it starts again just above the top.
 */
public class Particle {
    public Bitmap bitmap;
    public int width;
    public int height;
    public float x;
    public float y;
    public float startX;
    public float speed;
    public float endY;
    public float swingRange;
    public float drift;
    public boolean touched;

    /**
     * Falls by speed, drifting sideways by drift px per 100 px of fall and swinging up to
     * swingRange either side of that line.
     */
    public void move() {
        y += speed;
        x = startX + drift * y / 100.0f + (float) (swingRange * Math.sin(y / 40.0d));
        recycleIfGone();
    }

    /** Moves straight away from the touch point (touchX, touchY), a little faster than it falls. */
    public void moveAway(float touchX, float touchY) {
        float dx = x + bitmap.getWidth() / 2.0f - touchX;
        float dy = y + bitmap.getHeight() / 2.0f - touchY;
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        if (length == 0.0f) {
            dy = 1.0f;
            length = 1.0f;
        }
        x += dx / length * (speed + 2.0f);
        y += dy / length * (speed + 2.0f);
        recycleIfGone();
    }

    /** A particle past the bottom, or pushed far off the screen, starts again above the top. */
    public final void recycleIfGone() {
        if (y > endY || y < -endY || x < -endY || x > 2.0f * endY) {
            y = -bitmap.getHeight();
            x = startX;
            touched = false;
        }
    }
}
