package encoding;

import java.util.Map;

/** Describes a field of an encoded object: its name and its properties (such as its tag), by annotation type. */
public final class FieldSpec {
    public final String name;
    public final Map properties;

    public FieldSpec(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
