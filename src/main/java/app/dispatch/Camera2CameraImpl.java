package app.dispatch;

import c0.UseCaseAttachState;

/**
 * A camera that runs use cases: useCaseAttachState is the registry of its use cases and their
 * configs; debugLog() logs a step, updateCaptureSessionConfig() brings the capture session in line
 * with the active use cases.
 */
public abstract class Camera2CameraImpl {
    public final UseCaseAttachState useCaseAttachState = new UseCaseAttachState();

    public void debugLog(String message) {
        android.util.Log.d("Camera", message);
    }

    public abstract void updateCaptureSessionConfig();
}
