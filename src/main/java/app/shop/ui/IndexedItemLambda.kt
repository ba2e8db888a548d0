/*
 * Looks up the element at index and returns block's result for it.
 */
package app.shop.ui

class IndexedItemLambda(
    private val items: ArrayList<*>,
    private val block: (Any?) -> Any?
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return block(items[index])
    }
}
