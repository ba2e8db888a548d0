/*
 * Function object that maps every input, including null, to null.
 */
package app.shop.search

internal object NullItemMapper : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
