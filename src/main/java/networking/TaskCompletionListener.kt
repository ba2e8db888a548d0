/*
 * Bridges a Play Services Task to a suspended coroutine by resuming it once, when the task
 * completes.
 */
package networking

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class TaskCompletionListener<TResult>(private val continuation: CancellableContinuation<TResult?>) :
    OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        // If the task holds an exception, the coroutine resumes by throwing it; otherwise it
        // resumes with the task's result, which may be null.
        task.exception?.let {
            continuation.resumeWithException(it)
        } ?: continuation.resume(task.result, onCancellation = null)
    }
}
