package app.codec;

import java.util.Map;

/** A multimap kept as a map from each key to the collection of its values; size counts the values. */
public class ExecutorTask {
    public final Map map;
    public int size;

    public ExecutorTask(Map map) {
        this.map = map;
    }
}
