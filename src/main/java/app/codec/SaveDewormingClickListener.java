package app.codec;

/** Preconditions. */
public final class SaveDewormingClickListener {
    private SaveDewormingClickListener() {
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
