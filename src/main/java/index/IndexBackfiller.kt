package index

import javax.inject.Provider
import queue.WorkQueue

/**
 * Fills the query indexes from the documents stored on the device, at most [e] documents a run:
 * [c] gives the index manager, [d] the local documents view, and [persistence] runs each run as
 * one transaction.
 */
abstract class IndexBackfiller(
    val persistence: Persistence,
    val c: Provider<IndexManager>,
    val d: Provider<LocalDocumentsView>,
    val e: Int,
) {
    /** Runs one unit of work in a transaction and returns what it gives. */
    interface Persistence {
        fun runTransaction(label: String, work: pk.Supplier): Any
    }

    /** Indexes up to [e] documents; returns how many were written. */
    abstract fun backfill(): Int

    /** Repeats the backfill on [workQueue]. */
    inner class Scheduler(val workQueue: WorkQueue) {
        val `this$0`: IndexBackfiller get() = this@IndexBackfiller
    }

    companion object {
        const val BACKFILL_DELAY_MS = 60_000L
    }
}
