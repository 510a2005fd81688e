// Stand-in for ML Kit's Segmentation entry point (selfie segmentation). The stand-in's segmenter
// has no model: it takes the colour of the image border (the median of the border pixels) as the
// background, floods from the border through the pixels close to that colour, and counts every
// pixel the flood does not reach as foreground, so a subject on a plain background is cut out.
// The work is done on a grid of at most 512 pixels a side; the mask (softened at its edges) is
// then sampled up to the size of the upright image. It runs on a background thread.
package com.google.mlkit.vision.segmentation;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Segmentation {
    private static final int GRID = 512;

    private Segmentation() {
    }

    public static Segmenter getClient(SegmenterOptionsBase options) {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        return new Segmenter() {
            @Override
            public Task<SegmentationMask> process(InputImage image) {
                TaskCompletionSource<SegmentationMask> source = new TaskCompletionSource<>();
                worker.execute(() -> {
                    try {
                        source.setResult(segment(image));
                    } catch (RuntimeException e) {
                        source.setException(e);
                    }
                });
                return source.getTask();
            }

            @Override
            public void close() {
                worker.shutdown();
            }
        };
    }

    private static SegmentationMask segment(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        int[] pixels = new int[bw * bh];
        bitmap.getPixels(pixels, 0, bw, 0, 0, bw, bh);
        int rotation = image.getRotationDegrees();
        boolean swap = rotation == 90 || rotation == 270;
        int w = swap ? bh : bw;
        int h = swap ? bw : bh;

        // the upright image sampled on the working grid
        float scale = Math.min(1f, (float) GRID / Math.max(w, h));
        int gw = Math.max(1, Math.round(w * scale));
        int gh = Math.max(1, Math.round(h * scale));
        int[] grid = new int[gw * gh];
        for (int y = 0; y < gh; y++) {
            for (int x = 0; x < gw; x++) {
                int ux = Math.min(w - 1, (int) ((x + 0.5f) * w / gw));
                int uy = Math.min(h - 1, (int) ((y + 0.5f) * h / gh));
                int sx, sy;
                switch (rotation) {
                    case 90: sx = uy; sy = bh - 1 - ux; break;
                    case 180: sx = bw - 1 - ux; sy = bh - 1 - uy; break;
                    case 270: sx = bw - 1 - uy; sy = ux; break;
                    default: sx = ux; sy = uy; break;
                }
                grid[y * gw + x] = pixels[sy * bw + sx];
            }
        }

        float[] confidence = soften(foreground(grid, gw, gh), gw, gh);

        // bilinear sampling of the grid mask up to the upright image size
        ByteBuffer buffer = ByteBuffer.allocateDirect(w * h * 4).order(ByteOrder.nativeOrder());
        for (int y = 0; y < h; y++) {
            float fy = Math.max(0f, Math.min(gh - 1f, (y + 0.5f) * gh / h - 0.5f));
            int y0 = (int) fy;
            int y1 = Math.min(gh - 1, y0 + 1);
            float ty = fy - y0;
            for (int x = 0; x < w; x++) {
                float fx = Math.max(0f, Math.min(gw - 1f, (x + 0.5f) * gw / w - 0.5f));
                int x0 = (int) fx;
                int x1 = Math.min(gw - 1, x0 + 1);
                float tx = fx - x0;
                float top = confidence[y0 * gw + x0] * (1 - tx) + confidence[y0 * gw + x1] * tx;
                float bottom = confidence[y1 * gw + x0] * (1 - tx) + confidence[y1 * gw + x1] * tx;
                buffer.putFloat(top * (1 - ty) + bottom * ty);
            }
        }
        buffer.rewind();
        return new SegmentationMask(buffer, w, h);
    }

    /** 1 for the pixels the flood from the border does not reach, 0 for the background. */
    private static float[] foreground(int[] grid, int w, int h) {
        int borderCount = h == 1 || w == 1 ? w * h : 2 * w + 2 * (h - 2);
        int[] border = new int[borderCount];
        int k = 0;
        for (int i = 0; i < w * h; i++) {
            int x = i % w, y = i / w;
            if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                border[k++] = i;
            }
        }
        int[] reference = new int[3];
        int[] channel = new int[k];
        for (int c = 0; c < 3; c++) {
            int shift = 16 - 8 * c;
            for (int i = 0; i < k; i++) {
                channel[i] = (grid[border[i]] >> shift) & 0xff;
            }
            Arrays.sort(channel);
            reference[c] = channel[k / 2];
        }
        // how far the border itself strays from its median sets how close "background" must be
        float[] spread = new float[k];
        for (int i = 0; i < k; i++) {
            spread[i] = distance(grid[border[i]], reference);
        }
        Arrays.sort(spread);
        float threshold = Math.max(40f, Math.min(120f, spread[(int) (k * 0.9f)] * 2.5f));

        float[] mask = new float[w * h];
        Arrays.fill(mask, 1f);
        int[] queue = new int[w * h];
        int head = 0, tail = 0;
        for (int i = 0; i < k; i++) {
            int p = border[i];
            if (mask[p] == 1f && distance(grid[p], reference) < threshold) {
                mask[p] = 0f;
                queue[tail++] = p;
            }
        }
        while (head < tail) {
            int p = queue[head++];
            int x = p % w, y = p / w;
            int[] next = {x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, y > 0 ? p - w : -1, y < h - 1 ? p + w : -1};
            for (int q : next) {
                if (q >= 0 && mask[q] == 1f && distance(grid[q], reference) < threshold) {
                    mask[q] = 0f;
                    queue[tail++] = q;
                }
            }
        }
        return mask;
    }

    private static float distance(int color, int[] reference) {
        int dr = ((color >> 16) & 0xff) - reference[0];
        int dg = ((color >> 8) & 0xff) - reference[1];
        int db = (color & 0xff) - reference[2];
        return (float) Math.sqrt(dr * dr + dg * dg + db * db);
    }

    /** A 3x3 average, so the cut-out edge fades over a pixel instead of stepping. */
    private static float[] soften(float[] mask, int w, int h) {
        float[] out = new float[mask.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float sum = 0f;
                int count = 0;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int xx = x + dx, yy = y + dy;
                        if (xx >= 0 && yy >= 0 && xx < w && yy < h) {
                            sum += mask[yy * w + xx];
                            count++;
                        }
                    }
                }
                out[y * w + x] = sum / count;
            }
        }
        return out;
    }
}
