// Stand-in for ML Kit's SegmentationMask: width x height floats (native byte order, row by row),
// each the confidence (0..1) that the pixel belongs to the foreground subject.
package com.google.mlkit.vision.segmentation;

import java.nio.ByteBuffer;

public class SegmentationMask {
    private final ByteBuffer buffer;
    private final int width;
    private final int height;

    SegmentationMask(ByteBuffer buffer, int width, int height) {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
