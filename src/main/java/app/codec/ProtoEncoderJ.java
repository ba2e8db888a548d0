package app.codec;

import java.io.IOException;

/**
 * Encoder for RecordBd values; the static block nests ProtoField-keyed maps eleven deep.
 */
public final class ProtoEncoderJ implements encoding.ValueEncoder {
    public static final ProtoEncoderJ INSTANCE = new ProtoEncoderJ();

    static {
        Class<ProtoField> type1 = ProtoField.class;
        Class<ProtoField> type2 = ProtoField.class;
        Class<ProtoField> type3 = ProtoField.class;
        Class<ProtoField> type4 = ProtoField.class;
        Class<ProtoField> type5 = ProtoField.class;
        Class<ProtoField> type6 = ProtoField.class;
        Class<ProtoField> type7 = ProtoField.class;
        Class<ProtoField> type8 = ProtoField.class;
        Class<ProtoField> type9 = ProtoField.class;
        Class<ProtoField> type10 = ProtoField.class;
        // Each FieldOf wraps the previous map with the next tag, so the innermost map holds tag 1
        // and the outermost carries tag 11; type1 through type10 all refer to ProtoField.class.
        com.facebook.soloader.c_2.d(ProtoMap.of(ProtoField.class,
                callbacks.FieldOf.of(ProtoMap.of(type10,
                callbacks.FieldOf.of(ProtoMap.of(type9,
                callbacks.FieldOf.of(ProtoMap.of(type8,
                callbacks.FieldOf.of(ProtoMap.of(type7,
                callbacks.FieldOf.of(ProtoMap.of(type6,
                callbacks.FieldOf.of(ProtoMap.of(type5,
                callbacks.FieldOf.of(ProtoMap.of(type4,
                callbacks.FieldOf.of(ProtoMap.of(type3, callbacks.FieldOf.of(ProtoMap.of(type2, callbacks.FieldOf.of(ProtoMap.of(type1, new IntTag(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)), 9)), 10)), 11)));
    }

    @Override // encoding.ValueEncoder
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Throws ClassCastException unless given a RecordBd and an EncoderContext.
        RecordBd recordBd = (RecordBd) value;
        encoding.EncoderContext context = (encoding.EncoderContext) encoderContext;
        throw null;
    }
}
