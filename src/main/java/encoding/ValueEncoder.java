package encoding;

import java.io.IOException;

/** Writes one kind of object into an EncoderContext. */
public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
