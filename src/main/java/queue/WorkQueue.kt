package queue

import android.os.Handler
import android.os.Looper

/** Runs tasks in order on one thread; a delayed task is tagged by what it is for. */
class WorkQueue(private val handler: Handler = Handler(Looper.getMainLooper())) {
    enum class TimerId { INDEX_BACKFILL }

    fun enqueueAfterDelay(timerId: TimerId, delayMs: Long, task: Runnable) {
        handler.postDelayed(task, timerId, delayMs)
    }
}
