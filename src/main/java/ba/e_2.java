package ba;

/**
 * The on-device prediction models. None is bundled with the app, so no model is loaded and
 * predictions give null.
 */
public final class e_2 {
    private e_2() {
    }

    /** The tasks a model serves. */
    public enum a_2 {
        MTML_APP_EVENT_PREDICTION
    }

    /** Predicts, for task, one label per input row; null when no model for the task is loaded. */
    public static String[] f(a_2 task, float[][] denseFeatures, String[] textFeatures) {
        return null;
    }
}
