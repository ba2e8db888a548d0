package recorder;

/** Pauses recording for a while; skipExtraDelay skips the extra delay once. */
public class PauseTask {
    /** Pauses asked for and not yet run. */
    public static volatile int pendingCount;
    public volatile boolean sleeping;
    public volatile boolean skipExtraDelay;
}
