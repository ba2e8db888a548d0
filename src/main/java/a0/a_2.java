package a0;

/** Coordinates cameras that may run at the same time. */
public interface a_2 {
}
