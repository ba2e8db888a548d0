/*
 * Turns an index into mapper(items[index]). An index outside the list's range throws from the list
 * lookup.
 */
package app.shop.ui

class IndexedItemMapper2(
    private val items: List<Any?>,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
