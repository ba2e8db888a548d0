/*
 * Returns mapper's result for items[index]; an out-of-range index throws.
 */
package app.walking.ui

class IndexedItemMapper3(
    private val items: List<*>,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
