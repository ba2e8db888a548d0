package app.media;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The recording session: whether it captures (active), the captures waiting for it (pending), the
 * extra pause delay, and the app-indexing session (its id, whether indexing is enabled and the
 * indexer started when it is).
 */
public final class SessionManager {
    private SessionManager() {
    }

    /** Starts indexing the screens. */
    public interface Indexer {
        void start();
    }

    public static volatile boolean active;
    public static final List<Object> pending = new CopyOnWriteArrayList<>();
    public static volatile long extraDelayMs;
    public static volatile boolean inExtraDelay;

    public static final AtomicBoolean indexingEnabled = new AtomicBoolean(false);
    public static volatile String sessionId;
    public static volatile Indexer indexer;
    public static volatile boolean checkingSession;

    /** This device's indexing session id, made on first use. */
    public static synchronized String deviceSessionId() {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        return sessionId;
    }

    /** Starts a capture for listener: it waits in pending until the session takes it. */
    public static void startCapture(Object listener) {
        if (listener != null) {
            pending.add(listener);
        }
    }
}
