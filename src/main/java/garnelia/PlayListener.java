/*
 * Click handler that starts playback in the GarneLiaActivity from its startPos. The value is read
 * at click time, so earlier marker moves are honored.
 */
package garnelia;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.GarneLiaActivity;

public final class PlayListener implements View.OnClickListener {
    public final GarneLiaActivity activity;

    public PlayListener(GarneLiaActivity garneLiaActivity) {
        this.activity = garneLiaActivity;
    }

    @Override
    public void onClick(View view) {
        GarneLiaActivity garneLiaActivity = this.activity;
        garneLiaActivity.startPlayback(garneLiaActivity.startPos);
    }
}
