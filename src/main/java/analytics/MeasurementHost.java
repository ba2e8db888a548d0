package analytics;

/** The measurement runtime; clock tells the time events are stamped with. */
public class MeasurementHost {
    public final Object clock;

    public MeasurementHost(Object clock) {
        this.clock = clock;
    }
}
