/*
 * Holds one slide's pan and zoom: the layout's motion values captured as the start, and a target
 * whose left and top hold half the stored sizes and whose right and bottom hold the target scale.
 */
package app.slideshow.motion;

import android.util.Log;

import app.geometry.FloatRect;

public final class MotionParams {

    public float startX;
    public float startY;
    public float startScaleX;
    public float startScaleY;
    public FloatRect target;
    public MotionPreviewLayout view;
    public int width;
    public int height;
    public boolean enabled;

    public MotionParams() {
    }

    public final void computeTarget(float duration, int count, int index) {
        // When disabled, start values and target are left unchanged.
        if (!enabled) {
            return;
        }

        MotionPreviewLayout view = this.view;

        this.startX = view.getMotionX();
        this.startY = view.getMotionY();
        this.startScaleX = view.getMotionScaleX();
        this.startScaleY = view.getMotionScaleY();

        Log.d("Enter..Touch","Enter..Touch..getMotionParams....0");

        // Scale grows by 2.5% per unit of duration, e.g. duration 4 gives 1.1.
        float socal = 1 + duration * 0.025f;
        float dx = height / 2.0f;
        float dy = width / 2.0f;

        // Keep the original scale on the last slide and on every fourth slide before the second-to-last
        if (index + 1 == count || (((index + 1) % 4 == 0) && index + 1 < count - 1)) {
            target = new FloatRect();
            target.left = dx;
            target.top = dy;
            target.right = 1.0f;
            target.bottom = 1.0f;
        } else {
            target = new FloatRect();
            target.left = dx;
            target.top = dy;
            target.right = socal;
            target.bottom = socal;
        }
    }
}
