package callbacks;

/** What the camera reports about itself; getImplementation() gives the class that backs it. */
public interface w_2 {
    w_2 getImplementation();
}
