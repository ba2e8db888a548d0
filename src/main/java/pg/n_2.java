package pg;

/** The app's listener set: events are handed to each listener in turn. */
public final class n_2 {
    private n_2() {
    }

    /** An event, handed to one listener at a time. */
    public interface a_2<T> {
        void invoke(T listener);
    }
}
