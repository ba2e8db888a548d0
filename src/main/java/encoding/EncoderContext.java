package encoding;

import java.io.IOException;

/** Where an encoder writes an object's fields. */
public interface EncoderContext {
    EncoderContext add(FieldSpec field, Object value) throws IOException;
}
