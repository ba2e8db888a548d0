package integrity;

/** Provides an object. */
public interface Provider {
    Object get();
}
