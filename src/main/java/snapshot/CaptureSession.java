package snapshot;

import java.util.concurrent.CountDownLatch;

/** One screen capture; latch is released once its bitmap has arrived. */
public final class CaptureSession {
    public final CountDownLatch latch = new CountDownLatch(1);
}
