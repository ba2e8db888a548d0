package cf;

/** The app's texture view surface. */
public final class h_2 {
    private h_2() {
    }

    /** Waits for the next frame to be drawn. */
    public interface a_2 {
    }
}
