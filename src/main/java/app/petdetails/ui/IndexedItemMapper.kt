/*
 * Maps a list index to the mapper's result for the item there; an out-of-range index throws.
 */
package app.petdetails.ui

class IndexedItemMapper(
    val items: List<Any?>,
    mapper: NullInvoker,
) : (Int) -> Any? {
    val mapper: (Any?) -> Any? = mapper

    override fun invoke(index: Int): Any? = mapper(items[index])
}
