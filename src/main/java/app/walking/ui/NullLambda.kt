/*
 * A function object that ignores its argument and always returns null.
 */
package app.walking.ui

internal object NullLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
