package df;

/** The app's DRM session events. */
public final class g {
    private g() {
    }

    /** Told when a DRM session failed. */
    public interface a_2 {
        void e(Exception error);
    }
}
