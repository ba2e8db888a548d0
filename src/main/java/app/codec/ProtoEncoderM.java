/*
 * Holds a shared encoder in INSTANCE; loading the class passes c_2.d a ProtoField map nested
 * through two FieldOf layers.
 */
package app.codec;

import java.io.IOException;

/**
 * Encoder for RecordIh values; the static block nests ProtoField-keyed maps three deep.
 */
public final class ProtoEncoderM implements encoding.ValueEncoder {
    public static final ProtoEncoderM INSTANCE = new ProtoEncoderM();

    static {
        Class<ProtoField> type1 = ProtoField.class;
        Class<ProtoField> type2 = ProtoField.class;
        // The innermost IntTag(1) map gets FieldOf tag 2, and that layer gets tag 3; type1 and
        // type2 are the same ProtoField.class.
        com.facebook.soloader.c_2.d(ProtoMap.of(ProtoField.class, callbacks.FieldOf.of(ProtoMap.of(type2, callbacks.FieldOf.of(ProtoMap.of(type1, new IntTag(1)), 2)), 3)));
    }

    @Override // encoding.ValueEncoder
    public final void encode(Object value, Object encoderContext) throws IOException {
        RecordIh recordIh = (RecordIh) value;
        encoding.EncoderContext context = (encoding.EncoderContext) encoderContext;
        throw null;
    }
}
