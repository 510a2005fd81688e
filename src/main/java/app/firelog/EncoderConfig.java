/*
 * Registers one shared encoder per model family with an EncoderRegistry. Each encoder goes under
 * both a base or wrapper type and its concrete class, so a lookup by either type finds the same
 * encoder. Six encoders are paired with twelve classes, and no encoding happens here.
 */
package app.firelog;

import encoderbuilder.EncoderBuilder;
import encoderconfig.EncoderRegistry;

public final class EncoderConfig {
    public static final EncoderConfig INSTANCE = new EncoderConfig();

    public final void configure(EncoderRegistry config) {
        LogRequestEncoder logRequestEncoder = LogRequestEncoder.INSTANCE;
        // register is called through this cast, so the registry passed in must be an
        // EncoderBuilder at runtime.
        EncoderBuilder builder = (EncoderBuilder) config;
        builder.register(LogRequestWrapper.class, logRequestEncoder);
        builder.register(LogRequest.class, logRequestEncoder);

        LogEventEncoder logEventEncoder = LogEventEncoder.INSTANCE;
        builder.register(LogEvent.class, logEventEncoder);
        builder.register(LogEventWrapper.class, logEventEncoder);

        ClientInfoEncoder clientInfoEncoder = ClientInfoEncoder.INSTANCE;
        builder.register(ClientInfoBase.class, clientInfoEncoder);
        builder.register(ClientInfo.class, clientInfoEncoder);

        AndroidClientInfoEncoder androidClientInfoEncoder = AndroidClientInfoEncoder.INSTANCE;
        builder.register(AndroidClientInfoBase.class, androidClientInfoEncoder);
        builder.register(AndroidClientInfo.class, androidClientInfoEncoder);

        // LogEventExtra shares LogEventBaseEncoder with LogEventBase instead of having an encoder
        // of its own.
        LogEventBaseEncoder logEventBaseEncoder = LogEventBaseEncoder.INSTANCE;
        builder.register(LogEventBase.class, logEventBaseEncoder);
        builder.register(LogEventExtra.class, logEventBaseEncoder);

        NetworkInfoEncoder networkInfoEncoder = NetworkInfoEncoder.INSTANCE;
        builder.register(NetworkInfoBase.class, networkInfoEncoder);
        builder.register(NetworkInfo2.class, networkInfoEncoder);
    }
}
