/*
 * Lists the four screen edges, with fixed lists that group them by axis for callers that need a
 * set of edges.
 */
package app.swipe;

import java.util.Arrays;
import java.util.List;

public enum Edge {
    Left,
    Right,
    Top,
    Bottom;

    public static final List<Edge> ALL;
    public static final List<Edge> HORIZONTAL;
    public static final List<Edge> VERTICAL;

    private Edge() {
    }

    static {
        // Arrays.asList gives fixed-size lists, so set works on them but add or remove throws
        // UnsupportedOperationException.
        HORIZONTAL = Arrays.asList(new Edge[]{Left, Right});
        VERTICAL = Arrays.asList(new Edge[]{Top, Bottom});
        // values() returns the constants in declaration order, so ALL is Left, Right, Top, Bottom.
        ALL = Arrays.asList(values());
    }
}
