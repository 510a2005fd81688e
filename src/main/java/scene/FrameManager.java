package scene;

import android.view.View;
import android.widget.FrameLayout;

import app.dispatch.Birthday;

/**
 * The frame shown over the slideshow (container, text, current frame view, its animated birthday
 * overlay) and the counter that tells the overlay its progress frame by frame: limits holds the
 * frame count of each stretch, counter/limit the place in the current one.
 */
public final class FrameManager {
    public FrameLayout container;
    public String text;
    public View currentFrame;
    public Birthday birthday;
    public boolean forVideo;

    public boolean running;
    public boolean armed;
    public int counter;
    public int limit;
    public int index;
    public int[] limits = new int[0];

    /** The overlay progresses once over the whole video (totalFrames frames at frameRate). */
    public void prepare(float frameRate, int displayMode, int totalFrames) {
        this.limits = new int[]{Math.max(1, totalFrames)};
        this.limit = this.limits[0];
        this.index = 1;
        this.counter = 1;
        this.running = true;
        this.armed = this.birthday != null;
    }
}
