/*
 * Maps an index to keyFactory applied to that list element, and throws for an out-of-range index.
 */
package app.shop.search

internal class IndexedItemMapper(
    private val list: List<Any?>,
    private val keyFactory: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = keyFactory(list[p1])
}
