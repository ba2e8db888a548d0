/*
 * Stateless function object that ignores its single argument and always returns null.
 */
package app.shop.ui

object NullOutputFunctionC : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = null
}
