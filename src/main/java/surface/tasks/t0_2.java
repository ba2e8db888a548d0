package surface.tasks;

import android.util.Log;

/** The camera code's logger. */
public final class t0_2 {
    private t0_2() {
    }

    /** Logs a warning. */
    public static void a(String tag, String message) {
        Log.w(tag, message);
    }
}
