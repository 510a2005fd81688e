package filters;

import android.graphics.Bitmap;

/**
 * Blurs the cover-scaled square behind a fitted photo, so the slideshow frame's empty bands show
 * a soft copy of the photo.
 */
public final class BitmapFilter {
    private static final int RADIUS = 24;
    private static final int PASSES = 3;

    private BitmapFilter() {
    }

    /** Blurs bitmap in place (it must be mutable): three box-blur passes each way. */
    public static void apply(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < PASSES; pass++) {
            blur(pixels, buffer, width, height, 1, width);
            blur(buffer, pixels, height, width, width, 1);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    // Running-sum box blur along lines of length `length`; step moves along a line, lineStep to
    // the next line. Edges repeat the border pixel.
    private static void blur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        int window = RADIUS * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -RADIUS; i <= RADIUS; i++) {
                int p = in[base + Math.max(0, Math.min(i, length - 1)) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[base + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int add = in[base + Math.min(i + RADIUS + 1, length - 1) * step];
                int remove = in[base + Math.max(i - RADIUS, 0) * step];
                a += (add >>> 24) - (remove >>> 24);
                r += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                b += (add & 0xff) - (remove & 0xff);
            }
        }
    }
}
