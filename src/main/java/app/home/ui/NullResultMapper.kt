/*
 * Ignores its input, whatever its type, and returns null on every call.
 */
package app.home.ui

object NullResultMapper : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}
