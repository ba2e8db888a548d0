package surface.tasks;

/** Information about one camera. */
public interface p_2 {
}
