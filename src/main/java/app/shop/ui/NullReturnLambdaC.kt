/*
 * Selector that returns null for every argument it receives.
 */
package app.shop.ui

class NullReturnLambdaC : (Any?) -> Any? {
    override fun invoke(store: Any?): Any? = null
}
