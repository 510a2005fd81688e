/*
 * Click handler for seeking forward. While playing, it moves the player 5000 ms later but not past
 * playEndMillis; when stopped, it focuses the end marker and reports a touch start on it.
 */
package garnelia;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.GarneLiaActivity;

public final class SeekForwardListener implements View.OnClickListener {
    public final GarneLiaActivity activity;

    public SeekForwardListener(GarneLiaActivity garneLiaActivity) {
        this.activity = garneLiaActivity;
    }

    @Override
    public void onClick(View view) {
        GarneLiaActivity garneLiaActivity = this.activity;
        if (garneLiaActivity.isPlaying) {
            // Example: at 58000 ms with playEndMillis 60000, the target 63000 is cut to 60000, so
            // the seek stays inside the played range.
            int currentPosition = garneLiaActivity.mediaPlayer.getCurrentPosition() + 5000;
            int playEndMillis = garneLiaActivity.playEndMillis;
            if (currentPosition > playEndMillis) {
                currentPosition = playEndMillis;
            }
            garneLiaActivity.mediaPlayer.seekTo(currentPosition);
            return;
        }
        garneLiaActivity.endMarker.requestFocus();
        garneLiaActivity.onMarkerTouchStart(garneLiaActivity.endMarker);
    }
}
