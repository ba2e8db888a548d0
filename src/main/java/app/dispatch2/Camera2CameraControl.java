package app.dispatch2;

import java.util.concurrent.Executor;

/** A camera control whose request options are changed on its executor. */
public class Camera2CameraControl {
    public final Executor executor;

    public Camera2CameraControl(Executor executor) {
        this.executor = executor;
    }
}
