/*
 * Encodes a log request batch by writing its logRequests list as a single field under the
 * logRequest key. EncoderConfig registers INSTANCE for LogRequestWrapper and LogRequest.
 */
package app.firelog;

import encoding.EncoderContext;
import encoding.FieldKey;
import encoding.ValueEncoder;

import java.io.IOException;
import java.util.List;

public final class LogRequestEncoder implements ValueEncoder {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldKey logRequestKey = FieldKey.of("logRequest");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        LogRequestWrapper wrapper = (LogRequestWrapper) value;
        EncoderContext encoderContext = (EncoderContext) context;
        // value must be a LogRequest at runtime, and the whole list is passed to the context as
        // one value.
        List logRequests = ((LogRequest) wrapper).logRequests;
        encoderContext.add(logRequestKey, logRequests);
    }
}
