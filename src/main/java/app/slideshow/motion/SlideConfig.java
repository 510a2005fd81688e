package app.slideshow.motion;

import android.net.Uri;

import app.geometry.FloatPoint;

import java.util.ArrayList;

public final class SlideConfig {
    public final ArrayList points = new ArrayList();
    public int startX = 1;
    public int startY = 0;
    public int delay = 0;
    public int offset = 0;
    public int transition = 0;
    public int index = 0;
    public Uri uri;
    public boolean looping = false;
    public int speed = 1;
    public int fadeType = 0;
    public int displayMode = 0; // 1: single image, 0 otherwise
    public int step = 0;
    public float scale = 1.0f;
    // motion (pan and zoom) of the slides on or off
    public boolean motionValue = true;
    // blend mode of every slide with the frame (0 keeps the slide as it is)
    public int overlay;

    /**
     * A non-empty list is returned as the stored instance, so caller edits change this config. An
     * empty one yields a new single-point list at (startX, startY) on each call.
     */
    public final ArrayList<FloatPoint> getPoints() {
        // Fall back to a single point when none are set
        if (points.size() == 0) {
            ArrayList<FloatPoint> result = new ArrayList<>();
            result.add(new FloatPoint(startX, startY));
            return result;
        } else {
            return points;
        }
    }

    /**
     * A null argument leaves displayMode unchanged. Any string other than "Single" sets 0.
     */
    public final void parseDisplayMode(String displayMode) {
        if (displayMode != null) {
            try {
                this.displayMode = "Single".equals(displayMode) ? 1 : 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
