/*
 * Click handler for seeking back. While playing, it moves the player 5000 ms earlier but not
 * before playStartMillis; when stopped, it focuses the start marker and reports a touch start on
 * it.
 */
package garnelia;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.GarneLiaActivity;

public final class SeekBackListener implements View.OnClickListener {
    public final GarneLiaActivity activity;

    public SeekBackListener(GarneLiaActivity garneLiaActivity) {
        this.activity = garneLiaActivity;
    }

    @Override
    public void onClick(View view) {
        GarneLiaActivity garneLiaActivity = this.activity;
        if (garneLiaActivity.isPlaying) {
            // Example: at 12000 ms with playStartMillis 10000, the target 7000 is raised to 10000,
            // so the seek never leaves the played range.
            int currentPosition = garneLiaActivity.mediaPlayer.getCurrentPosition() - 5000;
            int playStartMillis = garneLiaActivity.playStartMillis;
            if (currentPosition < playStartMillis) {
                currentPosition = playStartMillis;
            }
            garneLiaActivity.mediaPlayer.seekTo(currentPosition);
            return;
        }
        garneLiaActivity.startMarker.requestFocus();
        garneLiaActivity.onMarkerTouchStart(garneLiaActivity.startMarker);
    }
}
