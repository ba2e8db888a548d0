package executors;

/** A task waiting on an executor. */
public interface PendingTask extends Runnable {
}
