package app.dispatch;

import java.util.List;

/**
 * A camera device the app drives: it opens the device (again after an error), attaches use cases
 * and counts the uses of its control. state is the open state; 7 means a reopen is pending.
 */
public abstract class CameraHost {
    public int state;
    public CameraControl cameraControl;

    public abstract void attachUseCases(List<?> useCases);

    public abstract void tryForceOpenCameraDevice(boolean fromScheduledReopen);

    public abstract void tryOpenCameraDevice(boolean fromScheduledReopen);

    /** The camera's control; each use taken is given back with decrementUseCount(). */
    public interface CameraControl {
        void decrementUseCount();
    }

    /** Follows the device's state; this$0 is the camera it belongs to. */
    public abstract static class StateCallback {
        public CameraHost this$0;

        /** Whether a reopen should take the device even from another client. */
        public abstract boolean shouldActiveResume();

        /** A scheduled reopen of the device; this$1 is the callback that scheduled it. */
        public static final class ReopenTask {
            public StateCallback this$1;
            public boolean cancelled;
        }
    }
}
