// Stand-in for ML Kit's Segmenter: process() answers, through a Task, the foreground mask of the
// image (see Segmentation for how the subject is found).
package com.google.mlkit.vision.segmentation;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;

public interface Segmenter extends Closeable {
    Task<SegmentationMask> process(InputImage image);

    @Override
    void close();
}
