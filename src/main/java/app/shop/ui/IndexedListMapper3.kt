/*
 * Looks up items[index] and returns transform's result; the index must be in bounds.
 */
package app.shop.ui

class IndexedListMapper3(
    private val items: List<Any?>,
    private val transform: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val element = items[index]
        return transform(element)
    }
}
