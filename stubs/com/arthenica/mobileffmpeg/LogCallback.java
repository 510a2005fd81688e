// Stand-in for mobile-ffmpeg's LogCallback: gets each line ffmpeg writes to its log (stderr),
// on the thread that runs the execution.
package com.arthenica.mobileffmpeg;

public interface LogCallback {
    void apply(LogMessage message);
}
