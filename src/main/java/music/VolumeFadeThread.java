/*
 * Background loop that polls a MediaPlayer about every 5 ms, fades its volume towards a
 * PlaybackState's end position, and seeks back to 0 once playback reaches that position, so the
 * track loops at a custom length. It runs until stopped is set or player becomes null, and it
 * reads the state on every pass, so a new end position, fade length or muted flag takes effect on
 * the next poll.
 */
package music;

import android.media.MediaPlayer;

import playback.PlaybackState;

public final class VolumeFadeThread extends Thread {
    public final PlaybackState settings;
    public MediaPlayer player;
    /**
     * -1 lies outside the 0 to 1 volume range, so the first fading pass always sets the volume.
     */
    public float lastVolume = -1.0f;
    public boolean stopped = false;

    public VolumeFadeThread(PlaybackState sharedState, MediaPlayer mediaPlayer) {
        this.settings = sharedState;
        this.player = mediaPlayer;
    }

    @Override
    public final void run() {
        int currentTime;
        super.run();
        while (!stopped) {
            if (player == null) {
                return;
            }
            try {
                currentTime = player.getCurrentPosition();
            } catch (Exception e) {
                System.out.println("Errorrrrr custom" + e.getMessage());
                currentTime = 0;
            }
            // Fade the volume towards the end position, only when a fade length is set
            if (settings.fadeLength > 0) {
                // Volume is the remaining time over the fade length, clamped to 0..1: end 7000,
                // fade 1000 and position 6500 give 0.5.
                float newVolume = Math.min(Math.max((float) (settings.endPosition - currentTime) / settings.fadeLength, 0.0f), 1.0f);
                if (settings.muted) {
                    newVolume = 0.0f;
                }
                if (newVolume != lastVolume) {
                    try {
                        player.setVolume(newVolume, newVolume);
                    } catch (Exception e) {
                        System.out.println("Errorrrrr custom2" + e.getMessage());
                    }
                }
                lastVolume = newVolume;
            }
            if (currentTime < 0 || currentTime >= settings.endPosition) {
                try {
                    player.seekTo(0);
                } catch (Exception e) {
                    System.out.println("Errorrrrr custom3" + e.getMessage());
                }
            }
            try {
                Thread.sleep(5L);
            } catch (Exception e) {
                System.out.println("Errorrrrr custom4" + e.getMessage());
            }
        }
    }
}
