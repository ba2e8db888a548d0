/*
 * Singleton mapping function that ignores its argument and returns null.
 */
package app.walking.ui

object NullPassthroughLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
