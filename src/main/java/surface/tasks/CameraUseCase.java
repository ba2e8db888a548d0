package surface.tasks;

/** A camera use case (preview, capture, analysis) that holds camera resources until released. */
public abstract class CameraUseCase {
    public abstract void release();

    /** Receives the frames of a use case. */
    public interface UseCaseCallback {
        void onFrame(CameraFrame frame);
    }
}
