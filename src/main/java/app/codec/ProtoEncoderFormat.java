package app.codec;

import java.io.IOException;
import java.util.HashMap;

/**
 * Writes a FormatRecord's option under the single "format" field.
 */
public final class ProtoEncoderFormat implements encoding.ValueEncoder {
    /**
     * INSTANCE is built before FORMAT_DESCRIPTOR is assigned, which works because encode reads the
     * descriptor at call time.
     */
    public static final ProtoEncoderFormat INSTANCE = new ProtoEncoderFormat();
    public static final encoding.FieldSpec FORMAT_DESCRIPTOR;

    static {
        HashMap map = ProtoMap.of(ProtoField.class, new IntTag(1));
        // The property map carries tag 1 keyed by ProtoField.class.
        FORMAT_DESCRIPTOR = new encoding.FieldSpec("format", maps.MapSupport.toPropertyMap(map));
    }

    @Override // encoding.ValueEncoder
    public final void encode(Object value, Object encoderContext) throws IOException {
        FormatRecord record = (FormatRecord) value;
        encoding.EncoderContext context = (encoding.EncoderContext) encoderContext;
        FormatOption option = record.option;
        // A null option is passed to the context unchanged.
        context.add(FORMAT_DESCRIPTOR, option);
    }
}
