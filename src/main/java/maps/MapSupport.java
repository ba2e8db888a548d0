package maps;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Map helpers. */
public final class MapSupport {
    private MapSupport() {
    }

    /** An unmodifiable copy of a field's properties. */
    public static Map toPropertyMap(Map properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }
}
