package integrity;

import android.util.Log;

/** Logs the messages of a named service. */
public final class ServiceLogger {
    public final String service;

    public ServiceLogger(String service) {
        this.service = service;
    }

    public void log(String message) {
        Log.d(service, message);
    }
}
