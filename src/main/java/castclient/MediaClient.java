package castclient;

import android.util.Log;

/** Controls the media on a cast receiver: play/pause and seek, once attached to a session. */
public abstract class MediaClient {
    public abstract boolean isAttached();

    public abstract void togglePlayback();

    public abstract void seek(long positionMs);

    /** Reported when a request is made with no session attached. */
    public static void errorResult() {
        Log.w("MediaClient", "No cast session is attached");
    }

    /** Sends a request to the receiver. */
    public static void enqueue(Runnable request) {
        request.run();
    }
}
