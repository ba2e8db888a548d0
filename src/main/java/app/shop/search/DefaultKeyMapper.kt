/*
 * Function object that maps every input, including null, to null.
 */
package app.shop.search

internal object DefaultKeyMapper : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
