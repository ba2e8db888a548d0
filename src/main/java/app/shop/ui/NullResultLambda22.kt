/*
 * Function object that ignores its argument and always returns null.
 */
package app.shop.ui

object NullResultLambda22 : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
