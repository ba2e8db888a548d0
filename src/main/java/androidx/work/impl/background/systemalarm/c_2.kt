package androidx.work.impl.background.systemalarm

import worktimer.WorkTimer

/**
 * The app's handler for one work item that waits until its constraints are met: [c] is the work
 * id, [d] the dispatcher that starts and times it, [l] the token its run is started with and [g]
 * its state (0 new, 1 started, 2 stopped).
 */
class c_2(val c: String, val d: Dispatcher, val l: Any?) {
    var g = 0

    /** Stops the work: it is marked stopped and its timer is dropped. */
    fun c() {
        if (g < 2) {
            g = 2
            d.c.stopTimer(c)
        }
    }

    /** [d] starts work items, [c] times them. */
    class Dispatcher(val d: Starter, val c: WorkTimer)

    /** Starts the work behind a token; false when it was already running. */
    fun interface Starter {
        fun g(token: Any?, extras: Any?): Boolean
    }

    companion object {
        /** Called when the work ran past its time limit: it is stopped. */
        @JvmStatic
        fun b(handler: c_2?) {
            handler?.c()
        }
    }
}
