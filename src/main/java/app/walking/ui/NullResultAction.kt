/*
 * Single-argument function that ignores its input and always returns null.
 */
package app.walking.ui


object NullResultAction : Function1<Any?, Any?> {
    override fun invoke(ignored: Any?): Any? { return null }
}
