package cj

/**
 * Told once when a task finishes, with the task's result (null when it has none).
 */
interface CompletionListener {
    fun onComplete(resultData: Any?)
}
