package app.video;

import com.arthenica.mobileffmpeg.ExecuteCallback;

/** Told the result of an ffmpeg run: 0 on success, any other code on failure. */
public interface ResultListener extends ExecuteCallback {
    void onResult(int eventCode);

    @Override
    default void apply(long executionId, int returnCode) {
        onResult(returnCode);
    }
}
