/*
 * Encodes a NetworkInfo2 as two fields written to the EncoderContext, networkType first and then
 * mobileSubtype, each under its own key. EncoderConfig registers INSTANCE for NetworkInfoBase and
 * NetworkInfo2.
 */
package app.firelog;

import encoding.EncoderContext;
import encoding.FieldKey;
import encoding.ValueEncoder;

import java.io.IOException;

public final class NetworkInfoEncoder implements ValueEncoder {
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
    public static final FieldKey mobileSubtypeKey = FieldKey.of("mobileSubtype");
    public static final FieldKey networkTypeKey = FieldKey.of("networkType");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        NetworkInfoBase base = (NetworkInfoBase) value;
        EncoderContext encoderContext = (EncoderContext) context;
        // value must be a NetworkInfo2 at runtime, because both fields are read after this cast.
        NetworkInfo2 networkInfo = (NetworkInfo2) base;
        NetworkType networkType = networkInfo.networkType;
        encoderContext.add(networkTypeKey, networkType);
        encoderContext.add(mobileSubtypeKey, networkInfo.mobileSubtype);
    }
}
