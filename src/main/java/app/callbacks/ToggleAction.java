/*
 * Flips a two-state playback flag on the activity this action was built with. The flag's current
 * value picks the branch, so consecutive calls alternate. When the flag is set, the call passes
 * false, stops, and clears the flag; when it is clear, the call passes true and sets the flag. The
 * cast happens on each call, so the kind must match the activity's real type or ClassCastException
 * is thrown.
 */
package app.callbacks;

import app.actions.BaseAction;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.BaseActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;

/**
 * Toggles the playback state of a video maker screen: kind 0 drives a
 * {@link VideoMakerActivity}, any other kind a {@link VideoMakerActivitySingle}.
 */
public final class ToggleAction extends BaseAction {
    public final int kind;
    public final BaseActivity activity;

    public ToggleAction(BaseActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
        lastTime = 0L;
    }

    @Override
    public void toggleSetting() {
        switch (kind) {
            case 0:
                VideoMakerActivity vmva0 = (VideoMakerActivity) activity;
                // The flag is cleared only after showPlayButton and stopAnimation return, so it
                // stays set if either of them throws.
                if (vmva0.hasPendingSave) {
                    vmva0.showPlayButton(false);
                    vmva0.stopAnimation();
                    vmva0.hasPendingSave = false;
                } else {
                    vmva0.showPlayButton(true);
                    vmva0.hasPendingSave = true;
                }
                break;
            default:
                VideoMakerActivitySingle vmvas0 = (VideoMakerActivitySingle) activity;
                if (vmvas0.pending) {
                    vmvas0.pauseAnimation(false);
                    vmvas0.stopPlayback();
                    vmvas0.pending = false;
                } else {
                    vmvas0.pauseAnimation(true);
                    vmvas0.pending = true;
                }
                break;
        }
    }
}
