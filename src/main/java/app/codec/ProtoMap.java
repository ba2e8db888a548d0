package app.codec;

import java.util.HashMap;

/** Builds the property map of an encoded field. */
public final class ProtoMap {
    private ProtoMap() {
    }

    public static HashMap of(Class<?> key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }
}
