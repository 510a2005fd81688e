/*
 * Receives AnimationView playback callbacks: preparation before a transition, reset, and progress
 * as a fraction of the whole animation's duration.
 */
package app.slideshow.motion;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.Animation.AnimationView;

public interface AnimationListener {

    public void onPrepare();

    public void onReset(AnimationView view);

    /**
     * @param progress normalized progress of the animation
     */
    public void onProgress(AnimationView view, float progress);
}
