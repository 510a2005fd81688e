package app.callbacks;

import android.view.View;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;

/**
 * This runnable does one of two jobs, chosen by mode. Mode 0 uses INVISIBLE, so the hidden
 * bars keep their layout space. Every other mode value runs runScheduledTask instead.
 */
public final class SingleVideoHideTask implements Runnable {
    public final int mode;
    public final VideoMakerActivitySingle activity;

    public SingleVideoHideTask(VideoMakerActivitySingle videoMakerActivitySingle, int i) {
        this.mode = i;
        this.activity = videoMakerActivitySingle;
    }

    @Override
    public final void run() {
        int i = this.mode;
        VideoMakerActivitySingle videoMakerActivitySingle = this.activity;
        switch (i) {
            case 0:
                videoMakerActivitySingle.mainButtonsScroll.setVisibility(View.INVISIBLE);
                videoMakerActivitySingle.featureContainer.setVisibility(View.INVISIBLE);
                return;
            default:
                videoMakerActivitySingle.runScheduledTask();
                return;
        }
    }
}
