/*
 * Holds one song's string fields; MultiTask filters lists of these by category.
 */
package app.music;

public final class SongInfo {
    public String url;
    public String path;
    public String category;
    public String duration;
    public String title;
}
