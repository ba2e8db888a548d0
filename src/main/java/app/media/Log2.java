package app.media;

import android.util.Log;

/** The recorder's debug log, by tag. */
public final class Log2 {
    private Log2() {
    }

    public static void tagged(String tag) {
        Log.d("Recorder", tag);
    }
}
