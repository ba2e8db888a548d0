package queue;

import java.util.ArrayDeque;

/** Tasks waiting to run in order; flush() runs the ones already queued. */
public class TaskQueue {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public synchronized void add(Runnable task) {
        tasks.add(task);
    }

    public void flush() {
        Runnable task;
        while ((task = poll()) != null) {
            task.run();
        }
    }

    private synchronized Runnable poll() {
        return tasks.poll();
    }

    /** A queued item: runnable runs after the queue is flushed, while pending is set. */
    public static class QueueItem {
        public final TaskQueue outer;
        public final Runnable runnable;
        public Object pending;

        public QueueItem(TaskQueue outer, Runnable runnable, Object pending) {
            this.outer = outer;
            this.runnable = runnable;
            this.pending = pending;
        }

        /** Called once the queue ahead of this item is drained: it is no longer pending. */
        public void onQueueDrained() {
            pending = null;
        }
    }
}
