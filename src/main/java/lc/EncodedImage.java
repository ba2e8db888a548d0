package lc;

import java.io.Closeable;

/** An encoded image held in memory; closing it frees its memory. */
public class EncodedImage implements Closeable {
    private boolean closed;

    @Override
    public synchronized void close() {
        closed = true;
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    /** Closes image, if any. */
    public static void closeSafely(EncodedImage image) {
        if (image != null) {
            image.close();
        }
    }
}
