/*
 * Call start, set the repeat count before the first addFrame because it is written only then, add
 * the frames, and call finish. The delay is read for every frame, so it can change between frames.
 * The first frame fixes the width and height and writes the screen descriptor, palette and loop
 * block; later frames of another size are scaled to match. Each frame's pixels are mapped to
 * palette indexes by colorIndex, ignoring alpha, and compressed by compress using a new
 * LzwEncoder. finish writes the trailer and flushes, but does not close the stream.
 */
package app.animation;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes an animated GIF89a: the header, one global colour table, the looping extension, then
 * for every frame a graphic control block (delay), an image descriptor and the LZW image data,
 * packed by LzwEncoder. Colours are mapped onto a fixed 6x7x6 colour cube.
 */
public final class GifEncoder {
    /**
     * Size of the LZW hash table, kept larger than the 4096 possible codes so free slots always
     * remain.
     */
    private static final int HSIZE = 5003;
    /**
     * Codes are at most 12 bits wide, so 4096 codes exist before the table must be cleared.
     */
    private static final int MAX_BITS = 12;
    private static final int MAX_MAX_CODE = 1 << MAX_BITS;

    public OutputStream out;
    public int width;
    public int height;
    /**
     * Stored in hundredths of a second; the default 10 means 100 ms until setDelay is called.
     */
    public int delay = 10;
    /**
     * 0 goes into the loop block and means loop forever; any negative value leaves the block out.
     */
    public int repeat = 0;
    public boolean firstFrame = true;

    public final void start(OutputStream os) throws IOException {
        this.out = os;
        this.firstFrame = true;
        writeString("GIF89a");
    }

    /** Delay between frames in milliseconds (GIF keeps hundredths of a second). */
    public final void setDelay(int ms) {
        // For example, 125 ms gives 12.5, which rounds to 13.
        this.delay = Math.round(ms / 10.0f);
    }

    public final void setRepeat(int count) {
        this.repeat = count;
    }

    public final void addFrame(Bitmap frame) throws IOException {
        if (this.firstFrame) {
            this.width = frame.getWidth();
            this.height = frame.getHeight();
            writeShort(this.width);
            writeShort(this.height);
            // global colour table of 256 entries, colour resolution 8 bits
            this.out.write(0x80 | 0x70 | 7);
            // Background colour index 0 and pixel aspect ratio 0 follow, then one RGB triple from
            // paletteColor for each of the 256 entries.
            this.out.write(0);
            this.out.write(0);
            for (int i = 0; i < 256; i++) {
                int c = paletteColor(i);
                this.out.write((c >> 16) & 255);
                this.out.write((c >> 8) & 255);
                this.out.write(c & 255);
            }
            // Written only on the first frame, so a setRepeat call after it has no effect. The
            // sub-block holds 1 and then the count, little-endian.
            if (this.repeat >= 0) {
                this.out.write(0x21);
                this.out.write(0xff);
                this.out.write(11);
                writeString("NETSCAPE2.0");
                this.out.write(3);
                this.out.write(1);
                writeShort(this.repeat);
                this.out.write(0);
            }
            this.firstFrame = false;
        }
        Bitmap image = frame;
        // The screen size is already written, so a frame of another size is stretched to the first
        // frame's size.
        if (frame.getWidth() != this.width || frame.getHeight() != this.height) {
            image = Bitmap.createScaledBitmap(frame, this.width, this.height, true);
        }
        int[] argb = new int[this.width * this.height];
        image.getPixels(argb, 0, this.width, 0, 0, this.width, this.height);
        byte[] indexed = new byte[argb.length];
        // White maps to index 251 and black to 0; the alpha byte is dropped.
        for (int i = 0; i < argb.length; i++) {
            indexed[i] = (byte) colorIndex(argb[i]);
        }
        // graphic control extension: no transparency, dispose none
        this.out.write(0x21);
        this.out.write(0xf9);
        this.out.write(4);
        // Packed byte 0 leaves transparency off, so the transparent index 0 written below is
        // ignored; the final 0 ends the block.
        this.out.write(0);
        writeShort(this.delay);
        this.out.write(0);
        this.out.write(0);
        // image descriptor, no local colour table
        this.out.write(0x2c);
        writeShort(0);
        writeShort(0);
        writeShort(this.width);
        writeShort(this.height);
        // Packed byte 0 means no local table and no interlace, so rows run top to bottom and the
        // global palette is used.
        this.out.write(0);
        encodePixels(indexed, 8);
    }

    public final void finish() throws IOException {
        // 0x3b is the GIF trailer that ends the file.
        this.out.write(0x3b);
        this.out.flush();
    }

    /** 6 levels of red, 7 of green, 6 of blue: 252 colours, the rest black. */
    public static int paletteColor(int index) {
        // Index 100 gives r 2, g 16 % 7 = 2 and b 4, which becomes the colour 102, 85, 204.
        if (index >= 252) {
            return 0;
        }
        int r = index / 42;
        int g = (index / 6) % 7;
        int b = index % 6;
        return ((r * 255 / 5) << 16) | ((g * 255 / 6) << 8) | (b * 255 / 5);
    }

    public static int colorIndex(int argb) {
        // Each channel is rounded to its nearest level: 0 to 5 for red and blue, 0 to 6 for green.
        // White gives 5*42 + 6*6 + 5 = 251, so every index stays below 252.
        int r = (((argb >> 16) & 255) * 5 + 127) / 255;
        int g = (((argb >> 8) & 255) * 6 + 127) / 255;
        int b = ((argb & 255) * 5 + 127) / 255;
        return r * 42 + g * 6 + b;
    }

    private void encodePixels(byte[] pixels, int colorDepth) throws IOException {
        LzwEncoder lzw = new LzwEncoder();
        lzw.pixels = pixels;
        lzw.imgWidth = this.width;
        lzw.imgHeight = this.height;
        // masks[i] is 2^i - 1 for i from 0 to 16, the low-bit masks handed to LzwEncoder.
        lzw.masks = new int[17];
        for (int i = 0; i < lzw.masks.length; i++) {
            lzw.masks[i] = (1 << i) - 1;
        }
        lzw.htab = new int[HSIZE];
        lzw.codetab = new int[HSIZE];
        lzw.accumBuf = new byte[256];
        // The minimum code size is 8 for 8-bit indexes, and the first codes are one bit wider, at
        // 9.
        int initCodeSize = Math.max(2, colorDepth);
        this.out.write(initCodeSize);
        compress(lzw, initCodeSize + 1);
        // A zero-length sub-block ends the image data.
        this.out.write(0);
    }

    private void compress(LzwEncoder lzw, int initBits) throws IOException {
        // With initBits 9 the clear code is 256, the end code is 257, the first free code is 258,
        // and codes start at 9 bits, up to 511.
        lzw.initBits = initBits;
        lzw.clearFlg = false;
        lzw.nBits = initBits;
        lzw.maxCode = (1 << initBits) - 1;
        lzw.clearCode = 1 << (initBits - 1);
        lzw.eofCode = lzw.clearCode + 1;
        lzw.freeEnt = lzw.clearCode + 2;
        lzw.accumCount = 0;
        lzw.curAccum = 0;
        lzw.curBits = 0;
        byte[] pixels = lzw.pixels;
        int remaining = pixels.length;
        int pos = 0;
        // The first pixel is read without a check, so the frame needs at least one pixel; it
        // becomes the current prefix code.
        int ent = pixels[pos++] & 255;
        remaining--;
        int hshift = 0;
        // 5003 doubles four times while below 65536, so hshift is 4. Then i = (c << 4) ^ ent stays
        // within 0 to 4095, inside the table.
        for (int fcode = HSIZE; fcode < 65536; fcode *= 2) {
            hshift++;
        }
        hshift = 8 - hshift;
        clearHash(lzw);
        lzw.writeCode(lzw.clearCode, this.out);
        outer:
        while (remaining > 0) {
            int c = pixels[pos++] & 255;
            remaining--;
            // fcode is a unique key for the pair made of prefix ent and next index c; a match
            // means the longer string already has a code.
            int fcode = (c << MAX_BITS) + ent;
            int i = (c << hshift) ^ ent;
            if (lzw.htab[i] == fcode) {
                ent = lzw.codetab[i];
                continue;
            } else if (lzw.htab[i] >= 0) {
                // On a collision, the probe steps back by HSIZE - i with wraparound until it finds
                // the key or an empty slot (-1). The empty slot it stops on is where a new entry
                // is stored.
                int disp = HSIZE - i;
                if (i == 0) {
                    disp = 1;
                }
                do {
                    if ((i -= disp) < 0) {
                        i += HSIZE;
                    }
                    if (lzw.htab[i] == fcode) {
                        ent = lzw.codetab[i];
                        continue outer;
                    }
                } while (lzw.htab[i] >= 0);
            }
            // No code exists for prefix plus c, so the prefix is emitted and a new string starts
            // from c.
            lzw.writeCode(ent, this.out);
            ent = c;
            // Below 4096 the new string gets the next code. Once all codes are used, the table is
            // emptied and a clear code is emitted so the decoder resets too.
            if (lzw.freeEnt < MAX_MAX_CODE) {
                lzw.codetab[i] = lzw.freeEnt++;
                lzw.htab[i] = fcode;
            } else {
                clearHash(lzw);
                lzw.freeEnt = lzw.clearCode + 2;
                lzw.clearFlg = true;
                lzw.writeCode(lzw.clearCode, this.out);
            }
        }
        // The last prefix is emitted, then the end code.
        lzw.writeCode(ent, this.out);
        lzw.writeCode(lzw.eofCode, this.out);
    }

    private static void clearHash(LzwEncoder lzw) {
        for (int i = 0; i < HSIZE; i++) {
            lzw.htab[i] = -1;
        }
    }

    private void writeShort(int value) throws IOException {
        // Little-endian, as GIF requires: 300 is written as 0x2C, then 0x01.
        this.out.write(value & 255);
        this.out.write((value >> 8) & 255);
    }

    private void writeString(String s) throws IOException {
        // Only the low 8 bits of each char are written, which is enough for the ASCII tags written
        // here.
        for (int i = 0; i < s.length(); i++) {
            this.out.write((byte) s.charAt(i));
        }
    }
}
