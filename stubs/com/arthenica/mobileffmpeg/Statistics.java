// Stand-in for mobile-ffmpeg's Statistics: one progress report of an ffmpeg execution, read from
// the progress line ffmpeg prints ("frame= .. fps= .. q= .. size= ..kB time=hh:mm:ss.cc
// bitrate= ..kbits/s speed= ..x"). time is in milliseconds, size in bytes.
package com.arthenica.mobileffmpeg;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Statistics {
    private static final Pattern FRAME = Pattern.compile("frame=\\s*(\\d+)");
    private static final Pattern FPS = Pattern.compile("fps=\\s*([\\d.]+)");
    private static final Pattern QUALITY = Pattern.compile("\\bq=\\s*(-?[\\d.]+)");
    private static final Pattern SIZE = Pattern.compile("size=\\s*(\\d+)\\s*[kK]i?B");
    private static final Pattern TIME = Pattern.compile("time=\\s*(-?)(\\d+):(\\d+):([\\d.]+)");
    private static final Pattern BITRATE = Pattern.compile("bitrate=\\s*([\\d.]+)kbits/s");
    private static final Pattern SPEED = Pattern.compile("speed=\\s*([\\d.]+)x");

    private long executionId;
    private int videoFrameNumber;
    private float videoFps;
    private float videoQuality;
    private long size;
    private int time;
    private double bitrate;
    private double speed;

    public Statistics() {
    }

    public Statistics(long executionId, int videoFrameNumber, float videoFps, float videoQuality, long size, int time,
                      double bitrate, double speed) {
        this.executionId = executionId;
        this.videoFrameNumber = videoFrameNumber;
        this.videoFps = videoFps;
        this.videoQuality = videoQuality;
        this.size = size;
        this.time = time;
        this.bitrate = bitrate;
        this.speed = speed;
    }

    /** The statistics in a progress line, or null if the line is not one. */
    static Statistics parse(long executionId, String line) {
        Matcher time = TIME.matcher(line);
        if (!line.contains("size=") || !time.find()) {
            return null;
        }
        int millis = (int) Math.round((Integer.parseInt(time.group(2)) * 3600 + Integer.parseInt(time.group(3)) * 60
                + Double.parseDouble(time.group(4))) * 1000);
        if (!time.group(1).isEmpty()) {
            millis = -millis;
        }
        return new Statistics(executionId, (int) number(FRAME, line), (float) number(FPS, line),
                (float) number(QUALITY, line), (long) number(SIZE, line) * 1024, millis,
                number(BITRATE, line), number(SPEED, line));
    }

    private static double number(Pattern pattern, String line) {
        Matcher m = pattern.matcher(line);
        try {
            return m.find() ? Double.parseDouble(m.group(1)) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public long getExecutionId() {
        return executionId;
    }

    public int getVideoFrameNumber() {
        return videoFrameNumber;
    }

    public float getVideoFps() {
        return videoFps;
    }

    public float getVideoQuality() {
        return videoQuality;
    }

    public long getSize() {
        return size;
    }

    public int getTime() {
        return time;
    }

    public double getBitrate() {
        return bitrate;
    }

    public double getSpeed() {
        return speed;
    }
}
