package s4;

/** Preconditions. */
public final class g {
    private g() {
    }

    /** Fails with IllegalArgumentException and the message when the condition is false. */
    public static void a(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Fails with IllegalStateException and the message when the condition is false. */
    public static void g(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
