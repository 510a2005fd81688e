package app.animation;

/**
 * Marks the screen that hosts the animation lists (the GIF editor), so a list item can hand a
 * downloaded animation to it.
 */
public interface GifCallback {
}
