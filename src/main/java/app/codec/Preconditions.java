package app.codec;

/** Preconditions. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
