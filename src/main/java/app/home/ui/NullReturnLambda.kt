/*
 * Ignores its argument and always returns null, whatever the input.
 */
package app.home.ui

object NullReturnLambda : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
