package pg;

import android.util.Log;

/** The media code's log. */
public final class o_2 {
    private o_2() {
    }

    /** Logs an error. */
    public static void b(String tag, String message) {
        Log.e(tag, message);
    }

    /** Logs a warning. */
    public static void e(String tag, String message) {
        Log.w(tag, message);
    }
}
