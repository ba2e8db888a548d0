/*
 * Holds one shared encoder in INSTANCE. When the class loads, it stacks ProtoField maps inside
 * five FieldOf layers and passes the outermost map to c_2.d.
 */
package app.codec;

import java.io.IOException;

/**
 * Encoder for RecordCc values; the static block nests ProtoField-keyed maps six deep.
 */
public final class ProtoEncoderI implements encoding.ValueEncoder {
    public static final ProtoEncoderI INSTANCE = new ProtoEncoderI();

    static {
        Class<ProtoField> type1 = ProtoField.class;
        Class<ProtoField> type2 = ProtoField.class;
        Class<ProtoField> type3 = ProtoField.class;
        Class<ProtoField> type4 = ProtoField.class;
        Class<ProtoField> type5 = ProtoField.class;
        // From the inside out: IntTag(1), then FieldOf tags 2 through 6, one per layer; type1 to
        // type5 are each ProtoField.class, the same as the outer key.
        com.facebook.soloader.c_2.d(ProtoMap.of(ProtoField.class,
                callbacks.FieldOf.of(ProtoMap.of(type5,
                callbacks.FieldOf.of(ProtoMap.of(type4,
                callbacks.FieldOf.of(ProtoMap.of(type3, callbacks.FieldOf.of(ProtoMap.of(type2, callbacks.FieldOf.of(ProtoMap.of(type1, new IntTag(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override // encoding.ValueEncoder
    public final void encode(Object value, Object encoderContext) throws IOException {
        RecordCc recordCc = (RecordCc) value;
        encoding.EncoderContext context = (encoding.EncoderContext) encoderContext;
        throw null;
    }
}
