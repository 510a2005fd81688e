/*
 * Turns a status code from an ActionListener into a visibility change on EraserActivity panels.
 * The only changes it makes are hiding offsetSeekbarLayout and showing insideCutLayout, never the
 * reverse.
 */
package app.gesture;

import android.view.View;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.erasing.EraserActivity;

import app.listeners.ActionListener;

/**
 * Mode 0 hides offsetSeekbarLayout only for code 5. Other modes show insideCutLayout for codes 0
 * and 1. Any other code changes nothing. holder.target must be an EraserActivity.
 */
public final class VisibilityUpdater implements Runnable {

    public final ActionListener holder;
    public final int code;
    public final int mode;

    public VisibilityUpdater(ActionListener holder, int code, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ActionListener holder = this.holder;
                if (code == 5) {
                    // In mode 0 the target is cast only for code 5, so other codes never touch the
                    // target.
                    EraserActivity activity = (EraserActivity) holder.target;
                    activity.offsetSeekbarLayout.setVisibility(View.GONE);
                } else {
                    holder.getClass();
                }
                return;
            }
            default: {
                // In the other modes the cast happens before the code is checked, so a target that
                // is not an EraserActivity fails even for codes that change nothing.
                EraserActivity activity = (EraserActivity) this.holder.target;
                int statusCode = this.code;
                if (statusCode == 0) {
                    activity.insideCutLayout.setVisibility(View.VISIBLE);
                }
                if (statusCode == 1) {
                    activity.insideCutLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
