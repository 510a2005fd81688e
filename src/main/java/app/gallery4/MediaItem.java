package app.gallery4;

/**
 * One photo on the arrange screen: its file path, and the id and name it was picked with.
 */
public class MediaItem {
    public String id;
    public String name;
    public String path;
}
