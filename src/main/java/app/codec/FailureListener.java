package app.codec;

/** Told when a task failed. */
public interface FailureListener {
    void onFailure(Throwable error);
}
