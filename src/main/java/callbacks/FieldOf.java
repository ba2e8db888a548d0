package callbacks;

import java.util.Map;

/** An encoded field nested in another: its own properties and the tag it has in the outer message. */
public final class FieldOf {
    public final Map properties;
    public final int tag;

    private FieldOf(Map properties, int tag) {
        this.properties = properties;
        this.tag = tag;
    }

    public static FieldOf of(Map properties, int tag) {
        return new FieldOf(properties, tag);
    }
}
