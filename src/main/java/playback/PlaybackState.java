package playback;

import android.media.MediaPlayer;

/**
 * The music of the slideshow preview, shared by the loader, the fade thread and the animation
 * view: one player for the whole app, and the clip's end and fade-out lengths in milliseconds.
 */
public final class PlaybackState {
    public static MediaPlayer player;
    public Object context;
    public boolean paused;
    public boolean muted;
    public Object fadeThread;
    public int endPosition;
    public int fadeLength;
}
