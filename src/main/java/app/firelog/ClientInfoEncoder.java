/*
 * Encodes a ClientInfo by adding its two fields to the EncoderContext under named keys, clientType
 * first and then androidClientInfo. EncoderConfig registers the shared INSTANCE for ClientInfoBase
 * and ClientInfo.
 */
package app.firelog;

import encoding.EncoderContext;
import encoding.FieldKey;
import encoding.ValueEncoder;

import java.io.IOException;

public final class ClientInfoEncoder implements ValueEncoder {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final FieldKey androidClientInfoKey = FieldKey.of("androidClientInfo");
    public static final FieldKey clientTypeKey = FieldKey.of("clientType");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // value must be a ClientInfo at runtime, because the fields are read only after the second
        // cast.
        ClientInfoBase base = (ClientInfoBase) value;
        EncoderContext encoderContext = (EncoderContext) context;
        ClientInfo clientInfo = (ClientInfo) base;
        ClientType clientType = clientInfo.clientType;
        encoderContext.add(clientTypeKey, clientType);
        AndroidClientInfoBase androidClientInfo = clientInfo.androidClientInfo;
        encoderContext.add(androidClientInfoKey, androidClientInfo);
    }
}
