/*
 * Ignores its argument and returns null for every input, including null.
 */
package app.shop.ui

object NullResultFunction : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
