/*
 * Encodes three generated frames with GifEncoder, then decodes the bytes with the Java image I/O
 * GIF reader and checks the frame count, the size and sampled pixels. It runs under Robolectric so
 * that android Bitmap works on the JVM.
 */
package app.animation;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GifEncoderTest {
    @Test
    public void framesDecodeBackToTheirPaletteColours() throws Exception {
        int width = 160, height = 120;
        Bitmap[] frames = new Bitmap[3];
        for (int f = 0; f < frames.length; f++) {
            int[] pixels = new int[width * height];
            for (int i = 0; i < pixels.length; i++) {
                // varied enough to fill the 4096-code table, so the clear code is exercised
                pixels[i] = 0xff000000 | ((i * 7 + f * 50) % 256) << 16 | ((i / 3) % 256) << 8 | (i * 13 % 256);
            }
            frames[f] = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GifEncoder encoder = new GifEncoder();
        encoder.start(out);
        encoder.setDelay(150);
        for (Bitmap frame : frames) {
            encoder.addFrame(frame);
        }
        encoder.finish();

        // The first GIF reader that ImageIO offers is used; getNumImages(true) lets it search the
        // whole stream, so the three frames must all be readable.
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            reader.setInput(in);
            assertEquals(frames.length, reader.getNumImages(true));
            for (int f = 0; f < frames.length; f++) {
                BufferedImage decoded = reader.read(f);
                assertEquals(width, decoded.getWidth());
                assertEquals(height, decoded.getHeight());
                // Steps of 7 rows and 5 columns sample 18 rows by 32 columns, 576 pixels per
                // frame.
                for (int y = 0; y < height; y += 7) {
                    for (int x = 0; x < width; x += 5) {
                        // The expected value comes from the encoder's own colorIndex and
                        // paletteColor, so the check is that pixels decode to their palette
                        // colours, not to the source colours; the decoded alpha byte is masked
                        // off.
                        int expected = GifEncoder.paletteColor(GifEncoder.colorIndex(frames[f].getPixel(x, y)));
                        assertEquals(expected, decoded.getRGB(x, y) & 0xffffff);
                    }
                }
            }
        }
    }
}
