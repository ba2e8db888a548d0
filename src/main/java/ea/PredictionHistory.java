/*
 * Holds the event predicted for each view path, shared by the whole process. Both methods lock the
 * class, so any thread may call them.
 */
package ea;

import java.util.HashMap;
import java.util.Map;

/** The event predicted for each tapped view path. */
public final class PredictionHistory {
    private static final Map<String, String> predicted = new HashMap<>();

    private PredictionHistory() {
    }

    public static synchronized void addPrediction(String pathId, String event) {
        // A repeated path id replaces its earlier event.
        predicted.put(pathId, event);
    }

    public static synchronized String get(String pathId) {
        return predicted.get(pathId);
    }
}
