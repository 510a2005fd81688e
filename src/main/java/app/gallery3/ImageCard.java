/*
 * Mutable record of one image: path, thumbnail, title and selection flag.
 */
package app.gallery3;

public final class ImageCard {
    public String path;
    public boolean selected;
    public String thumbnail;
    public String title;
}
