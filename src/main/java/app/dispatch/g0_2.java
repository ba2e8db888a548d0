package app.dispatch;

/**
 * A camera that runs use cases: a is the registry of its use cases and their configs; r() logs a
 * step, J() brings the capture session in line with the active use cases.
 */
public abstract class g0_2 {
    public final c0.v1_2 a = new c0.v1_2();

    public void r(String message) {
        android.util.Log.d("Camera", message);
    }

    public abstract void J();
}
