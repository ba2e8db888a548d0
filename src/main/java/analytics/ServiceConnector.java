package analytics;

/** Connects to the measurement service; pending is the connection attempt under way, if any. */
public class ServiceConnector {
    public Object pending;
}
