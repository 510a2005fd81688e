/*
 * Packs variable-width LZW codes into bytes, low bits first, and writes them to a stream as blocks
 * of up to 254 bytes, each preceded by its count byte. All state lives in public fields that
 * writeCode carries across calls: the pending bit accumulator, the current code width and its
 * limit, and freeEnt, which this class reads but never changes.
 */
package app.animation;

import java.io.IOException;
import java.io.OutputStream;

public final class LzwEncoder {
    public int curAccum;
    public int curBits;
    public boolean clearFlg;
    public int freeEnt;
    public int imgHeight;
    public int imgWidth;
    public int[] masks;
    public int[] codetab;
    public int[] htab;
    public int initBits;
    public int clearCode;
    public int eofCode;
    public int accumCount;
    public byte[] accumBuf;
    public int nBits;
    public int maxCode;
    public byte[] pixels;

    public final void writeCode(int code, OutputStream out) throws IOException {
        // Keeps only the curBits bits still pending, so masks needs at least curBits+1 entries.
        // Between ordinary calls curBits is 0 to 7.
        this.curAccum = this.curAccum & this.masks[this.curBits];
        if (this.curBits > 0) {
            this.curAccum = this.curAccum | (code << this.curBits);
        } else {
            this.curAccum = code;
        }
        // With 3 pending bits and a 9-bit code, 12 bits are pending; the loop emits one byte and
        // leaves 4.
        this.curBits += this.nBits;
        while (this.curBits >= 8) {
            byte currentByte = (byte) (this.curAccum & 255);
            int currentCount = this.accumCount;
            this.accumCount = currentCount + 1;
            accumBuf[currentCount] = currentByte;
            // accumBuf needs room for 254 bytes.
            if (this.accumCount >= 254 && this.accumCount > 0) {
                out.write(this.accumCount);
                out.write(this.accumBuf, 0, this.accumCount);
                this.accumCount = 0;
            }
            this.curAccum >>= 8;
            this.curBits -= 8;
        }
        // The width grows by one once freeEnt passes maxCode, for example from 9 to 10 bits when
        // freeEnt reaches 512. At 12 bits maxCode becomes 4096, so growing past 12 would need
        // freeEnt above 4096.
        if (this.freeEnt > this.maxCode || this.clearFlg) {
            // A pending clear takes priority and resets the width, so initBits 9 gives maxCode
            // 511.
            if (this.clearFlg) {
                this.nBits = this.initBits;
                this.maxCode = (1 << this.nBits) - 1;
                this.clearFlg = false;
            } else {
                this.nBits++;
                if (this.nBits == 12) {
                    this.maxCode = 4096;
                } else {
                    this.maxCode = (1 << this.nBits) - 1;
                }
            }
        }
        // The end code flushes the last partial byte and any unfinished block, so it has to be the
        // final code written.
        if (code == this.eofCode) {
            while (this.curBits > 0) {
                byte currentByte = (byte) (this.curAccum & 255);
                int currentCount = this.accumCount;
                this.accumCount = currentCount + 1;
                this.accumBuf[currentCount] = currentByte;
                if (this.accumCount >= 254 && this.accumCount > 0) {
                    out.write(this.accumCount);
                    out.write(this.accumBuf, 0, this.accumCount);
                    this.accumCount = 0;
                }
                this.curAccum >>= 8;
                this.curBits -= 8;
            }
            if (this.accumCount > 0) {
                out.write(this.accumCount);
                out.write(this.accumBuf, 0, this.accumCount);
                this.accumCount = 0;
            }
        }
    }
}
