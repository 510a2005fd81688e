package app.ffmpeg;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;

/**
 * Runs an ffmpeg command in the background for the video and GIF export tasks. The callback gets
 * the execution id and ffmpeg's return code (0 on success) on the main thread once it ends.
 */
public final class FfmpegExecutor {

    private FfmpegExecutor() {
    }

    /** Starts the command asynchronously and returns its execution id. */
    public static long execute(String[] command, ExecuteCallback callback) {
        return FFmpeg.executeAsync(command, callback);
    }
}
