/*
 * Performs one deferred action chosen by kind, with three untyped arguments whose types depend on
 * that kind. Kind 0 moves observation of a LiveData from an old forwarding observer to a new one.
 * Other kinds treat the arguments as a database, a query and an interceptor program.
 */
package callbacks

import androidx.lifecycle.LiveData
import query.InterceptingDatabase
import query.InterceptorProgram
import sqlite.SqlQuery

/** Kind 0 switches a LiveData observer: removes the old observer and observes the new one. */
class SwitchRunnable(
    @JvmField val owner: Any,
    @JvmField val argument: Any?,
    @JvmField val extra: Any,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val observable = owner as ObservedLiveData
                val previous = argument as ObservedLiveData.ForwardingObserver?
                val next = extra as ObservedLiveData.ForwardingObserver
                val liveData: LiveData<Any> = observable.liveData
                // Previous is null on a first switch. Removing it before observing stops the old
                // observer from receiving values once the new one is attached.
                if (previous != null) liveData.removeObserver(previous)
                liveData.observeForever(next)
            }
            else -> {
                val database = owner as InterceptingDatabase
                val query = argument as SqlQuery
                val program = extra as InterceptorProgram
                query.toSql()
                throw NullPointerException()
            }
        }
    }
}
