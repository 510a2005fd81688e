/*
 * Transformer that either returns its input resource as is (type 0, shared as IDENTITY) or
 * replaces it with a byte result. The bytes come from the buffer behind a buffered drawable's
 * frame decoder. The decoder's own buffer is read through a read-only view.
 */
package app.image.transform;

import arrays.ArrayBufferView;

import resource.ClickContext;

import bytes.BytesResult;

import bufferutil.BufferUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import drawable.BufferedDrawable;
import drawable.FrameSource;

import config.Options;

public final class BufferTransformer implements Transformer {
    public static final BufferTransformer IDENTITY = new BufferTransformer(0);
    public final int type;

    public BufferTransformer(int type) {
        this.type = type;
    }

    // Type 0 passes the resource through; any other type copies the backing buffer into a byte array.
    @Override
    public final ClickContext transform(ClickContext clickDecision, Options options) {
        ClickContext result;
        switch (this.type) {
            default:
                // Casts assume the resource holds a BufferedDrawable whose frame source is a
                // FrameSource; any other content throws ClassCastException.
                ByteBuffer readOnlyBuffer = ((FrameSource) ((BufferedDrawable) clickDecision.get()).state.frameSource).decoder.buffer.asReadOnlyBuffer();
                AtomicReference atomicReference = BufferUtils.bufferRef;
                ArrayBufferView arrayView = (readOnlyBuffer.isReadOnly() || !readOnlyBuffer.hasArray()) ? null : new ArrayBufferView(readOnlyBuffer.arrayOffset(), readOnlyBuffer.limit(), readOnlyBuffer.array());
                byte[] array = (arrayView != null && arrayView.offset == 0 && arrayView.limit == ((byte[]) arrayView.data).length) ? readOnlyBuffer.array() : null;
                if (array == null) {
                    // The copy covers indices 0 to limit. The view's position is reset because it
                    // inherits the decoder buffer's position, while the decoder buffer's own
                    // position stays untouched.
                    ByteBuffer copySource = readOnlyBuffer.asReadOnlyBuffer();
                    byte[] bytes = new byte[copySource.limit()];
                    ((Buffer) copySource).position(0);
                    copySource.get(bytes);
                    array = bytes;
                }
                result = new BytesResult(array);
                break;
            case 0:
                result = clickDecision;
                break;
        }
        return result;
    }
}
