package app.media;

import android.util.Log;

/** The recorder's debug log, by tag. */
public final class RecorderLog {
    private RecorderLog() {
    }

    public static void tagged(String tag) {
        Log.d("Recorder", tag);
    }
}
