/*
 * Resume state for OnBoardingRemoteDataSource.postNote: when resumed, invokeSuspend stores the
 * outcome and calls postNote again with itself as continuation.
 */
package app.onboarding

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PostNoteContinuation(
    val remote: OnBoardingRemoteDataSource,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var dataSource: OnBoardingRemoteDataSource? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the lower label bits.
        label = label or Int.MIN_VALUE
        return remote.postNote(null, null, this)
    }

}
