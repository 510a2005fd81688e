/*
 * Posted task that reveals one of the song editor's selection markers. Action 0 reveals the start
 * marker and any other code reveals the end marker. In both cases the task sets the marker's
 * visibility flag and raises its alpha to 255, fully opaque.
 */
package app.music;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;

public final class SongEditPostRunnable implements Runnable {


    public final int action;
    public final SongEditActivity activity;

    public SongEditPostRunnable(SongEditActivity songEditActivity, int action) {

        this.action = action;
        this.activity = songEditActivity;
    }

    @Override
    public final void run() {

        SongEditActivity songEditActivity = this.activity;

        switch (this.action) {
            case 0:
                songEditActivity.startMarkerVisible = true;
                songEditActivity.startMarker.setAlpha(255);

                return;
            default:
                songEditActivity.endMarkerVisible = true;
                songEditActivity.endMarker.setAlpha(255);

                return;
        }
    }
}
