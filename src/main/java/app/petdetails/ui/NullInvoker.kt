/*
 * A one-argument function that ignores its input and always returns null.
 */
package app.petdetails.ui

object NullInvoker : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
