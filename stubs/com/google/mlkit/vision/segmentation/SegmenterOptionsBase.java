// Stand-in for ML Kit segmentation's SegmenterOptionsBase: the options a Segmenter is made with.
package com.google.mlkit.vision.segmentation;

public abstract class SegmenterOptionsBase {
    public static final int STREAM_MODE = 1;
    public static final int SINGLE_IMAGE_MODE = 2;

    private final int detectorMode;
    private final boolean rawSizeMask;

    protected SegmenterOptionsBase(int detectorMode, boolean rawSizeMask) {
        this.detectorMode = detectorMode;
        this.rawSizeMask = rawSizeMask;
    }

    public int getDetectorMode() {
        return detectorMode;
    }

    public boolean isRawSizeMaskEnabled() {
        return rawSizeMask;
    }
}
