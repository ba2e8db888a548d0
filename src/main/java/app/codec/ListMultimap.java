package app.codec;

import java.util.Map;

/** A multimap whose values per key are lists. */
public class ListMultimap extends MapBackedMultimap {
    public ListMultimap(Map map) {
        super(map);
    }
}
