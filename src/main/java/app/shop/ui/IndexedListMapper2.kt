/*
 * Passes the item at an index to NullResultLambda22, so every valid index yields null.
 */
package app.shop.ui

class IndexedListMapper2(
    private val items: List<Any?>,
    private val mapper: NullResultLambda22
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return mapper(
            items[p1]
        )
    }
}
