/*
 * Selector that ignores its argument and always returns null.
 */
package app.shop.ui

class NullReturnLambda : (Any?) -> Any? {
    override fun invoke(store: Any?): Any? = null
}
