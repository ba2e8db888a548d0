/*
 * Exposes a shared encoder through INSTANCE; when the class loads, c_2.d receives a ProtoField map
 * with one FieldOf layer inside it.
 */
package app.codec;

import java.io.IOException;

/**
 * Encoder for RecordFi values; the static block nests ProtoField-keyed maps two deep.
 */
public final class ProtoEncoderN implements encoding.ValueEncoder {
    public static final ProtoEncoderN INSTANCE = new ProtoEncoderN();

    static {
        Class<ProtoField> type1 = ProtoField.class;
        // FieldOf puts tag 2 on the map that holds IntTag(1); type1 is the same ProtoField.class
        // as the outer key.
        com.facebook.soloader.c_2.d(ProtoMap.of(ProtoField.class, callbacks.FieldOf.of(ProtoMap.of(type1, new IntTag(1)), 2)));
    }

    @Override // encoding.ValueEncoder
    public final void encode(Object value, Object encoderContext) throws IOException {
        RecordFi recordFi = (RecordFi) value;
        encoding.EncoderContext context = (encoding.EncoderContext) encoderContext;
        throw null;
    }
}
