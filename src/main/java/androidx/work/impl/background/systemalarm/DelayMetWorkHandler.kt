package androidx.work.impl.background.systemalarm

import worktimer.WorkTimer

/**
 * The app's handler for one work item that waits until its constraints are met: [workId] is the
 * work id, [dispatcher] the dispatcher that starts and times it, [token] the token its run is
 * started with and [state] its state (0 new, 1 started, 2 stopped).
 */
class DelayMetWorkHandler(val workId: String, val dispatcher: Dispatcher, val token: Any?) {
    var state = 0

    /** Stops the work: it is marked stopped and its timer is dropped. */
    fun stopWork() {
        if (state < 2) {
            state = 2
            dispatcher.workTimer.stopTimer(workId)
        }
    }

    /** [starter] starts work items, [workTimer] times them. */
    class Dispatcher(val starter: Starter, val workTimer: WorkTimer)

    /** Starts the work behind a token; false when it was already running. */
    fun interface Starter {
        fun startWork(token: Any?, extras: Any?): Boolean
    }

    companion object {
        /** Called when the work ran past its time limit: it is stopped. */
        @JvmStatic
        fun onTimeLimitExceeded(handler: DelayMetWorkHandler?) {
            handler?.stopWork()
        }
    }
}
