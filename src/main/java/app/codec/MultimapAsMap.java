package app.codec;

import java.util.Map;

/** The map view of a multimap: map is its backing map, tasks the multimap. */
public final class MultimapAsMap {
    public final MapBackedMultimap tasks;
    public final Map map;

    public MultimapAsMap(MapBackedMultimap tasks) {
        this.tasks = tasks;
        this.map = tasks.map;
    }
}
