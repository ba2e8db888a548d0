package analytics;

import android.os.Bundle;
import android.util.Log;

/** Logs measurement events; host is the measurement runtime (a MeasurementHost) whose clock stamps them. */
public class EventLogger {
    public final Object host;

    public EventLogger(Object host) {
        this.host = host;
    }

    /** Logs the event name from origin with its params, stamped timestampMs. */
    public void logEvent(String origin, String name, Bundle params, boolean onDevice, boolean forward, long timestampMs) {
        Log.i("EventLogger", origin + " " + name + " " + params + " at " + timestampMs);
    }
}
