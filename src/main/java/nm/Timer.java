package nm;

import android.os.SystemClock;
import java.util.concurrent.TimeUnit;

/** A moment, kept as wall-clock time a, elapsed-realtime b and uptime c, all in microseconds. */
public class Timer {
    public final long a;
    public final long b;
    public final long c;

    public Timer() {
        a = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        b = TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
        c = TimeUnit.MILLISECONDS.toMicros(SystemClock.uptimeMillis());
    }
}
