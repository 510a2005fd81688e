package modes;

/** How the video processing screen lets the slideshow be edited. */
public enum EditMode {
    FREE_STYLE
}
