// Stand-in for mobile-ffmpeg's StatisticsCallback: gets each progress report ffmpeg prints
// (frame, fps, size, time ...), on the thread that runs the execution.
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
