package app.video;

/** Told the result of an ffmpeg run: 0 on success, any other code on failure. */
public interface ResultListener {
    void onResult(int eventCode);
}
