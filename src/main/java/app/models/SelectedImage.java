package app.models;

/** A photo chosen for an editor, by its file path. */
public class SelectedImage {
    public String path;
}
