package app.presenter;

import java.util.Set;

/** What a slideshow presenter tells about itself. */
public interface PresenterState {
    boolean isDone();

    boolean isRunning();

    Set getPageSet();

    int getIndex();

    void seekTo(int index);
}
