/*
 * Returns the mapper's result for the list item at the given index.
 */
package app.shop.ui

internal class IndexedItemMapper6(
    private val items: List<Any>,
    private val mapper: (Any) -> Any
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return mapper(item)
    }
}
