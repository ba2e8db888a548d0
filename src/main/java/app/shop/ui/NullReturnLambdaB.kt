/*
 * Selector that ignores its input and always returns null.
 */
package app.shop.ui

class NullReturnLambdaB : (Any?) -> Any? {
    override fun invoke(store: Any?): Any? = null
}
