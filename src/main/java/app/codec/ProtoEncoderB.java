/*
 * Exposes a shared encoder through INSTANCE. At class load it passes c_2.d a single ProtoField map
 * holding IntTag(1), with no FieldOf layers.
 */
package app.codec;

import java.io.IOException;

public final class ProtoEncoderB implements encoding.ValueEncoder {
    public static final ProtoEncoderB INSTANCE = new ProtoEncoderB();

    static {
        com.facebook.soloader.c_2.d(ProtoMap.of(ProtoField.class, new IntTag(1)));
    }

    @Override // encoding.ValueEncoder
    public final void encode(Object value, Object encoderContext) throws IOException {
        RecordAd recordAd = (RecordAd) value;
        encoding.EncoderContext context = (encoding.EncoderContext) encoderContext;
        throw null;
    }
}
