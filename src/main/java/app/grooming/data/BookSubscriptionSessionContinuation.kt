// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.grooming.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class BookSubscriptionSessionContinuation(
    private val source: GroomingDataSource, completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedSource: GroomingDataSource? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this frame as resumed, while the low bits of label keep the
        // suspension point.
        label = label or Int.MIN_VALUE
        return source.bookSubscriptionSession(null, 0L, this)
    }
}
