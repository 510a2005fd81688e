package mediacontrol;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.universalvideoview.UniversalMediaController;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.universalvideoview.UniversalVideoView;

/**
 * The controller's main-thread handler. Message 1 hides the controls (sent delayed by
 * showControls); message 2 refreshes the progress and, while playing with the controls shown,
 * comes back on the next whole second.
 */
public final class FrameHandler extends Handler {
    public final UniversalMediaController controller;
    public final int kind;

    public FrameHandler(UniversalMediaController controller, int kind) {
        super(Looper.getMainLooper());
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void handleMessage(Message msg) {
        UniversalMediaController c = this.controller;
        switch (msg.what) {
            case 1:
                c.hideControls();
                return;
            case 2:
                int position = c.updateProgress();
                if (!c.dragging && c.controlsShown && c.mediaPlayer != null
                        && ((UniversalVideoView) c.mediaPlayer).isPlaying()) {
                    sendMessageDelayed(obtainMessage(2), 1000 - (position % 1000));
                }
                return;
            default:
                return;
        }
    }
}
