/*
 * Maps an index to selector(address[index]); an index outside the list throws
 * IndexOutOfBoundsException.
 */
package app.shop.ui

class IndexedListMapper(
    private val address: List<Any?>,
    private val selector: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val pos = address[index]
        return selector(pos)
    }
}
