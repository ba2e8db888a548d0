package pg;

/** Takes a value. */
public interface e_2<T> {
    void accept(T value);
}
