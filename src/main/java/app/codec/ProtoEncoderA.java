/*
 * Exposes one shared encoder through INSTANCE. When the class loads, it builds a chain of
 * ProtoField-keyed maps joined by FieldOf and passes the outermost map to c_2.d.
 */
package app.codec;

import java.io.IOException;

/**
 * Encoder for RecordC3 values; its static block nests ProtoField-keyed maps four deep.
 */
public final class ProtoEncoderA implements encoding.ValueEncoder {
    public static final ProtoEncoderA INSTANCE = new ProtoEncoderA();

    static {
        Class<ProtoField> type1 = ProtoField.class;
        Class<ProtoField> type2 = ProtoField.class;
        Class<ProtoField> type3 = ProtoField.class;
        // Reading inward, the FieldOf tags run 4, 3 and 2 around a core map holding IntTag(1);
        // type1 to type3 are the same ProtoField.class as the outer key.
        com.facebook.soloader.c_2.d(ProtoMap.of(ProtoField.class,
                callbacks.FieldOf.of(ProtoMap.of(type3, callbacks.FieldOf.of(ProtoMap.of(type2, callbacks.FieldOf.of(ProtoMap.of(type1, new IntTag(1)), 2)), 3)), 4)));
    }

    @Override // encoding.ValueEncoder
    public final void encode(Object value, Object encoderContext) throws IOException {
        RecordC3 recordC3 = (RecordC3) value;
        encoding.EncoderContext context = (encoding.EncoderContext) encoderContext;
        throw null;
    }
}
