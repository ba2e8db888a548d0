package lc;

import java.io.Closeable;

/** A decoded image held in memory; closing it frees its memory. */
public class h_2 implements Closeable {
    private boolean closed;

    @Override
    public synchronized void close() {
        closed = true;
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    /** Closes image, if any. */
    public static void c(h_2 image) {
        if (image != null) {
            image.close();
        }
    }
}
