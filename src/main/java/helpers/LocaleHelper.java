package helpers;

import android.graphics.PointF;

import java.util.ArrayList;

import app.slideshow.motion.SlideConfig;

/** Slide timing of the slideshow: per slide x = still seconds, y = transition seconds. */
public final class LocaleHelper {
    /** Seconds a slide stays still, and the seconds of its transition, at scale 1. */
    public static final float STILL_SECONDS = 2.0f;
    public static final float TRANSITION_SECONDS = 1.0f;

    /** One (still, transition) pair per image; a larger scale (speed) makes the slides shorter. */
    public static ArrayList<PointF> buildPoints(SlideConfig config, int imageCount, float scale) {
        float speed = scale <= 0.0f ? 1.0f : scale;
        ArrayList<PointF> points = new ArrayList<>();
        for (int i = 0; i < imageCount; i++) {
            points.add(new PointF(STILL_SECONDS / speed, TRANSITION_SECONDS / speed));
        }
        return points;
    }

    public static float totalLength(ArrayList points) {
        float total = 0.0f;
        for (int i = 0; i < points.size(); i++) {
            PointF point = (PointF) points.get(i);
            total += point.x + point.y;
        }
        return total;
    }
}
