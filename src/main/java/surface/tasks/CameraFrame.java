package surface.tasks;

/** A frame the camera produced, with its information. */
public class CameraFrame {
    /** Told when a frame's information changes. */
    public interface InfoListener {
        void onInfoUpdate(Info info);
    }

    /** What is known about a frame: its rotation and timestamp. */
    public static final class Info {
        public final int rotationDegrees;
        public final long timestampNs;

        public Info(int rotationDegrees, long timestampNs) {
            this.rotationDegrees = rotationDegrees;
            this.timestampNs = timestampNs;
        }
    }
}
