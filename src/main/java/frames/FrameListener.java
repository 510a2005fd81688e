package frames;

/** Told about the frame shown over the slideshow. */
public interface FrameListener {
}
