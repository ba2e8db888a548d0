package ea;

import java.util.HashMap;
import java.util.Map;

/** The event predicted for each tapped view path. */
public final class b_2 {
    private static final Map<String, String> predicted = new HashMap<>();

    private b_2() {
    }

    public static synchronized void a(String pathId, String event) {
        predicted.put(pathId, event);
    }

    public static synchronized String get(String pathId) {
        return predicted.get(pathId);
    }
}
