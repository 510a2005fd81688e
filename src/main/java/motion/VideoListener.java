package motion;

/** A screen that renders an AnimationView into a video and is told its progress. */
public interface VideoListener {
}
