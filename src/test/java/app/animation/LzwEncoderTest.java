/*
 * Calls LzwEncoder.writeCode directly on state that the test builds by hand, checking how codes
 * are packed into bytes and how the code width widens and resets.
 */
package app.animation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import org.junit.Test;

public class LzwEncoderTest {
    /**
     * masks[i] has the low i bits set, so masks[9] is 511; with 9 bits the clear code is 256, the
     * end code 257 and the first free entry 258.
     */
    private static LzwEncoder encoder(int bits) {
        LzwEncoder e = new LzwEncoder();
        e.masks = new int[17];
        for (int i = 0; i < e.masks.length; i++) e.masks[i] = (1 << i) - 1;
        e.accumBuf = new byte[256];
        e.initBits = e.nBits = bits;
        e.maxCode = (1 << bits) - 1;
        e.clearCode = 1 << (bits - 1);
        e.eofCode = e.clearCode + 1;
        e.freeEnt = e.clearCode + 2;
        return e;
    }

    @Test
    public void codesArePackedLowBitsFirstIntoOneCountedBlock() throws Exception {
        LzwEncoder e = encoder(9);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        e.writeCode(256, out);
        e.writeCode(65, out);
        e.writeCode(257, out);
        // 256 | 65 << 9 | 257 << 18 = 0x04048300, four bytes after the count byte
        assertArrayEquals(new byte[] {4, 0x00, (byte) 0x83, 0x04, 0x04}, out.toByteArray());
    }

    @Test
    public void codeWidthGrowsOncePastMaxCodeAndResetsOnClear() throws Exception {
        LzwEncoder e = encoder(9);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // With freeEnt at 512, past maxCode 511, the next write widens codes from 9 to 10 bits and
        // raises maxCode to 1023.
        e.freeEnt = 512;
        e.writeCode(1, out);
        assertEquals(10, e.nBits);
        assertEquals(1023, e.maxCode);
        // With clearFlg set, the next write goes back to the starting 9 bits and maxCode 511.
        e.clearFlg = true;
        e.writeCode(256, out);
        assertEquals(9, e.nBits);
        assertEquals(511, e.maxCode);
    }
}
