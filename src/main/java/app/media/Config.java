package app.media;

/** Recorder settings. */
public final class Config {
    private Config() {
    }

    /** How long a pause sleeps, in ms. */
    public static long SLEEP_MS = 500L;
    /** Whether each recorder step is reported. */
    public static boolean verbose;
}
