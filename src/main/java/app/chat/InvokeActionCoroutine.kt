/*
 * Wraps a job-launching action so that it can be called from a suspending context.
 */
package app.chat

import kotlinx.coroutines.Job

internal class InvokeActionCoroutine(
    private val action: () -> Job,
) {

    suspend fun invokeAction() {
        // The action is not a suspend function, so this returns once it has launched its job. The
        // job is not awaited.
        action.invoke()
    }
}
