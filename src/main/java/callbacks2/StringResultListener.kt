/*
 * Callback that delivers a single string result.
 */
package callbacks2

interface StringResultListener {
    fun onStringResult(result: String)
}
