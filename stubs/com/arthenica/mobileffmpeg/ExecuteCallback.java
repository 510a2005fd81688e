// Stand-in for mobile-ffmpeg's ExecuteCallback: told, on the main looper, that an asynchronous
// FFmpeg execution ended, with its id and the ffmpeg exit code.
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
