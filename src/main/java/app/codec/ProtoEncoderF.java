/*
 * Keeps one shared encoder in INSTANCE. Loading the class builds ProtoField maps wrapped layer by
 * layer in FieldOf and hands the outermost to c_2.d.
 */
package app.codec;

import java.io.IOException;

/**
 * Encoder for RecordHh values; the static block nests ProtoField-keyed maps five deep.
 */
public final class ProtoEncoderF implements encoding.ValueEncoder {
    public static final ProtoEncoderF INSTANCE = new ProtoEncoderF();

    static {
        Class<ProtoField> type1 = ProtoField.class;
        Class<ProtoField> type2 = ProtoField.class;
        Class<ProtoField> type3 = ProtoField.class;
        Class<ProtoField> type4 = ProtoField.class;
        // The innermost map holds IntTag(1), and each enclosing FieldOf adds the next tag, ending
        // with 5 at the outside; type1 to type4 are each ProtoField.class.
        com.facebook.soloader.c_2.d(ProtoMap.of(ProtoField.class,
                callbacks.FieldOf.of(ProtoMap.of(type4,
                callbacks.FieldOf.of(ProtoMap.of(type3, callbacks.FieldOf.of(ProtoMap.of(type2, callbacks.FieldOf.of(ProtoMap.of(type1, new IntTag(1)), 2)), 3)), 4)), 5)));
    }

    @Override // encoding.ValueEncoder
    public final void encode(Object value, Object encoderContext) throws IOException {
        RecordHh recordHh = (RecordHh) value;
        encoding.EncoderContext context = (encoding.EncoderContext) encoderContext;
        throw null;
    }
}
