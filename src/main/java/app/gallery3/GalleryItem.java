package app.gallery3;

/**
 * One album (bucket) of the photo picker: title holds bucket_id, thumbnail the bucket's display
 * name, path its newest image; selected marks the album being shown.
 */
public class GalleryItem {
    public String title;
    public String thumbnail;
    public String path;
    public boolean selected;
}
