package app.codec;

import java.util.Map;

/** A multimap kept as a map from each key to the collection of its values; size counts the values. */
public class MapBackedMultimap {
    public final Map map;
    public int size;

    public MapBackedMultimap(Map map) {
        this.map = map;
    }
}
