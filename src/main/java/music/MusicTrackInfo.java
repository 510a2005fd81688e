/*
 * Mutable holder for a track's title, file path and duration, all left at defaults.
 */
package music;

public final class MusicTrackInfo {

    public String title;
    public String path;
    public long duration;

    public MusicTrackInfo() {
    }
}
