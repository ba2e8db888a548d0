package app.dispatch;

/** A camera capture session; onClosed is told when the session is closed. */
public abstract class CaptureSessionBase {
    public abstract void onClosed(CaptureSessionBase session);
}
