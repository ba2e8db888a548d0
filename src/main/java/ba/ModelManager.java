package ba;

/**
 * The on-device prediction models. None is bundled with the app, so no model is loaded and
 * predictions give null.
 */
public final class ModelManager {
    private ModelManager() {
    }

    /** The tasks a model serves. */
    public enum Task {
        MTML_APP_EVENT_PREDICTION
    }

    /** Predicts, for task, one label per input row; null when no model for the task is loaded. */
    public static String[] predict(Task task, float[][] denseFeatures, String[] textFeatures) {
        return null;
    }
}
