package cj;

/** Told when a task fails. */
public interface e_2 {
    void e(Exception exception);
}
