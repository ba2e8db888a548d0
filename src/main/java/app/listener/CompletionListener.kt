package app.listener

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hears the result of a completed task; it serves wherever a task takes an OnSuccessListener.
 */
fun interface CompletionListener : OnSuccessListener<Any?> {
    fun onComplete(result: Any?)

    override fun onSuccess(result: Any?) = onComplete(result)
}
