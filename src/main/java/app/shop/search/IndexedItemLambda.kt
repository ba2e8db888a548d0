/*
 * Maps a list index to mapper's result for that item.
 */
package app.shop.search

class IndexedItemLambda(
    private val items: List<Any?>,
    private val mapper: NullResultLambda
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? = items[p1].let(mapper)
}
