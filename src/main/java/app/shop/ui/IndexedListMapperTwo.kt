/*
 * Returns selector applied to the list element at index; an out-of-range index throws.
 */
package app.shop.ui

class IndexedListMapperTwo(
    private val address: List<Any?>,
    private val selector: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val entry = address[index]
        return selector(entry)
    }
}
