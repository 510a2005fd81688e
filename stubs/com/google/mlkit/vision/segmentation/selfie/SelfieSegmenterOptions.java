// Stand-in for ML Kit's SelfieSegmenterOptions: detector mode (single image or stream) and
// whether the mask has the image's own size. The stand-in always answers a mask of the image's
// size.
package com.google.mlkit.vision.segmentation.selfie;

import com.google.mlkit.vision.segmentation.SegmenterOptionsBase;

public class SelfieSegmenterOptions extends SegmenterOptionsBase {
    private SelfieSegmenterOptions(int detectorMode, boolean rawSizeMask) {
        super(detectorMode, rawSizeMask);
    }

    public static class Builder {
        private int detectorMode = STREAM_MODE;
        private boolean rawSizeMask;

        public Builder setDetectorMode(int detectorMode) {
            this.detectorMode = detectorMode;
            return this;
        }

        public Builder enableRawSizeMask() {
            this.rawSizeMask = true;
            return this;
        }

        public SelfieSegmenterOptions build() {
            return new SelfieSegmenterOptions(detectorMode, rawSizeMask);
        }
    }
}
