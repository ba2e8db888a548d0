package worktimer

import android.os.Handler
import androidx.work.impl.background.systemalarm.DelayMetWorkHandler

/** Times running work items: each one gets a runnable that stops it when it runs too long. */
class WorkTimer(val scheduler: Scheduler) {
    val lock = Any()
    val timerMap = HashMap<String, TimerRunnable>()
    val listeners = HashMap<String, DelayMetWorkHandler>()

    fun stopTimer(workId: String) {
        synchronized(lock) {
            timerMap.remove(workId)?.let { scheduler.handler.removeCallbacks(it) }
            listeners.remove(workId)
        }
    }

    /** Fires when the work item [workId] has run past its time limit. */
    class TimerRunnable(val timer: WorkTimer, val workId: String) : Runnable {
        override fun run() {
            val listener = synchronized(timer.lock) {
                if (timer.timerMap.remove(workId) == null) null else timer.listeners.remove(workId)
            }
            DelayMetWorkHandler.onTimeLimitExceeded(listener)
        }
    }

    /** Where the timers are posted. */
    class Scheduler(val handler: Handler)
}
