/*
 * Parameterless callback asking the implementer to retry.
 */
package callbacks2

interface RetryListener {
    fun onRetry()
}
