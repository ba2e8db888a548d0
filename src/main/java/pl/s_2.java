package pl;

/** The app's capture request options. */
public final class s_2 {
    private s_2() {
    }

    /** Adds options to capture requests. */
    public interface a_2 {
    }
}
