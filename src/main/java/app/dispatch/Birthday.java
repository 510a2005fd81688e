package app.dispatch;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;

/**
 * The animated birthday frame over the slideshow: its views fade in with the video's progress
 * and its animator runs while the preview plays. state 1 means it was released while hidden.
 */
public final class Birthday {
    public final ArrayList<View> views = new ArrayList<>();
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int state;

    public boolean isVisible() {
        for (int i = 0; i < this.views.size(); i++) {
            if (this.views.get(i).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    public void pause() {
        this.animator.pause();
    }

    public void resume() {
        this.animator.resume();
    }

    public void onProgress(float progress) {
        for (int i = 0; i < this.views.size(); i++) {
            this.views.get(i).setAlpha(progress);
        }
    }
}
