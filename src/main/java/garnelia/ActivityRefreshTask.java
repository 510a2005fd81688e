/*
 * Runnable that applies one refresh to a GarneLiaActivity, chosen by the kind fixed at
 * construction: it redraws the display, or it marks the start or end marker visible and makes it
 * fully opaque.
 */
package garnelia;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.GarneLiaActivity;

public final class ActivityRefreshTask implements Runnable {
    public final int kind;
    public final GarneLiaActivity activity;

    public ActivityRefreshTask(GarneLiaActivity garneLiaActivity, int kind) {
        this.kind = kind;
        this.activity = garneLiaActivity;
    }

    @Override
    public final void run() {
        GarneLiaActivity garneLiaActivity = this.activity;
        // Kind 0 redraws and kind 1 reveals the start marker; any other value, not only 2, reveals
        // the end marker.
        switch (this.kind) {
            case 0:
                garneLiaActivity.updateDisplay();
                return;
            case 1:
                garneLiaActivity.startMarkerVisible = true;
                garneLiaActivity.startMarker.setAlpha(255);
                return;
            default:
                garneLiaActivity.endMarkerVisible = true;
                garneLiaActivity.endMarker.setAlpha(255);
                return;
        }
    }
}
