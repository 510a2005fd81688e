package garnelia;

/**
 * When the song player last reported that it reached the end (wall-clock milliseconds).
 */
public final class PlaybackClock {
    public static long callbackTime;

    private PlaybackClock() {
    }
}
